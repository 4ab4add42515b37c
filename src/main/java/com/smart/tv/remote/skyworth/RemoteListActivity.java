/*
 * Lists the remotes stored in a JSON asset whose file name is built from the app's tv_name string.
 * readAssetJson builds that name and returns the file's text, or null if it can't be read.
 * onCreate parses the text as an array and shows one row per element, labelled "Remote 1", "Remote
 * 2" and so on. Each row keeps its element's JSON text under "data", and row clicks go to
 * ItemClickListener. A banner from the "BannerAd" preference is added when "AdShow" contains
 * "yes".
 */
package com.smart.tv.remote.skyworth;

import tracking.ScreenTracker;

import builders.AdRequestBuilder;

import app.ads.ClickListener;
import app.ads.ItemClickListener;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// List of remote
public class RemoteListActivity extends Activity {

	public ListView remoteList;
	
	public final ArrayList remoteItems = new ArrayList();
	public SharedPreferences prefs;
	public String adFlag;
	public String bannerAdUnitId;

	public final String readAssetJson() {
		String json = null;
		try {
			// Strips "Remote for " and " TV", then every whitespace character, so "Remote for Big
			// Screen TV" becomes "BigScreen" and the asset read is "BigScreen.json".
			String tv_remote_name = getResources().getString(R.string.tv_name).replace("Remote for ", "").replace(" TV", "").replaceAll("\\s","");
							
			String file_name = tv_remote_name + ".json";
			System.out.println("file_name = "+file_name);
			
			 InputStream is = getApplicationContext().getAssets().open(file_name);
			 // available() is taken as the whole file size, and the bytes are then decoded as
			 // UTF-8 in one step.
			 int size = is.available();
			 byte[] buffer = new byte[size];
			 is.read(buffer);
			 is.close();
			 json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			// A missing or unreadable asset returns null, which onCreate turns into an empty list.
			return null;
		}
		return json;
	}
	
	
	@Override
	public final void onBackPressed() {
		this.finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_remote_list);

		ScreenTracker.trackScreen("RemoteList");

		remoteList = (ListView) findViewById(R.id.remoteListView);

		try {
			// The asset must be a top-level JSON array; each element becomes one row. An asset that
			// can't be read gives no rows.
			String json = readAssetJson();
			JSONArray remotesArray = new JSONArray(json == null ? "[]" : json);
			for (int i = 0; i < remotesArray.length(); i++) {
				// Labels are 1-based, so element 0 shows as "Remote 1".
				int inx = i + 1;
				System.out.println("yoyo="+inx);
				// An element that is not an object throws here; rows added before it stay in
				// remoteItems, but the adapter is never set.
				JSONObject jsonObject = remotesArray.getJSONObject(i);
				HashMap<String, String> temp = new HashMap<String, String>(2);
				temp.put("name", "Remote " + inx);
				temp.put("data", jsonObject.toString());
				remoteItems.add(temp);
			}

			SimpleAdapter adapter = new SimpleAdapter(this, remoteItems,
					R.layout.list_item, new String[] { "name" },
					new int[] { R.id.item1 });

			remoteList.setAdapter(adapter);
			// Same listener class as the remote screen's function grid, passed 1 here instead of
			// 0.
			remoteList.setOnItemClickListener(new ItemClickListener(this, 1));

		} catch (JSONException aE) {
			aE.printStackTrace();
		}

		ImageView backButton = findViewById(R.id.backButton);
		backButton.setOnClickListener(new ClickListener(this, 0));
		
	 prefs = PreferenceManager.getDefaultSharedPreferences(this);
		adFlag =  prefs.getString("AdShow", "unknown");
		// The ad unit comes from "BannerAd" rather than the collapsible key used by the remote
		// screen, and the request carries no extras.
		bannerAdUnitId =  prefs.getString("BannerAd", "unknown");
		
		LinearLayout adContainerView = findViewById(R.id.adView);
		if (adFlag.contains("yes"))
		{
			AdView adView = new AdView(this);
			adView.setAdUnitId(bannerAdUnitId);
			adContainerView.addView(adView);
			AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
			AdRequest adRequest = new AdRequest(requestBuilder);

			AdSize adSize = getAdSize();

			adView.setAdSize(adSize);
			adView.loadAd(adRequest);		
		}
		else
		{
			adContainerView.setVisibility(View.GONE);
		}
	}
	
	private AdSize getAdSize() {
		  // Determine the screen width (less decorations) to use for the ad width.
		  Display display = getWindowManager().getDefaultDisplay();
		  DisplayMetrics outMetrics = new DisplayMetrics();
		  display.getMetrics(outMetrics);

		  float widthPixels = outMetrics.widthPixels;
		  float density = outMetrics.density;

		  int adWidth = (int) (widthPixels / density);

		  // Get the ad size for this width and return it for setting on the ad view.
		  return AdSize.a(this, adWidth);
		}
}
