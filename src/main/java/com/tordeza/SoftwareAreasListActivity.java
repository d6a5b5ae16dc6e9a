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

public class SoftwareAreasListActivity extends ListActivity {

	// Progress Dialog
	private ProgressDialog pDialog;
	
	// Alert Dialog Manager
	AlertDialogManager alert = new AlertDialogManager();

	JSONParser jsonParser = new JSONParser();
	ArrayList<HashMap<String, String>> softwareAreasList;

	// software areas JSONArray
	JSONArray softwareareas = null;
	
	String parentName;
	String parentID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_softwareareas);
		
		// Admob
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// get software id
		Intent i = getIntent();
		parentID = i.getStringExtra("SOFTWARES_ID");

		// Hashmap for ListView
		softwareAreasList = new ArrayList<HashMap<String, String>>();

		// Loading software areas in Background Thread
		new LoadSoftwareAreas().execute();

		// get listview
		ListView lv = getListView();

		/**
		 * Listview item click listener
		 * ShortCutListActivity will be launched by passing software id and software area id
		 * */
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// on selecting single software area
				// ShortCutListActivity will be launched to show the shortcuts of that area
				Intent i = new Intent(getApplicationContext(), ShortCutListActivity.class);

				// to get software id
				// which is stored in a hidden text view
				String software_id = ((TextView) view.findViewById(R.id.album_id)).getText()
						.toString();
				
				// These values come from the hidden views filled by the adapter in onPostExecute,
				// not from the clicked position.
				String softwarearea_id = ((TextView) view.findViewById(R.id.song_id)).getText()
						.toString();
					

				// send software id and software area id to shortcut list activity
				i.putExtra("SOFTWARES_ID", software_id);
				i.putExtra("SOFTWAREAREA_ID", softwarearea_id);
				startActivity(i);

			}
		});
	}

	/**
	 * Background Async Task to build the software areas list from built-in data
	 * */
	class LoadSoftwareAreas extends AsyncTask<String, String, String> 
	{
		// Before starting background thread Show Progress Dialog
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SoftwareAreasListActivity.this);
			
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			// The dialog cannot be dismissed by the user, so the list cannot be used until
			// onPostExecute dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		// getting all software areas
		protected String doInBackground(String... arg0) 
		{
			
			/** 
			 * Show Software Areas in SoftwareAreasList. 
			 * Using SoftwareAreasListActivity by passing software id (SOFTWARES_ID)
			 * 
			**/

			String[][] arrParent = {
	   				{"0" , "Windows" , "" , "-1"},
	   				{"59", "Mac OS" , "" , "-1"},
	   			};

			// Each row is id, name, description, parent id. The fourth column must equal the first
			// column of a row in arrParent, or the child is never shown.
			String[][] arrChild = {
					 {"1" , "Most used" ,"","0"},
					 {"7" , "Mouse actions" ,"","0"},
					 {"11" , "Movie Navigation" ,"","0"},
					 {"30" , "\u00a0Jump in playback" ,"","0"},
					 {"35" , "Special Commands" ,"","0"},
					 {"60" , "Most used" ,"","59"},
					 {"66" , "Mouse actions" ,"","59"},
					 {"70" , "Movie Navigation" ,"","59"},
					 {"89" , "\u00a0Jump in playback" ,"","59"},
					 {"94" , "Special Commands" ,"","59"},
			  	  };
			
			
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			JSONObject jObj = new JSONObject();
			JSONObject objChild;
			JSONObject objParent;
			JSONArray objChildArr;
			JSONArray jsonArrAll = new JSONArray();
			params.add(new BasicNameValuePair("SOFTWARES_ID", parentID));

		    
		    try
		    {
		            	
		        for (int ip = 0; ip < arrParent.length; ip++)
		        {
		        	// A fresh array per parent, so each parent carries only the children whose
		        	// fourth column equals its own id; for example "0" gets ids 1, 7, 11, 30 and
		        	// 35.
		        	objChildArr = new JSONArray();

	            	for (int i = 0; i < arrChild.length; i++) 
	            	{
	            			// Reference comparison with ==, which matches only because both sides
	            			// are string literals in this class and so share one interned
	            			// instance. Child rows whose fourth column is built at runtime would
	            			// never match a parent.
	            			if (arrChild[i][3].toString()==arrParent[ip][0])
	                    	{
	                    
	            				objChild = new JSONObject();
	                    			//add ID to object
	            				objChild.put("SOFTWAREAREA_ID",arrChild[i][0]);
	            				//add Name to object
	         					objChild.put("SOFTWAREAREA_NAME",arrChild[i][1]);
	         					//add Description to object
	         					objChild.put("SOFTWAREAREA_DESC",arrChild[i][2]);
	         			    
	         					//add the Object to Array
	         					objChildArr.put(objChild);
	                    	}
	            	}
	            	
	            	// make an object
	            	objParent = new JSONObject();
	            	
	            	//add ID to object
	            	objParent.put("SOFTWARES_ID",arrParent[ip][0]);
	            	//add Name to object
	            	objParent.put("SOFTWARES_NAME",arrParent[ip][1]);
	            	//add Object Array to Object
	            	objParent.put("objChild",objChildArr);
	            	
	            	//add the Object to Array
	            	jsonArrAll.put(objParent);
		        }
		            	
		        // loop through All Array(objParent)
	            for (int i = 0; i < jsonArrAll.length(); i++) 
	            {
	                // Only the first parent whose id equals the incoming id is kept; later
	                // duplicates are ignored.
	                JSONObject c = jsonArrAll.getJSONObject(i);
	                
	                // parentID comes from the SOFTWARES_ID extra and must be present. equals is
	                // called on it, so a missing extra throws here on the background thread.
	                String tmpID = c.getString("SOFTWARES_ID");
	                // match it with input ID
	                if (parentID.equals(tmpID))
	                {
	                	// get the Parent Object
	                	jObj = jsonArrAll.getJSONObject(i);
	                	//break the loop
	                	break;
	                }
	            }
		    }
		    catch (JSONException ex) 
		    {
		    	ex.printStackTrace();
		    }

			try {
				// jObj starts as an empty object and is never null. If no parent matched,
				// getString throws JSONException, which is caught below and leaves the list empty
				// and the title null.
				if(jObj != null){
					String software_id = jObj.getString("SOFTWARES_ID");
					parentName = jObj.getString("SOFTWARES_NAME");
	
					// looping through All software_areas
					softwareareas = jObj.getJSONArray("objChild");
					
					if(softwareareas != null){
						for (int i = 0; i < softwareareas.length(); i++) {
							JSONObject c = softwareareas.getJSONObject(i);

							// Storing each json item in variable
							String softwarearea_id = c.getString("SOFTWAREAREA_ID");
							// The list numbering is 1-based, so position 0 is shown as "1.".
							String softwarearea_no = String.valueOf(i+1);
							String name = c.getString("SOFTWAREAREA_NAME");
	
							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();
	
	
							// adding each child node to HashMap key => value
							map.put("SOFTWARES_ID", software_id);
							map.put("SOFTWAREAREA_ID", softwarearea_id);
							map.put("SOFTWAREAREA_NO", softwarearea_no +".");
							map.put("SOFTWAREAREA_NAME", name);
							// adding Software Areas to the list
							softwareAreasList.add(map);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		
		// After completing background task dismiss the progress dialog
		protected void onPostExecute(String result) {
			// dismiss the progress dialog after getting all software areas
			pDialog.dismiss();
			// updating UI
			runOnUiThread(new Runnable() {
				public void run() {
					// The key and view-id arrays pair up by position. album_id and song_id are
					// hidden views that the click listener reads back, so their order must stay
					// aligned.
					ListAdapter adapter = new SimpleAdapter(SoftwareAreasListActivity.this,
							softwareAreasList, R.layout.list_item_softwareareas,
							new String[] { "SOFTWARES_ID", "SOFTWAREAREA_ID", "SOFTWAREAREA_NO","SOFTWAREAREA_NAME" },
							new int[] { R.id.album_id, R.id.song_id, R.id.track_no ,R.id.album_name});
															
					setListAdapter(adapter);
					// The title is set from the matched parent's name; it stays null when no
					// parent matched.
					setTitle(parentName);
				}
			});

		}
	}

}
