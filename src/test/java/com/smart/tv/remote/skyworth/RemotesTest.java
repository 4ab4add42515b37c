/*
 * Robolectric tests for the remote list and remote screens, using the real remote definitions read
 * from src/main/assets/Smart.json. An emitter installed before each screen is built captures every
 * transmit. Expected timings are recomputed from each key's Pronto string by durations, so each
 * test compares what a click sends against the asset itself. The tests cover list rows and
 * navigation, an unreadable asset, every fixed key, the function grid, fallbacks for missing or
 * malformed codes, and a phone without an emitter.
 */
package com.smart.tv.remote.skyworth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ListView;

import consumerir.IrEmitterStandIn;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemotesTest {
	private final DataHolder app = (DataHolder) RuntimeEnvironment.getApplication();

	private static JSONObject remote(int index) throws Exception {
		// Reads the asset straight from the source tree rather than through an AssetManager, so
		// the expectations don't depend on the screen's own reading code.
		return new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/assets/Smart.json")), "UTF-8")).getJSONObject(index);
	}

	private RemoteActivity open(JSONObject remoteData) {
		Intent intent = new Intent(app, RemoteActivity.class);
		// Passing null leaves the extra out entirely, as a screen opened without remote data would
		// see it.
		if (remoteData != null) {
			intent.putExtra("remoteData", remoteData.toString());
		}
		return Robolectric.buildActivity(RemoteActivity.class, intent).setup().get();
	}

	/** The durations a code of the NEC form gives: its words after the first four, 26 µs a cycle. */
	private static int[] durations(String pronto) {
		String[] words = pronto.split(" ");
		// For example, "0000 006D 0002 0000 0010 0020" has six words, so it gives two durations:
		// 0x10*26 = 416 and 0x20*26 = 832. A string of fewer than four words gives a negative
		// array size and throws NegativeArraySizeException.
		int[] pattern = new int[words.length - 4];
		for (int i = 0; i < pattern.length; i++) {
			pattern[i] = Integer.parseInt(words[i + 4], 16) * 26;
		}
		return pattern;
	}

	@Test
	public void listShowsOneRowARemoteAndOpensTheTappedOne() throws Exception {
		RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
		ListView rows = list.findViewById(R.id.remoteListView);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Remote 2", ((Map) rows.getAdapter().getItem(1)).get("name"));
		// Tapping row 1 must start RemoteActivity with that remote's JSON as a string and count
		// one page towards the interstitial.
		rows.performItemClick(null, 1, 1);
		Intent opened = shadowOf(list).getNextStartedActivity();
		assertEquals(RemoteActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(remote(1).toString(), opened.getStringExtra("remoteData"));
		assertEquals(1, app.clickCount);
		list.findViewById(R.id.backButton).performClick();
		assertTrue(list.isFinishing());
	}

	/** The list screen where the remotes' asset can't be opened: only the framework's assets are seen. */
	public static class WithoutItsAsset extends RemoteListActivity {
		@Override
		public Context getApplicationContext() {
			// Only the assets are replaced; everything else still comes from the real application
			// context.
			return new ContextWrapper(super.getApplicationContext()) {
				@Override
				public AssetManager getAssets() {
					return Resources.getSystem().getAssets();
				}
			};
		}
	}

	@Test
	public void listStaysEmptyWhenItsAssetCannotBeRead() {
		RemoteListActivity list = Robolectric.buildActivity(WithoutItsAsset.class).setup().get();
		// With the asset unreadable, the list is built empty rather than failing, and back still
		// finishes the screen.
		assertEquals(0, list.remoteList.getCount());
		list.findViewById(R.id.backButton).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void eachKeySendsItsCodeAndVibratesAndBackCloses() throws Exception {
		IrEmitterStandIn emitter = IrEmitterStandIn.install(true);
		JSONObject keys = remote(0).getJSONObject("section_fix");
		RemoteActivity screen = open(remote(0));
		// views and names are parallel arrays, and the i-th click must produce exactly the i-th
		// transmit. So each key has to send one signal, in this order.
		int[] views = { R.id.imageView11, R.id.imageView6, R.id.imageView8, R.id.imageView7, R.id.imageView16,
				R.id.imageView17, R.id.imageView13, R.id.imageView9, R.id.imageView15, R.id.imageView14,
				R.id.imageView10, R.id.imageView12, R.id.imageView1, R.id.imageView2, R.id.imageView3,
				R.id.imageView4, R.id.imageView5, R.id.imageView18, R.id.imageView19, R.id.imageView20,
				R.id.imageView21, R.id.imageView22 };
		String[] names = { "power", "volume_up", "volume_down", "mute", "channel_up", "channel_down", "menu",
				"menu_up", "menu_down", "menu_left", "menu_right", "select", "digit_0", "digit_1", "digit_2",
				"digit_3", "digit_4", "digit_5", "digit_6", "digit_7", "digit_8", "digit_9" };
		for (int i = 0; i < views.length; i++) {
			screen.findViewById(views[i]).performClick();
			IrEmitterStandIn.Transmit sent = emitter.transmits.get(i);
			assertEquals(names[i], 38380, sent.frequency);
			assertArrayEquals(names[i], durations(keys.getJSONObject(names[i]).getString("Pronto")), sent.pattern);
		}
		assertEquals(5, shadowOf(screen.vibrator).getMilliseconds());
		screen.findViewById(R.id.backButton).performClick();
		assertTrue(screen.isFinishing());
		// Back sends nothing, so the transmit count still equals the number of keys.
		assertEquals(views.length, emitter.transmits.size());
	}

	@Test
	public void gridListsTheFunctionsInThreeColumnsAndSendsTheTappedOne() throws Exception {
		IrEmitterStandIn emitter = IrEmitterStandIn.install(true);
		JSONArray functions = remote(0).getJSONArray("section_very");
		RemoteActivity screen = open(remote(0));
		assertEquals(4, screen.gridView.getAdapter().getCount());
		assertEquals(3, screen.gridView.getNumColumns());
		// Two rows: 60 dp each and 10 dp between them.
		assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130,
				screen.getResources().getDisplayMetrics()), screen.gridView.getLayoutParams().height);
		// Tapping grid position 2 sends the third entry of section_very.
		screen.gridView.performItemClick(null, 2, 2);
		assertArrayEquals(durations(functions.getJSONObject(2).getString("Pronto")), emitter.transmits.get(0).pattern);
	}

	@Test
	public void aMissingKeySendsIrTimingsAndAMalformedCodeNothing() throws Exception {
		IrEmitterStandIn emitter = IrEmitterStandIn.install(true);
		RemoteActivity screen = open(remote(1));
		// imageView15 is menu_down, and remote 1 has no code for it, so the screen falls back to
		// irTimings. Its 72 durations mean irTimings holds 76 words.
		screen.findViewById(R.id.imageView15).performClick();
		assertEquals(38380, emitter.transmits.get(0).frequency);
		assertEquals(72, emitter.transmits.get(0).pattern.length);
		assertArrayEquals(durations(screen.irTimings), emitter.transmits.get(0).pattern);

		// A Pronto string of only three words sends nothing, so the transmit count stays at one.
		open(new JSONObject("{\"section_fix\": {\"power\": {\"Pronto\": \"0000 006C 0022\"}}, \"section_very\": []}"))
				.findViewById(R.id.imageView11).performClick();
		assertEquals(1, emitter.transmits.size());
	}

	@Test
	public void withoutAnEmitterAToastSaysSoAndWithoutRemoteDataTheGridIsEmpty() throws Exception {
		IrEmitterStandIn emitter = IrEmitterStandIn.install(false);
		// install(false) leaves no emitter, so the key shows a toast and no transmit is recorded.
		open(remote(0)).findViewById(R.id.imageView11).performClick();
		assertEquals("This Phone Does't have any IR Hardware Component", ShadowToast.getTextOfLatestToast());
		assertTrue(emitter.transmits.isEmpty());
		// Without the extra, the grid gets no adapter at all.
		assertNull(open(null).gridView.getAdapter());
	}
}
