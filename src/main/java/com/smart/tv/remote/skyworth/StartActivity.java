/*
 * Welcome screen that shows an interstitial on open, a banner ad below, and an exit dialog on
 * back. onCreate takes the interstitial flag and ad from the shared DataHolder. It also reads the
 * "AdShow" and "BannerAd" preferences into fields that onBackPressed later uses for a second
 * banner inside the dialog. The start text and the dialog's yes button both use
 * StartButtonListener, with 0 and 1 respectively.
 */
package com.smart.tv.remote.skyworth;

import tracking.ScreenTracker;

import builders.AdRequestBuilder;

import app.ads.DialogDismissListener;
import app.ads.StartButtonListener;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fullscreen.FullScreenAd;

public class StartActivity extends Activity {

	public SharedPreferences prefs;

	public String adFlag;
	public String bannerAdUnitId;
	
	@Override
	public final void onBackPressed() {
		final Dialog dialog2 = new Dialog(this);
		dialog2.setContentView(R.layout.dialog);
		LayoutInflater li = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = li.inflate(R.layout.dialog, null);
		// The inflated view replaces the layout set just above, so the buttons and ad container
		// found on view are the ones the dialog shows.
		dialog2.setContentView(view);
				
		LinearLayout adContainerView = view.findViewById(R.id.adView2);
		// adFlag is set only in onCreate, so this handler relies on onCreate having run first.
		if (adFlag.contains("yes"))
		{
			AdView adView = new AdView(this);
			adView.setAdUnitId(bannerAdUnitId);
			adContainerView.addView(adView);
			AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
			AdRequest adRequest = new AdRequest(requestBuilder);

			// The dialog banner takes AdSize.i rather than the width-based size from getAdSize.
			AdSize adSize = AdSize.i;

			adView.setAdSize(adSize);
			adView.loadAd(adRequest);
		}
		else
		{
			adContainerView.setVisibility(View.GONE);
		}

			final Button dialogYesButton = (Button) view
					.findViewById(R.id.dialogYesButton);

			dialogYesButton
					.setOnClickListener(new StartButtonListener(this, 1));

			Button dialogNoButton = (Button) view
					.findViewById(R.id.dialogNoButton);

			dialogNoButton.setOnClickListener(new DialogDismissListener(dialog2, 1));
			dialog2.setTitle("exit");
			dialog2.show();
			// Called after show(), so the dialog window spans the full width and is only as tall
			// as its content.
			dialog2.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			
		}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_start);
		
		ScreenTracker.trackScreen("Welcome");
		
		DataHolder holder = DataHolder.instance;
	    // The interstitial follows DataHolder's adShow, a different source from the "AdShow"
	    // preference that gates the banners.
	    if (holder.adShow.contains("yes")) {
			FullScreenAd ad = holder.interstitialAd;
			// A cached ad is shown at once; if none is held, only a load is started.
			if (ad != null) {
				ad.show(null);
			} else {
				holder.loadInterstitialAd();
			}
	    }
	    
		TextView tx = (TextView) findViewById(R.id.textView2);
		tx.setOnClickListener(new StartButtonListener(this, 0));
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		adFlag =  prefs.getString("AdShow", "unknown");
		bannerAdUnitId =  prefs.getString("BannerAd", "unknown");
		
		FrameLayout adContainerView = findViewById(R.id.adView3);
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

		  // For example, 1080 px wide at density 3.0 gives 360 dp.
		  int adWidth = (int) (widthPixels / density);

		  // Get the ad size for this width and return it for setting on the ad view.
		  return AdSize.a(this, adWidth);
		}
	

}
