package com.tordeza;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tordeza.helper.AlertDialogManager;
import com.tordeza.helper.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;

import knk.music.VCLPlayer.shortcuts.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a fixed list of related apps and opens each one's store page when tapped. The list is
 * built off the UI thread by LoadApps, and a banner ad is loaded at startup.
 */
public class AppListActivity extends ListActivity {
	AlertDialogManager alert = new AlertDialogManager();
	// Progress Dialog
	private ProgressDialog pDialog;
	// Creating JSON Parser object
	JSONParser jsonParser = new JSONParser();
	ArrayList<HashMap<String, String>> appList;
	// software JSONArray
	JSONArray software = null;
	// JSON Node names
	private static final String TAG_ID = "id";
	private static final String TAG_NAME = "name";
	/**
	 * The key reads "software_count", but the value stored under it is the store URL. The adapter
	 * binds it to R.id.softwares_count, and the click handler reads that view's text back as the
	 * link.
	 */
	private static final String TAG_URL = "software_count";
	private static final String TAG_IMAGE="image";
	
	
	
	// Icons, in the same order as the app entries built in LoadApps
	private Integer[] imgid = {

			R.drawable.kingoffice,
			R.drawable.libreoffice,
			R.drawable.onlyoffice,
			
            R.drawable.ableton_shortcuts,
            R.drawable.ableton_tips,
            R.drawable.ableton_tutorials,
            R.drawable.vcl_shortcuts,
			R.drawable.sonyvegaspro_shortcuts,
            R.drawable.sonysoundforge_shortcuts,
            R.drawable.sonyacid_shortcuts,
            R.drawable.garageband_shortcuts2,
            R.drawable.llms_tutorials,
            R.drawable.au_shortcuts,
            R.drawable.audacity_shortcuts,
            R.drawable.avs_shortcuts,
            R.drawable.musicmaker_shortcuts,
            R.drawable.english_tips,
            R.drawable.fb_tips,
            R.drawable.coreldraw_shortcuts2,
            R.drawable.photoshop_shortcuts,
            R.drawable.filemaker_shortcuts

            };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_list);
		
		// Load a banner ad into the AdView.
		AdView adView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

	    // The list must be created before the task starts, because doInBackground appends to this
	    // same instance.
	    appList = new ArrayList<HashMap<String, String>>();
        new LoadApps().execute();
        // Get listview
        ListView lv = getListView();
        // on selecting a single app, open its store page
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The URL comes from the text of the tapped row's view, not from appList. It
            // only works because the adapter binds TAG_URL to R.id.softwares_count.
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // getting the URL from the selected ListItem
                String url = ((TextView) view.findViewById(R.id.softwares_count)).getText().toString();

    			Intent i = new Intent(Intent.ACTION_VIEW);
    			// An https store link resolves to whichever app handles ACTION_VIEW for it, such
    			// as a browser or the Play Store.
    			i.setData(Uri.parse(url));
    			startActivity(i);
            }
        });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.app_list, menu);
		return true;
	}

	/**
	 * Builds the rows in the background, then attaches the adapter on the UI thread. The progress
	 * dialog stays up for the whole run.
	 */
	class LoadApps extends AsyncTask<String, String, String> {
		/**
		 * Before starting background thread Show Progress Dialog
		 * */

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AppListActivity.this);
			pDialog.setMessage("Listing other similar applications ...");
			pDialog.setIndeterminate(false);
			// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
			pDialog.setCancelable(false); 
			pDialog.show();
		}

		/**
		 * building the list of apps
		 * */
		protected String doInBackground(String... args) {

            // Columns: id, name, unused, store URL
            String[][] arrParent = {


    				{"-1", "Kingsoft Office Shortcuts",	"",						"https://play.google.com/store/apps/details?id=knk.music.KingSoftOfficer.shortcuts"},
    				{"-1", "LibreOffice Shortcuts", 	"",						"https://play.google.com/store/apps/details?id=knk.music.LibreOffice.shortcuts"},
    				{"-1", "OnlyOffice Shortcuts",		"",						"https://play.google.com/store/apps/details?id=knk.music.OnlyOffice.shortcuts"},

    				{"0", "Ableton Live Shortcuts",		"",						"https://play.google.com/store/apps/details?id=abletonlite.knk.shortcuts.lite"},
                    {"1", "Ableton Live Tips", 	        "",					    "https://play.google.com/store/apps/details?id=happypt.knk.abletonlite.tips"},
                    {"2", "Ableton Live Tutorials",		"",						"https://play.google.com/store/apps/details?id=knk.music.AbletonLive.tutorials"},
                    {"3", "VLC Media Player Shortcuts", "",						"https://play.google.com/store/apps/details?id=knk.music.VCLPlayer.shortcuts"},
                    {"4", "Sony Vegas Pro Shortcuts",	"",					    "https://play.google.com/store/apps/details?id=knk.music.SonyVegasPror.shortcuts"},
                    {"5", "Sony Sound Forge Pro Hotkeys","",					"https://play.google.com/store/apps/details?id=happypt.knk.SonySoundForgeLite.shortcuts"},
    				{"6", "Sony Acid Pro Shortcuts", 	"",						"https://play.google.com/store/apps/details?id=happypt.knk.sonyacidlite.shortcuts"},
                    {"7", "GarageBand Shortcuts",		"",					    "https://play.google.com/store/apps/details?id=happypt.knk.garagebandlite.shortcuts"},
                    {"8", "LMMS Tutorials", 	        "",					    "https://play.google.com/store/apps/details?id=happypt.knk.lmmslite.tutorials"},
                    {"9", "Au Audition Shortcuts",		"",					    "https://play.google.com/store/apps/details?id=happypt.knk.AdobeAuditionLite.shortcuts"},
                    {"10", "Audacity Shortcuts", 		"",                   	"https://play.google.com/store/apps/details?id=happypt.knk.AudacityLite.shortcuts"},
                    {"11", "AVS Media Shortcuts", 		"",                   	"https://play.google.com/store/apps/details?id=happypt.knk.AVSLite.shortcuts"},
                    {"12", "Music Maker Shortcuts", 	"",                   	"https://play.google.com/store/apps/details?id=knk.music.MusicMaker.shortcuts"},
                    {"13", "English Tips For You", 		"",						"https://play.google.com/store/apps/details?id=happypt.knk.englishlite.tips"},
    				{"14", "FB Tips and Tricks", 		"",						"https://play.google.com/store/apps/details?id=knk.sociallite.tips"},
					{"15", "CorelDraw Shortcuts", 		"",						"https://play.google.com/store/apps/details?id=happypt.knk.coreldrawlite.shortcuts"},
                    {"16", "Photoshop CS6 Shortcuts", 	"",						"https://play.google.com/store/apps/details?id=happypt.knk.PhotoshopLite.shortcuts"},
                    {"17", "FileMaker Shortcuts", 		"", 					"https://play.google.com/store/apps/details?id=knk.music.FileMaker.shortcuts"}
					
                };

                JSONArray jsonArr = new JSONArray();
                try {
                    // Row ip takes its icon from imgid[ip], so both arrays must have the same
                    // length and order. With 21 rows and 21 icons, adding a row without adding an
                    // icon throws ArrayIndexOutOfBoundsException here. That exception is not
                    // caught by the JSONException handler.
                    for (int ip = 0; ip < arrParent.length; ip++) {
                        JSONObject objParent = new JSONObject();
                        objParent.put(TAG_ID, arrParent[ip][0]);
                        // The drawable id is stored as an int. Reading it back with getString
                        // below turns it into its decimal text.
                        objParent.put(TAG_IMAGE, imgid[ip]);
                        objParent.put(TAG_NAME, arrParent[ip][1] );
                        objParent.put(TAG_URL, arrParent[ip][3]);

                        jsonArr.put(objParent);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                // jsonArr is always non-null at this point, so the null check below always passes.
                software = jsonArr;
                // looping through All shortcut Software
                if (software != null) {
                    for (int i = 0; i < software.length(); i++) {
                        // If a JSONException stops this loop partway, the rows added so far stay
                        // in appList and are still shown.
                        JSONObject c = software.getJSONObject(i);

                        // Storing each json item in variable
                        String id = c.getString(TAG_ID);
                        String name = c.getString(TAG_NAME);
                        String url = c.getString(TAG_URL);
                        // SimpleAdapter binds a String to an ImageView by trying it as a resource
                        // id, so the decimal text of the drawable id still shows the icon.
                        String imagesource=c.getString(TAG_IMAGE);

                        // creating new HashMap
                        HashMap<String, String> map = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        map.put(TAG_ID, id);
                        map.put(TAG_NAME, name);
                        map.put(TAG_URL, url);
                        map.put(TAG_IMAGE, imagesource);


                        // adding HashList to ArrayList
                        appList.add(map);
                    }
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

			return null;
		}



		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String result) {
			// dismiss the dialog after building the list
			pDialog.dismiss();
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				// onPostExecute already runs on the UI thread, so this Runnable executes
				// immediately.
				public void run() {
					// The from-keys and to-view ids pair up by position: id to software_id, image
					// to img, name to software_name, URL to softwares_count.
					ListAdapter adapter = new SimpleAdapter(
							AppListActivity.this, appList,
							R.layout.list_item_apps, new String[] { TAG_ID,TAG_IMAGE,TAG_NAME,TAG_URL }, new int[] {
									R.id.software_id,R.id.img, R.id.software_name,R.id.softwares_count });
					// updating listview
					setListAdapter(adapter);
				}
			});

		}

	}
}
