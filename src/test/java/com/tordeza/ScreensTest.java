/*
 * Drives each list screen as Android would, starting it from an Intent and waiting for its
 * background load before checking rows. open builds a screen and waits for it, row renders one
 * adapter row, text reads a TextView in that row, tap clicks a row and returns the Intent it
 * launched, and with builds the extras a screen reads. Each test checks a screen's rows and then
 * the Intent a tap starts. The areas and shortcuts tests also check that an unmatched id gives an
 * empty list.
 */
package com.tordeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import knk.music.VCLPlayer.shortcuts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The four screens, each built from an Intent as Android starts it, with its background load
 * waited for.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Starts the screen and waits until its AsyncTask has bound the list. */
	static <T extends ListActivity> T open(Class<T> screen, Intent intent) throws InterruptedException {
		// setup() runs create, start and resume, so the background load has already begun when the
		// loop starts.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Polls up to 1000 times with a 5 ms sleep, about five seconds in all, and stops once an
		// adapter is set. The sleep gives the worker thread time, and idling the main looper runs
		// the result it posted, which binds the list.
		for (int n = 0; n < 1000 && activity.getListAdapter() == null; n++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails here with a clear message rather than later with a NullPointerException in row or
		// tap.
		assertNotNull("the list was never bound", activity.getListAdapter());
		return activity;
	}

	static View row(ListActivity activity, int position) {
		// A null convertView makes the adapter inflate a fresh row on each call, so the row is
		// never one reused from the list.
		return activity.getListAdapter().getView(position, null, activity.getListView());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the row and returns the Intent the screen started. */
	static Intent tap(ListActivity activity, int position) {
		// Passes the position as the id as well. The shadow hands back the next Intent recorded as
		// started, and that Intent is consumed by reading it.
		activity.getListView().performItemClick(row(activity, position), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Takes alternating keys and values, so with("SOFTWARES_ID", "0") adds one extra. An odd count
	 * throws ArrayIndexOutOfBoundsException at the last key.
	 */
	static Intent with(String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return intent;
	}

	@Test
	public void platformsListWindowsAndMacWithIconsAndOpenTheirAreas() throws Exception {
		SoftwareListActivity screen = open(SoftwareListActivity.class, new Intent());
		assertEquals(2, screen.getListAdapter().getCount());
		// Each pair is the id and the name the row shows, in list order.
		String[][] platforms = { { "0", "Windows" }, { "59", "Mac OS" } };
		for (int i = 0; i < platforms.length; i++) {
			View row = row(screen, i);
			assertEquals(platforms[i][0], text(row, R.id.software_id));
			assertEquals(platforms[i][1], text(row, R.id.software_name));
			assertNotNull(((ImageView) row.findViewById(R.id.img)).getDrawable());
		}

		// Tapping the second row must pass its id, 59, on to the areas screen.
		Intent started = tap(screen, 1);
		assertEquals(SoftwareAreasListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("59", started.getStringExtra("SOFTWARES_ID"));
	}

	@Test
	public void areasOfAPlatformAreNumberedAndOpenTheirShortcuts() throws Exception {
		SoftwareAreasListActivity screen = open(SoftwareAreasListActivity.class, with("SOFTWARES_ID", "0"));
		assertEquals("Windows", screen.getTitle());
		// The fourth name begins with a no-break space, and the shortcuts test expects the same
		// text as its title.
		String[] areas = { "Most used", "Mouse actions", "Movie Navigation", "\u00a0Jump in playback",
				"Special Commands" };
		assertEquals(areas.length, screen.getListAdapter().getCount());
		for (int i = 0; i < areas.length; i++) {
			// Numbering is one-based, so row 0 shows "1.".
			assertEquals((i + 1) + ".", text(row(screen, i), R.id.track_no));
			assertEquals(areas[i], text(row(screen, i), R.id.album_name));
		}

		Intent started = tap(screen, 2);
		assertEquals(ShortCutListActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("0", started.getStringExtra("SOFTWARES_ID"));
		assertEquals("11", started.getStringExtra("SOFTWAREAREA_ID"));

		// An id with no areas still binds an adapter, since open asserts one, but that adapter has
		// no rows.
		assertEquals(0, open(SoftwareAreasListActivity.class, with("SOFTWARES_ID", "7")).getListAdapter().getCount());
	}

	@Test
	public void shortcutsOfAnAreaShowActionAndKeyWithEachPlatformsOwnKeys() throws Exception {
		ShortCutListActivity windows = open(ShortCutListActivity.class,
				with("SOFTWARES_ID", "0", "SOFTWAREAREA_ID", "30"));
		assertEquals("\u00a0Jump in playback", windows.getTitle());
		assertEquals(4, windows.getListAdapter().getCount());
		View first = row(windows, 0);
		assertEquals("1.", text(first, R.id.track_no));
		// The name column joins the action and the key with " -> ", while the key column holds the
		// key alone.
		assertEquals("Very short jump (3 seconds) -> Shift+Arrow Left/Arrow Right", text(first, R.id.album_name));
		assertEquals("Shift+Arrow Left/Arrow Right", text(first, R.id.shortcut_key));

		ShortCutListActivity mac = open(ShortCutListActivity.class,
				with("SOFTWARES_ID", "59", "SOFTWAREAREA_ID", "89"));
		// The same row of each platform's matching area shows that platform's own modifier key.
		assertEquals("Ctrl+Arrow Left/Arrow Right", text(row(windows, 2), R.id.shortcut_key));
		assertEquals("Command+Arrow Left/Arrow Right", text(row(mac, 2), R.id.shortcut_key));

		// With no SOFTWARES_ID extra, the screen binds an empty list.
		assertEquals(0, open(ShortCutListActivity.class, with("SOFTWAREAREA_ID", "2")).getListAdapter().getCount());
	}

	@Test
	public void relatedAppsShowIconsAndOpenTheirStorePages() throws Exception {
		AppListActivity screen = open(AppListActivity.class, new Intent());
		assertEquals(21, screen.getListAdapter().getCount());
		for (int i = 0; i < 21; i++) {
			assertNotNull(((ImageView) row(screen, i).findViewById(R.id.img)).getDrawable());
		}
		assertEquals("LibreOffice Shortcuts", text(row(screen, 1), R.id.software_name));

		Intent started = tap(screen, 1);
		// Tapping an app row opens a view Intent on that app's store page instead of another
		// screen.
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=knk.music.LibreOffice.shortcuts",
				started.getDataString());

		// The screen must report that its options menu should be shown.
		assertTrue(screen.onCreateOptionsMenu(new RoboMenu(screen)));
	}
}
