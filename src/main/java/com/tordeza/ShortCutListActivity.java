/*
 * Shows one group of keyboard and mouse shortcuts as a list. onCreate loads an ad banner, reads
 * the group id from the launching Intent and starts a LoadShortcuts task. The task's background
 * step turns two in-code tables into JSON groups, picks the group whose id matches, and flattens
 * its shortcuts into shortcutsList. onPostExecute then binds that list to the ListView and uses
 * the group name as the title. Fields such as software_area_id, shortcutsList and
 * software_area_name are shared by the activity and the task, so they must be set before execute
 * and read only after the background step ends.
 */
package com.tordeza;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tordeza.helper.AlertDialogManager;
import com.tordeza.helper.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import knk.music.VCLPlayer.shortcuts.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortCutListActivity extends ListActivity {
	AlertDialogManager alert = new AlertDialogManager();
	JSONParser jsonParser = new JSONParser();
	JSONArray shortcuts = null;
	/**
	 * Rows for the adapter, one map per shortcut, keyed by the same names that the adapter's from
	 * array lists.
	 */
	ArrayList<HashMap<String, String>> shortcutsList;

	private ProgressDialog pDialog;

	/**
	 * Set by doInBackground from the matched group and used as the window title; it is null until
	 * then.
	 */
	String software_area_name;
	String software_id;
	/**
	 * Id of the group to show, taken from the SOFTWAREAREA_ID extra and compared with the first
	 * column of each parent row.
	 */
	String software_area_id;
	private static final String URL_ALBUMS = "http://api.androidhive.info/songs/album_tracks.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because the ad view is looked up in it just below.
		setContentView(R.layout.activity_short_cut_list);

		// ==========================Advert=================================
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		Intent i = getIntent();
		software_id = i.getStringExtra("SOFTWARES_ID");
		// The extra holds an id such as "30", which selects the group whose first column is "30".
		software_area_id = i.getStringExtra("SOFTWAREAREA_ID");

		// This list is created before the task starts because doInBackground appends to it.
		shortcutsList = new ArrayList<HashMap<String, String>>();

		// onPreExecute runs on the UI thread, doInBackground on a worker thread, and onPostExecute
		// back on the UI thread.
		new LoadShortcuts().execute();

		getListView();
	}

	class LoadShortcuts extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so it covers the screen until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(ShortCutListActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {

			// ----------Search Param-----------

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("SOFTWARES_ID", software_id));

			// Each parent row is {id, name, description, parent id}, and only the first two
			// columns are read below; ids must be unique because the search stops at the first
			// match.
			String arrParent[][] = {
					{ "1", "Most used", "", "0" },
					{ "7", "Mouse actions", "", "0" },
					{ "11", "Movie Navigation",
							"", "0" },
					{ "30", "\u00a0Jump in playback", "",
							"0" },
					{ "35", "Special Commands", "",
							"0" },

					{ "60", "Most used", "", "59" },
					{ "66", "Mouse actions", "",
							"59" },
					{ "70",
							"Movie Navigation", "", "59" },
					{ "89", "\u00a0Jump in playback",
							"", "59" },
					{ "94",
							"Special Commands", "", "59" },

			};

			// Each child row is {id, action, key, group id}, and the fourth column ties it to a
			// parent's id, so group 30 collects ids 31 to 34; row order within a group is the
			// order shown on screen.
			String arrChild[][] = {
					{ "2", "Fullscreen", "F", "1" },
					{ "3", "Pause or play movie", "Space", "1" },
					{ "4", "Subtitles on/off", "S", "1" },
					{ "5", "Audio track cycle", "B", "1" },
					{ "6", "Volume", "Ctrl+Arrow Up/Ctrl+Arrow Down", "1" },

					{ "8", "Fullscreen", "Double click", "7" },
					{ "9", "Volume or Position (see settings)", "Scroll", "7" },
					{ "10", "Local menu (play controls, audio/video)",
							"Right click", "7" },

					{ "12", "Open\u00a0disc menu", "Ctrl+D", "11" },
					{ "13", "Open\u00a0folder (browse folder menu)", "Ctrl+F", "11" },
					{ "14", "Advanced open file", "Ctrl+R/Ctrl+S", "11" },
					{ "15", "Open single file(s)", "Ctrl+O", "11" },
					{ "16", "Mute and unmute audio", "M", "11" },
					{ "17", "Play movie (from the very beginning)", "P", "11" },
					{ "18", "Stop movie", "S", "11" },
					{ "19", "Exit full screen mode", "Esc", "11" },
					{ "20", "Faster, slower, normal", "[+]/-/=", "11" },
					{ "21", "Aspect ratio", "A", "11" },
					{ "22", "Crop screen", "C", "11" },
					{ "23", "Decrease subtitle delay / Increase subtitle delay",
							"G/H", "11" },
					{ "24", "Decrease audio delay / Increase audio delay",
							"J/K", "11" },
					{ "25", "Change\u00a0zoom mode", "Z", "11" },
					{ "26",
							"Recent media (in Media - Recent media menu)",
							"Ctrl+1,\u00a0Ctrl+2,\u00a0Ctrl+3,\u00a0Ctrl+4", "11" },
					{ "27", "Show\u00a0time", "T", "11" },
					{ "28", "Goto\u00a0time", "Ctrl+T", "11" },
					{ "29", "Next Frame. Advance forward frame-by-frame", "E",
							"11" },
					{ "31", "Very short jump (3 seconds)",
							"Shift+Arrow Left/Arrow Right", "30" },
					{ "32", "Short jump (10 seconds)",
							"Alt+Arrow Left/Arrow Right", "30" },
					{ "33", "Medium jump (1 minute)",
							"Ctrl+Arrow Left/Arrow Right", "30" },
					{ "34", "Long jump", "Ctrl+Alt+Arrow Left/Arrow Right",
							"30" },

					{ "36", "Hide / unhide controls", "Ctrl+H", "35" },
					{ "37", "Preferences/ interface settings", "Ctrl+P", "35" },
					{ "38", "Adjustments and audio/video\u00a0effects", "Ctrl+E",
							"35" },
					{ "39", "Edit\u00a0bookmarks", "Ctrl+B", "35" },
					{ "40", "Open\u00a0messages", "Ctrl+M", "35" },
					{ "41", "Open\u00a0network", "Ctrl+N", "35" },
					{ "42", "Open\u00a0captue device", "Ctrl+C", "35" },
					{ "43", "Open playlist", "Ctrl+L", "35" },
					{ "44", "Save playlist", "Ctrl+Y", "35" },
					{ "45", "Media\u00a0information", "Ctrl+I/Ctrl+J", "35" },
					{ "46", "Open\u00a0audio menu", "Alt+A", "35" },
					{ "47", "Open\u00a0help menu", "Alt+H", "35" },
					{ "48", "Open\u00a0media menu", "Alt+M", "35" },
					{ "49", "Open\u00a0playlist menu", "Alt+P", "35" },
					{ "50", "Open\u00a0tool menu", "Alt+T", "35" },
					{ "51", "Open\u00a0video menu", "Alt+V", "35" },
					{ "52", "Open playback menu", "Alt+L", "35" },
					{ "53", "Show movie path", "D", "35" },
					{ "54", "Play\u00a0next movie from playlist", "N", "35" },
					{ "55", "Show Help", "F1", "35" },
					{ "56", "Window full-screen (not equal to pressing F)",
							"F11", "35" },
					{ "57", "Quit VLC", "Alt+F4,\u00a0Alt+q\u00a0or\u00a0Ctrl+Q", "35" },
					{ "58", "Take a\u00a0Snapshot / Screenshot", "Shift+S", "35" },

					{ "61", "Fullscreen", "F", "60" },
					{ "62", "Pause or play movie", "Space", "60" },
					{ "63", "Subtitles on/off", "S", "60" },
					{ "64", "Audio track cycle", "B", "60" },
					{ "65", "Volume", "Command+Arrow Up/Command+Arrow Down",
							"60" },

					{ "67", "Fullscreen", "Double click", "66" },
					{ "68", "Volume or Position (see settings)", "Scroll", "66" },
					{ "69", "Local menu (play controls, audio/video)",
							"Right click", "66" },

					{ "71", "Open\u00a0disc menu", "Command+D", "70" },
					{ "72", "Open\u00a0folder (browse folder menu)",
							"Command+F", "70" },
					{ "73", "Advanced open file",
							"Command+R/Command+S", "70" },
					{ "74", "Open single file(s)", "Command+O", "70" },
					{ "75", "Mute and unmute audio", "M", "70" },
					{ "76", "Play movie (from the very beginning)", "P", "70" },
					{ "77", "Stop movie", "S", "70" },
					{ "78", "Exit full screen mode", "Esc", "70" },
					{ "79", "Faster, slower, normal", "[+]/-/=", "70" },
					{ "80", "Aspect ratio", "A", "70" },
					{ "81", "Crop screen", "C", "70" },
					{ "82", "Decrease subtitle delay / Increase subtitle delay",
							"G/H", "70" },
					{ "83", "Decrease audio delay / Increase audio delay",
							"J/K", "70" },
					{ "84", "Change\u00a0zoom mode", "Z", "70" },
					{ "85",
							"Recent media (in Media - Recent media menu)",
							"Command+1,\u00a0Command+2,\u00a0Command+3,\u00a0Command+4", "70" },
					{ "86", "Show\u00a0time", "T", "70" },
					{ "87", "Goto\u00a0time", "Command+T", "70" },
					{ "88", "Next Frame. Advance forward frame-by-frame", "E",
							"70" },

					{ "90", "Very short jump (3 seconds)",
							"Shift+Arrow Left/Arrow Right", "89" },
					{ "91", "Short jump (10 seconds)",
							"Option+Arrow Left/Arrow Right", "89" },
					{ "92", "Medium jump (1 minute)",
							"Command+Arrow Left/Arrow Right", "89" },
					{ "93", "Long jump",
							"Command+Option+Arrow Left/Arrow Right", "89" },

					{ "95", "Hide / unhide controls", "Command+H", "94" },
					{ "96", "Preferences/ interface settings", "Command+P", "94" },
					{ "97", "Adjustments and audio/video\u00a0effects",
							"Command+E", "94" },
					{ "98", "Edit\u00a0bookmarks", "Command+B", "94" },
					{ "99", "Open\u00a0messages", "Command+M", "94" },
					{ "100", "Open\u00a0network", "Command+N", "94" },
					{ "101", "Open\u00a0captue device", "Command+C", "94" },
					{ "102", "Open playlist", "Command+L", "94" },
					{ "103", "Save playlist", "Command+Y", "94" },
					{ "104", "Media\u00a0information", "Command+I/Command+J", "94" },
					{ "105", "Open\u00a0audio menu", "Option+A", "94" },
					{ "106", "Open\u00a0help menu", "Option+H", "94" },
					{ "107", "Open\u00a0media menu", "Option+M", "94" },
					{ "108", "Open\u00a0playlist menu", "Option+P", "94" },
					{ "109", "Open\u00a0tool menu", "Option+T", "94" },
					{ "110", "Open\u00a0video menu", "Option+V", "94" },
					{ "111", "Open playback menu", "Option+L", "94" },
					{ "112", "Show movie path", "D", "94" },
					{ "113", "Play\u00a0next movie from playlist", "N", "94" },
					{ "114", "Show Help", "F1", "94" },
					{ "115", "Window full-screen (not equal to pressing F)",
							"F11", "94" },
					{ "116", "Quit VLC", "Option+F4,\u00a0Option+q\u00a0or\u00a0Command+Q",
							"94" },
					{ "117", "Take a\u00a0Snapshot / Screenshot", "Shift+S", "94" },

			};

			// Collects one object per parent group, in table order.
			JSONArray jsonArrAll = new JSONArray(); 
		

			// Holds the matched group; it starts as an empty object and is replaced only when an
			// id matches.
			JSONObject jObj = new JSONObject();
		

			try {
							
				// All ten groups are built even though only one is shown afterwards.
				for (int ip = 0; ip < arrParent.length; ip++) {

					String parentId = arrParent[ip][0];

					JSONArray objChildArr = new JSONArray();
					// Scans the whole child table for each parent, so the work grows with parents
					// times children.
					for (int i = 0; i < arrChild.length; i++) {

						if (arrChild[i][3].toString() == parentId) {

							JSONObject objChild = new JSONObject();
							objChild.put("SHORTCUTS_ID", arrChild[i][0]);

							if (arrChild[i][2].toString() != "") {
								// The action and key are joined for display, so "Fullscreen" and
								// "F" become "Fullscreen -> F"; the key alone is also stored in
								// SHORTCUTS_DESC.
								objChild.put("SHORTCUTS_NAME",
										arrChild[i][1].toString()
												+ " -> "
												+ arrChild[i][2].toString());
							} else {
								objChild.put("SHORTCUTS_NAME",
										arrChild[i][1].toString());
							}

							objChild.put("SHORTCUTS_DESC",
									arrChild[i][2].toString());

							objChildArr.put(objChild);
						}
					}

					// The keys SOFTWAREAREA_ID, SOFTWAREAREA_NAME and objChild set here are the
					// ones read back further down.
					JSONObject objParent = new JSONObject();
					objParent.put("SOFTWAREAREA_ID", parentId);
					objParent.put("SOFTWAREAREA_NAME", arrParent[ip][1]);
					objParent.put("objChild", objChildArr);

					jsonArrAll.put(objParent);

				}

				// A linear search over the built groups for the requested id.
				for (int i = 0; i < jsonArrAll.length(); i++) {
					JSONObject c = jsonArrAll.getJSONObject(i);
					String softwarearea_id_json = c.getString("SOFTWAREAREA_ID");

					if (software_area_id.equals(softwarearea_id_json)) {

						// area found
						// getting all shortcuts of the area
						jObj = jsonArrAll.getJSONObject(i);
						break;
					}
				}

			}

			catch (JSONException e) {

				// A JSON failure is only printed, and the code carries on with jObj as it stands.
				e.printStackTrace();

			}

			// When no group matched, getString throws on the empty object. The catch below then
			// leaves shortcutsList empty, and the screen shows an empty list.
			if (jObj != null) {
				try {
					String softwarearea_id = jObj.getString("SOFTWAREAREA_ID");
					// shortcuts and software_area_name are fields, so onPostExecute can read the title
					// after this method returns.
					shortcuts = jObj.getJSONArray("objChild");
					software_area_name = jObj.getString("SOFTWAREAREA_NAME");

					if (shortcuts != null) {
						// For group 30 this runs four times and gives rows numbered "1." to "4.",
						// with names such as "Very short jump (3 seconds) -> Shift+Arrow
						// Left/Arrow Right".
						for (int i = 0; i < shortcuts.length(); i++) {
							JSONObject c = shortcuts.getJSONObject(i);

							// Storing each json item in variable
							String shortcut_id = c.getString("SHORTCUTS_ID");
							// The display number comes from list position, not from SHORTCUTS_ID,
							// so numbering restarts at 1 in every group.
							String shortcut_no = String.valueOf(i + 1);
							String name = c.getString("SHORTCUTS_NAME");
							String shortcut_key = c.getString("SHORTCUTS_DESC");

							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();

							// adding each child node to HashMap key => value
							map.put("SOFTWAREAREA_ID", softwarearea_id);
							map.put("SHORTCUTS_ID", shortcut_id);
							map.put("SHORTCUTS_NO", shortcut_no + ".");
							map.put("SHORTCUTS_NAME", name);
							map.put("SHORTCUTS_DESC", shortcut_key);

							// adding HashList to ArrayList
							shortcutsList.add(map);
						}
					}
				} catch (JSONException e) {
					// A failure partway leaves the rows added so far in shortcutsList, and those
					// rows are still shown.
					e.printStackTrace();
				}
			}
			// The result is unused. The data reaches the UI through shortcutsList and
			// software_area_name.
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog and show
		 * the data in UI
		 * **/
		@Override
		protected void onPostExecute(String result) {
			// dismiss the dialog
			pDialog.dismiss();
			// onPostExecute already runs on the UI thread, so runOnUiThread runs this Runnable at
			// once rather than posting it.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					/**
					 * Updating parsed JSON data into ListView
					 * */
					ListAdapter adapter = new SimpleAdapter(
							ShortCutListActivity.this, shortcutsList,
							R.layout.list_item_shortcuts, new String[] {
									"SOFTWAREAREA_ID", "SHORTCUTS_ID",
									"SHORTCUTS_NO", "SHORTCUTS_NAME",
									"SHORTCUTS_DESC" }, new int[] {
									R.id.album_id, R.id.song_id,
									R.id.track_no, R.id.album_name,
									R.id.shortcut_key });
					// Setting the adapter makes the ListView show the rows, and an empty
					// shortcutsList gives an empty list.
					setListAdapter(adapter);
					// software_area_name stays null if the chosen group was not found.
					setTitle(software_area_name);
				}
			});
		}
	}
}
