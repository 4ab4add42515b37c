/*
 * Shows one remote's fixed buttons and a grid of extra functions, and sends IR codes written in
 * Pronto hex form. onCreate parses the remote's JSON from the "remoteData" intent extra into a
 * name/code list for the grid. It also binds each fixed image to a RemoteButtonListener with its
 * own index and sizes the grid to its row count. transmitPronto turns a Pronto string into a
 * carrier frequency and an on/off pattern in microseconds for the ConsumerIrManager. A collapsible
 * banner ad is added only when the "AdShow" preference contains "yes".
 */
package com.smart.tv.remote.skyworth;

import tracking.ScreenTracker;

import builders.AdRequestBuilder;

import app.ads.ItemClickListener;
import app.ads.RemoteButtonListener;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteActivity extends Activity {
	
	/**
	 * Offset added to every button index below; at zero the indices run from 0 to 22, each used
	 * once, with the back button taking 15.
	 */
	public static final int BASE_INDEX = 0;
	// Buttons
	public ImageView irKeyButton1;
	public ImageView irKeyButton2;
	public ImageView irKeyButton3;
	public ImageView irKeyButton4;
	public ImageView irKeyButton5;
	public ImageView irKeyButton6;
	public ImageView irKeyButton7;
	public ImageView irKeyButton8;
	public ImageView irKeyButton9;
	public ImageView irKeyButton10;
	public ImageView irKeyButton11;
	public ImageView irKeyButton12;
	public ImageView irKeyButton22;
	public ImageView irKeyButton13;
	public ImageView irKeyButton14;
	public ImageView irKeyButton15;
	public ImageView irKeyButton16;
	public ImageView irKeyButton17;
	public ImageView irKeyButton18;
	public ImageView irKeyButton19;
	public ImageView irKeyButton20;
	public ImageView irKeyButton21;
	public String irCodeText1;
	public String irCodeText2;
	public String irCodeText3;
	public String irCodeText4;
	public String irCodeText5;
	public String irCodeText6;
	public String irCodeText7;
	public String irCodeText8;
	public String irCodeText9;
	public String irCodeText10;
	public String irCodeText11;
	public String irCodeText12;
	public String irCodeText13;
	public String irCodeText14;
	public String irCodeText15;
	public String irCodeText16;
	public String irCodeText17;
	public String irCodeText18;
	public String irCodeText19;
	public String irCodeText20;
	public String irCodeText21;
	public String irCodeText22;

	public ConsumerIrManager irManager;
	public final String irTimings = "0000 006C 0022 0002 015B 00AD 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0016 0016 0016 0016 0041 0016 0041 0016 0016 0016 0016 0016 0041 0016 0041 0016 0041 0016 0041 0016 05F7 015B 0057 0016 0E6C";
	public Vibrator vibrator;
	/**
	 * Holds the "section_fix" object of the loaded remote; it is set only when the extra is
	 * present and parsing gets that far.
	 */
	public JSONObject sectionFixData;
	public GridView gridView;
	/**
	 * One map per "section_very" entry, with "name" shown in the grid and "data" holding the
	 * Pronto string; the adapter reads the list in order, so list position matches grid position.
	 */
	public final ArrayList remoteEntries = new ArrayList();

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_remote);

		ScreenTracker.trackScreen("Remote");
		
		vibrator = (Vibrator) RemoteActivity.this
				.getSystemService(Context.VIBRATOR_SERVICE);

		irManager = (ConsumerIrManager) getApplicationContext().getSystemService(
				CONSUMER_IR_SERVICE);
		
		gridView = (GridView) findViewById(R.id.gridView1);
	
		String remoteData;
		// Without the extra, remoteEntries stays empty and the grid gets no adapter or click
		// listener, but the fixed buttons below are still wired.
		if (getIntent().hasExtra("remoteData")) {
			remoteData = getIntent().getStringExtra("remoteData");
		
			try {
				// Expected shape: an object with a "section_fix" object and a "section_very" array
				// whose elements each carry "Function" and "Pronto" strings; a missing key throws
				// and skips the rest of this block.
				JSONObject yoyo_obj = new JSONObject(remoteData);
				
				System.out.println("yoyo_obj="+yoyo_obj);
				
				sectionFixData = yoyo_obj.getJSONObject("section_fix");
				JSONArray sectionVeryArr = yoyo_obj.getJSONArray("section_very");
				for (int i = 0; i < sectionVeryArr.length(); i++) {
					JSONObject jsonObject = sectionVeryArr.getJSONObject(i);
					System.out.println("yoyo_very="+jsonObject);
					String function = jsonObject.getString("Function");
					String pronto = jsonObject.getString("Pronto");
					HashMap<String, String> temp = new HashMap<String, String>(2);
					temp.put("name", function);
					temp.put("data", pronto);
					remoteEntries.add(temp);
				}
				
				
				
				SimpleAdapter adapter = new SimpleAdapter(RemoteActivity.this, remoteEntries, R.layout.grid,
					    new String[] {"name"}, new int[] {R.id.grid});

					// The adapter and listener are set only after every entry has parsed; a
					// JSONException partway leaves the entries added so far in remoteEntries but
					// no adapter on the grid.
					gridView.setAdapter(adapter);
					
					//Assign the OnClick for this Method
					gridView.setOnItemClickListener(new ItemClickListener(this, 0));
					
					
			} catch (JSONException aE) {
			
			}
		}
				
		// Field numbers do not follow view id order, so this id-to-field pairing and the
		// field-to-index pairing below together decide which key each image sends.
		irKeyButton1 = (ImageView) findViewById(R.id.imageView11);
		irKeyButton2 = (ImageView) findViewById(R.id.imageView6);
		irKeyButton3 = (ImageView) findViewById(R.id.imageView8);
		irKeyButton4 = (ImageView) findViewById(R.id.imageView7);
		irKeyButton5 = (ImageView) findViewById(R.id.imageView16);
		irKeyButton6 = (ImageView) findViewById(R.id.imageView17);
		irKeyButton7 = (ImageView) findViewById(R.id.imageView13);
		irKeyButton8 = (ImageView) findViewById(R.id.imageView9);
		irKeyButton9 = (ImageView) findViewById(R.id.imageView15);
		irKeyButton10 = (ImageView) findViewById(R.id.imageView14);
		irKeyButton11 = (ImageView) findViewById(R.id.imageView10);
		irKeyButton12 = (ImageView) findViewById(R.id.imageView12);
		irKeyButton22 = (ImageView) findViewById(R.id.imageView1);
		irKeyButton13 = (ImageView) findViewById(R.id.imageView2);
		irKeyButton14 = (ImageView) findViewById(R.id.imageView3);
		irKeyButton15 = (ImageView) findViewById(R.id.imageView4);
		irKeyButton16 = (ImageView) findViewById(R.id.imageView5);
		irKeyButton17 = (ImageView) findViewById(R.id.imageView18);
		irKeyButton18 = (ImageView) findViewById(R.id.imageView19);
		irKeyButton19 = (ImageView) findViewById(R.id.imageView20);
		irKeyButton20 = (ImageView) findViewById(R.id.imageView21);
		irKeyButton21 = (ImageView) findViewById(R.id.imageView22);
		// Buttons 1 to 7 take indices 16 to 22, and buttons 8 to 21 plus irKeyButton22 take 0 to
		// 14, with irKeyButton22 at index 5 between buttons 12 and 13.
		irKeyButton1.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 16));
		irKeyButton2.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 17));
		irKeyButton3.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 18));
		irKeyButton4.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 19));
		irKeyButton5.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 20));
		irKeyButton6.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 21));
		irKeyButton7.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 22));
		irKeyButton8.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 0));
		irKeyButton9.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 1));
		irKeyButton10.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 2));
		irKeyButton11.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 3));
		irKeyButton12.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 4));
		irKeyButton22.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 5));
		irKeyButton13.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 6));
		irKeyButton14.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 7));
		irKeyButton15.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 8));
		irKeyButton16.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 9));
		irKeyButton17.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 10));
		irKeyButton18.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 11));
		irKeyButton19.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 12));
		irKeyButton20.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 13));
		irKeyButton21.setOnClickListener(new
		RemoteButtonListener(this, BASE_INDEX + 14));

		// The on-screen back image goes through the same listener type at index 15, not through
		// onBackPressed.
		ImageView backButton = (ImageView) findViewById(R.id.backButton);
		backButton.setOnClickListener(new RemoteButtonListener(
				this, BASE_INDEX + 15));
		
				
		// Ads
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Both keys default to "unknown", which holds no "yes", so a missing flag hides the ad
		// container; any value containing "yes" turns ads on.
		String adFlag =  prefs.getString("AdShow", "unknown");
		String bannerAdUnitId =  prefs.getString("CollapsibleBannerAd", "unknown");
		
		FrameLayout adContainerView = findViewById(R.id.adView1);
		if (adFlag.contains("yes"))
		{
			AdView adView = new AdView(this);
			adView.setAdUnitId(bannerAdUnitId);
			adContainerView.addView(adView);
			
			Bundle extras = new Bundle();
			// Only this screen's request carries the "collapsible" extra; the list and start
			// screens send none.
			extras.putString("collapsible", "bottom");
			
			  AdRequestBuilder requestBuilder = new AdRequestBuilder(19);
			  requestBuilder.addExtrasBundle(extras);
			  AdRequest adRequest = new AdRequest(requestBuilder);

				    AdSize adSize = getAdSize();

				    // Set the adSize (width and height) on the adView.
				    adView.setAdSize(adSize);

				    // Start loading the ad.
				    adView.loadAd(adRequest);
		}
		else
		{
			adContainerView.setVisibility(View.GONE);
		}
		
        ViewGroup.LayoutParams params = gridView.getLayoutParams();

        // The float cast keeps the fraction so ceil rounds up: 7 entries give 7 / 3 = 2.33, so 3
        // rows, where integer division would give 2 and cut off the last cell.
        int rows = (int) Math.ceil((float) remoteEntries.size() / 3);

        // The grid height in dp: 60 dp per row plus 10 dp between rows, so 3 rows give 180 + 20 =
        // 200 dp.
        float gridHeight = (float) (rows * 60) + ((rows - 1) * 10);

       
        // Converts dp to pixels for this screen, so 200 dp at density 3.0 becomes 600 px.
        params.height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, gridHeight,
                getResources().getDisplayMetrics());

        // Setting the parameters on the GridView
        gridView.setLayoutParams(params);
	}

	/**
	 * Expects space-separated hex words: word 1 is the frequency code, words 2 and 3 are the
	 * burst-pair counts of the first and repeat sequences, and durations in carrier cycles follow
	 * from word 4. Any parse error, too-short string or transmit failure ends in the empty catch,
	 * so nothing is sent and no message appears.
	 */
	public final void transmitPronto(String aHex) {
		int hz, pulses, index = 0;
		double multiplier;
		int[] pattern;

		try {
			// The 5 ms buzz comes before the emitter check, so a tap vibrates even when the toast
			// follows.
			vibrator.vibrate(5);
			// A phone without the IR service has no manager and gets the same toast.
			boolean hasIrEmitter = irManager != null && irManager.hasIrEmitter();

			if (hasIrEmitter) {

				String[] tokens = aHex.split(" ");

				// Getting the frequency
				multiplier = 0.241246;
				// The frequency word counts 0.241246 µs units per carrier cycle: 0x006C = 108
				// gives 108 × 0.241246 = 26.05 µs, and 1000000 / 26.05 truncates to 38380 Hz.
				hz = Integer.parseInt(tokens[1], 16); // Get the value of the
														// Frequency
				hz = (int) (1000000 / (hz * multiplier));

				// Getting the IR code pattern
				pulses = Integer.parseInt(tokens[2], 16) * 2; // Get the number
																// of pulses of
																// the first
																// sequence
				pulses = pulses
						+ (Integer.parseInt(tokens[3], 16) * 2); // Add the
																	// number of
																	// pulses
																	// of the
																	// second
																	// sequence
				pattern = new int[pulses];

				// get the pulses from the first sequence
				for (int x = 4; x < ((Integer.parseInt(tokens[2], 16) * 2) + 4); x++) {
					// Each duration is its cycle count times the integer period 1000000 / hz; at
					// 38380 Hz the period truncates to 26 µs, so a word of 0x0016 = 22 cycles
					// becomes 572 µs.
					pattern[index] = Integer.parseInt(tokens[x], 16)
							* (1000000 / hz); // Fill the pattern array with the
												// first sequence
					index++;
				}

				// get the pulses from the second sequence
				for (int y = ((Integer.parseInt(tokens[2], 16) * 2) + 4); y < (((Integer
						.parseInt(tokens[2], 16) * 2) + 4) + (Integer
						.parseInt(tokens[3], 16) * 2)); y++) {
					// Counts are burst pairs, hence the doubling: with word 2 = 2 and word 3 = 1
					// the pattern holds 6 entries, the first loop copying words 4 to 7 and this
					// one words 8 and 9, while index carries on across both loops.
					pattern[index] = Integer.parseInt(tokens[y], 16)
							* (1000000 / hz); // Fill the pattern array with the
												// second sequence
					index++;
				}

				// Transmit the IR code
				irManager.transmit(hz, pattern);
			} else {
				Toast.makeText(this,
						"This Phone Does't have any IR Hardware Component",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Converts the screen width from pixels to dp for the ad, so 1080 px at density 3.0 gives 360,
	 * truncated to an int.
	 */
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
