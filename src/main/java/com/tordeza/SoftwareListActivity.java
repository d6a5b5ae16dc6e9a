package com.tordeza;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tordeza.helper.AlertDialogManager;
import com.tordeza.helper.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;

import knk.music.VCLPlayer.shortcuts.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoftwareListActivity extends ListActivity {

	// Progress Dialog
	private ProgressDialog pDialog;
	
	String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	private InterstitialAd interstitialAd;
	
	// Alert Dialog Manager
	AlertDialogManager alert = new AlertDialogManager();

	JSONParser jsonParser = new JSONParser();
	ArrayList<HashMap<String, String>> softwareList;

	// software JSONArray
	JSONArray software = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_softwares);

		// Admob
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(MY_AD_UNIT_ID);				
	    AdRequest adRequestInterstitial =new AdRequest.Builder().build();
	    interstitialAd.loadAd(adRequestInterstitial);
	    // The interstitial shows as soon as it loads, over whatever screen is current. Load
	    // failures are silently ignored.
	    interstitialAd.setAdListener(new AdListener() {
	    	public void onAdLoaded() {
	    		if (interstitialAd.isLoaded()) {
	    			  interstitialAd.show();
	    			}
	            }
	    	
	    	@Override
	            public void onAdOpened() {
	            }
	    	@Override
	            public void onAdFailedToLoad(int errorCode) {
	                
	            }		    	
		});
	    
	    // Admob
	    AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		

		// Hashmap for ListView
		softwareList = new ArrayList<HashMap<String, String>>();

		// Loading software list in Background Thread
		new LoadSoftwares().execute();

		// get listview
		ListView lv = getListView();

		/**
		 * Listview item click listener
		 * SoftwareAreasListActivity will be launched by passing software id
		 * */
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// on selecting single software
				// Software Areas will be shown inside the SoftwareAreasListActivity
				Intent i = new Intent(getApplicationContext(), SoftwareAreasListActivity.class);
				
				// to get software id
				// which is stored in a hidden text view
				String software_id = ((TextView) view.findViewById(R.id.software_id)).getText()
						.toString();

				// send software id to software areas activity
				// to get list of software areas under that software
				i.putExtra("SOFTWARES_ID", software_id);
				// The SOFTWARES_ID passed here must equal a first-column id in
				// SoftwareAreasListActivity's arrParent, or that screen finds no areas.
				startActivity(i);

			}
		});
	}

	/**
	 * Background Async Task to build the software list from built-in data
	 * */
	class LoadSoftwares extends AsyncTask<String, String, String> 
	{
		// Before starting background thread Show Progress Dialog
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SoftwareListActivity.this);
			pDialog.setMessage("Listing Microsoft Softwares ...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			// The dialog cannot be cancelled; it is dismissed only in onPostExecute.
			pDialog.show();
		}

		// getting all software
		protected String doInBackground(String... arg0) 
		{
			/** 
			 * Show Software in SoftwareList. 
			 * Using SoftwareAreasListActivity by passing software id (SOFTWARES_ID)
			 * 
			**/
			
			String[][] arrParent = {
	   				{"0" , "Windows" , "" , "-1"},
	   				{"59", "Mac OS" , "" , "-1"},
	   			};
			
			JSONArray jsonArr = new JSONArray();
			JSONObject objParent;
		        
			// get list of Windows and Mac OS parents to show in SoftwareAreasList
			try
			{
				for (int ip = 0; ip < arrParent.length; ip++)
			    {
					
			    	// A new object per parent; only ids "0" and "59" get an image. Any other id
			    	// leaves SOFTWARES_IMG unset, and getString below would then throw, ending the
			    	// whole loop.
			    	objParent = new JSONObject();
					//add ID to object
					objParent.put("SOFTWARES_ID",arrParent[ip][0]);
					//add Image to object
					if(arrParent[ip][0].toString()=="0")
						objParent.put("SOFTWARES_IMG",R.drawable.win);
					else if (arrParent[ip][0].toString()=="59")
						objParent.put("SOFTWARES_IMG",R.drawable.mac);
					
					//add Name to object
					objParent.put("SOFTWARES_NAME",arrParent[ip][1]);
					//add Description to object
					objParent.put("SOFTWARES_DESC",arrParent[ip][3]);
			    
					//add the Object to Array
					jsonArr.put(objParent);
			    }
			}
	        catch (JSONException ex) 
			{
				ex.printStackTrace();
			}

		   
		   try
	       { 
		        // The array is always built just above, so it is never null here. If it is empty,
		        // the list simply stays empty.
		        software = jsonArr;
		        
				if(software != null){
					
					// looping through all software
					for (int i = 0; i < software.length(); i++) {
						JSONObject c = software.getJSONObject(i);

						// Storing each json item values in variable
						String id = c.getString("SOFTWARES_ID");
						String name = c.getString("SOFTWARES_NAME");
						// SOFTWARES_DESC holds the fourth column of arrParent, which is "-1" for
						// both rows, and it is displayed in softwares_count.
						String description = c.getString("SOFTWARES_DESC");
						// The image was stored as an int resource id, and getString returns it as
						// text. SimpleAdapter then treats that text as a resource id for the
						// ImageView.
						String imagesource = c.getString("SOFTWARES_IMG");
	
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();
	
						// adding each child to HashMap key => value
						map.put("SOFTWARES_ID", id);
						map.put("SOFTWARES_NAME", name);
						map.put("SOFTWARES_DESC", description);
						map.put("SOFTWARES_IMG", imagesource);
	
						// adding each program to the software list
						softwareList.add(map);
					}
				}
	       } catch (JSONException e) {
	       	e.printStackTrace();
	       }

		return null;
	}

		// After completing background task dismiss the progress dialog
		protected void onPostExecute(String result) {
			// dismiss the dialog after getting all software
			pDialog.dismiss();
			// updating UI
			runOnUiThread(new Runnable() {
				public void run() {
					/**
					 * Updating parsed JSON data into ListView
					 * */					
					ListAdapter adapter = new SimpleAdapter(SoftwareListActivity.this,
							softwareList, R.layout.list_item_softwares,
							new String[] {"SOFTWARES_ID", "SOFTWARES_IMG", "SOFTWARES_NAME","SOFTWARES_DESC"},
							new int[] {R.id.software_id, R.id.img, R.id.software_name,
									R.id.softwares_count });

					// updating listview
					setListAdapter(adapter);
				}
			});

		}
	}
}
