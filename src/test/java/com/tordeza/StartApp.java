/*
 * Plays the launcher's part by asking the package manager for this package's MAIN/LAUNCHER
 * activities. It opens each one through ScreensTest.open with a matching Intent, then prints its
 * title and one line per row to standard output. Each line lists the row's direct visible children
 * in order, with an icon marker for a set image and the text of each TextView.
 */
package com.tordeza;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the launcher's part under Robolectric, which hosts the app here. Opens each of
 * the app's MAIN/LAUNCHER entries and prints its title and rows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
			String name = entry.activityInfo.name;
			// asSubclass throws ClassCastException for an entry that is not a ListActivity.
			ListActivity screen = ScreensTest.open(Class.forName(name).asSubclass(ListActivity.class),
					new Intent(launcher).setClassName(context, name));
			System.out.println("== " + screen.getTitle());
			for (int i = 0; i < screen.getListAdapter().getCount(); i++) {
				// The row's root must be a ViewGroup, and only its direct children are read, not
				// nested ones.
				ViewGroup row = (ViewGroup) ScreensTest.row(screen, i);
				StringBuilder line = new StringBuilder();
				for (int c = 0; c < row.getChildCount(); c++) {
					View view = row.getChildAt(c);
					if (view.getVisibility() != View.VISIBLE) {
						continue;
					}
					// An ImageView with no drawable adds nothing, because it is not a TextView.
					if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
						line.append("[icon] ");
					} else if (view instanceof TextView) {
						line.append(((TextView) view).getText()).append("  ");
					}
				}
				// trim drops the two spaces left after the last text.
				System.out.println(line.toString().trim());
			}
		}
	}
}
