/*
 * Robolectric tests that drive the listener classes from app.ads and the app.motion helpers
 * directly against framework and library objects. Each test gets a fresh ThankYouActivity, a
 * throwaway View and an empty calls list from the field initializers. A listener's effect is
 * checked either on the object it touches or through the entries it appends to calls.
 * ClickListener and ItemClickListener are exercised mode by mode through their integer second
 * argument. The ad callback is also called from a worker thread, and MotionSpec is built both from
 * resources and from hand-made animators.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import app.ads.ClickListener;
import app.ads.DialogDismissListener;
import app.ads.FullScreenAdCallback;
import app.ads.ItemClickListener;
import app.motion.MotionMath;
import app.motion.MotionSpec;
import app.motion.MotionTiming;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.wt;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.smart.tv.remote.skyworth.ThankYouActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	/**
	 * JUnit makes a new instance for each test, so this activity, the view and calls start fresh
	 * in every test method.
	 */
	private final Activity activity = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
	private final View view = new View(activity);
	private final List<Object> calls = new ArrayList<>();

	@Test
	public void clickListenerModes() {
		ui.ActivityState state = new ui.ActivityState();
		state.activity = activity;
		// Mode 1 moves the holder's state to 2 and finishes the activity it points at.
		new ClickListener(state, 1).onClick(view);
		assertEquals(2, state.state);
		assertTrue(activity.isFinishing());

		MaterialCalendar calendar = new MaterialCalendar();
		calendar.calendarSelector = 1;
		// Mode 2 flips calendarSelector between 1 and 2 on each click, and a selector of 0 is left
		// as it is.
		new ClickListener(calendar, 2).onClick(view);
		assertEquals(2, calendar.calendarSelector);
		new ClickListener(calendar, 2).onClick(view);
		assertEquals(1, calendar.calendarSelector);
		calendar.calendarSelector = 0;
		new ClickListener(calendar, 2).onClick(view);
		assertEquals(0, calendar.calendarSelector);

		AlertController alert = new AlertController();
		alert.mDialog = "payload";
		alert.mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				calls.add(message.what + " " + message.obj);
			}
		};
		// Mode 3 sends a message to mHandler. Idling the main looper delivers it, recording what 1
		// with mDialog as obj, which gives "1 payload".
		new ClickListener(alert, 3).onClick(view);
		shadowOf(Looper.getMainLooper()).idle();
		// Mode 4 only calls finish() on the action mode, which is recorded as "b".
		new ClickListener(new ActionMode() {
			@Override
			public void finish() {
				calls.add("b");
			}
		}, 4).onClick(view);

		Toolbar toolbar = new Toolbar();
		// Mode 5 must not throw and records nothing, both with no presenter and with a presenter
		// but no expanded item. Only the third click collapses the item.
		new ClickListener(toolbar, 5).onClick(view);
		toolbar.mExpandedMenuPresenter = new Toolbar.ExpandedActionViewMenuPresenter();
		new ClickListener(toolbar, 5).onClick(view);
		toolbar.mExpandedMenuPresenter.mCurrentExpandedItem = new MenuItemImpl() {
			@Override
			public boolean collapseActionView() {
				return calls.add("collapsed");
			}
		};
		new ClickListener(toolbar, 5).onClick(view);
		assertEquals(Arrays.asList("1 payload", "b", "collapsed"), calls);
	}

	@Test
	public void itemClickListenerPopupAndDropDownModesAndDialogDismiss() {
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] { "One", "Two" });
		MaterialAutoCompleteTextView field = new MaterialAutoCompleteTextView(activity);
		field.setAdapter(adapter);
		field.setOnItemClickListener((parent, item, position, id) -> calls.add(position + " " + id));
		ListPopupWindow popup = field.modalListPopup = new ListPopupWindow();
		popup.mDropDownList = new ListView(activity);
		popup.mPopup = new PopupWindow(view, 10, 10);
		popup.mPopup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
		assertTrue(popup.mPopup.isShowing());
		// Mode 2 on the field takes adapter item 1 ("Two") as its text, dismisses the showing
		// popup, and forwards position 1 and id 1 to the field's own item listener.
		new ItemClickListener(field, 2).onItemClick(popup.mDropDownList, view, 1, 1);
		assertEquals("Two", field.getText().toString());
		assertFalse(popup.mPopup.isShowing());
		// Not showing: the popup has no selection to hand on.
		new ItemClickListener(field, 2).onItemClick(popup.mDropDownList, null, -1, 0);
		// The second click arrives with position -1 and id 0, and the field's listener receives -1
		// with Long.MIN_VALUE as the id.
		assertEquals(Arrays.asList("1 1", "-1 " + Long.MIN_VALUE), calls);

		AppCompatSpinner.DropdownPopup dropDown = new AppCompatSpinner.DropdownPopup(activity);
		Spinner spinner = new Spinner(activity);
		spinner.setAdapter(adapter);
		dropDown.spinner = spinner;
		dropDown.mAdapter = adapter;
		// Mode 3 on the drop-down sets the selection to position 1 when a Spinner is the target.
		new ItemClickListener(dropDown, 3).onItemClick(null, view, 1, 1);
		assertEquals(1, spinner.getSelectedItemPosition());
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, item, position, id) -> calls.add("list " + position + " " + id));
		dropDown.spinner = list;
		// With a ListView as the target, the click is passed on as an item click. calls already
		// holds two entries, so this one lands at index 2.
		new ItemClickListener(dropDown, 3).onItemClick(null, view, 1, 1);
		assertEquals("list 1 1", calls.get(2));

		Dialog dialog = new Dialog(activity);
		dialog.show();
		// Mode 0 dismisses the dialog it was given.
		new DialogDismissListener(dialog, 0).onClick(view);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void mediationCallbackReportsOnTheMainThreadAndLogsRemoteErrors() throws Exception {
		wt listener = new wt();
		// The overrides record which method the callback reached: onAdShown gets to q and
		// onAdDismissed to c.
		listener.g = new jb() {
			@Override
			public void c() {
				calls.add("closed");
			}

			@Override
			public void q() throws RemoteException {
				calls.add("opened");
				// The thrown RemoteException must not escape onAdShown, or the test would stop
				// before onAdDismissed is called.
				throw new RemoteException("gone");
			}
		};
		FullScreenAdCallback callback = new FullScreenAdCallback((AbstractAdViewAdapter) null, listener);
		callback.onAdShown();
		callback.onAdDismissed();
		assertEquals(Arrays.asList("opened", "closed"), calls);
		// Called off the main thread, onAdDismissed throws IllegalStateException. The worker
		// stores the message so the main thread can assert it after join.
		Thread worker = new Thread(() -> {
			try {
				callback.onAdDismissed();
			} catch (IllegalStateException e) {
				calls.add(e.getMessage());
			}
		});
		worker.start();
		worker.join();
		assertEquals("#008 Must be called on the main UI thread.", calls.get(2));
	}

	private static ObjectAnimator animator(String property, long duration, android.animation.TimeInterpolator curve) {
		// A null target is used because these animators are only handed to MotionSpec and never
		// started.
		ObjectAnimator animator = ObjectAnimator.ofFloat(null, property, 0f, 1f);
		animator.setDuration(duration);
		animator.setInterpolator(curve);
		return animator;
	}

	private static MotionSpec spec(Animator... animators) {
		return MotionSpec.createFromAnimators(new ArrayList<>(Arrays.asList(animators)));
	}

	@Test
	public void motionSpecReadsObjectAnimatorsAndComparesByTimings() {
		// Loading fade_in twice gives equal specs, and resource id 0 yields null rather than an
		// exception.
		MotionSpec fade = MotionSpec.createFromResource(activity, android.R.animator.fade_in);
		assertNotNull(fade.timings.get("alpha"));
		assertEquals(MotionSpec.createFromResource(activity, android.R.animator.fade_in), fade);
		assertNull(MotionSpec.createFromResource(activity, 0));

		// The z animator keeps its default interpolator and still maps to the shared
		// fast-out-slow-in instance.
		MotionSpec curves = spec(animator("x", 100, new AccelerateInterpolator()),
				animator("y", 100, new DecelerateInterpolator()), ObjectAnimator.ofFloat(null, "z", 0f, 1f));
		// Recognised interpolators are swapped for the shared MotionMath instances, which is why
		// assertSame holds.
		assertSame(MotionMath.accelerateInterpolator, ((MotionTiming) curves.timings.get("x")).interpolator);
		assertSame(MotionMath.decelerateInterpolator, ((MotionTiming) curves.timings.get("y")).interpolator);
		assertSame(MotionMath.fastOutSlowInInterpolator, ((MotionTiming) curves.timings.get("z")).interpolator);

		MotionSpec linear = spec(animator("x", 100, new LinearInterpolator()));
		// Separate LinearInterpolator objects with the same duration give equal specs and equal
		// hash codes. Changing the duration to 200 breaks equality.
		assertEquals(spec(animator("x", 100, new LinearInterpolator())), linear);
		assertEquals(spec(animator("x", 100, new LinearInterpolator())).hashCode(), linear.hashCode());
		assertNotEquals(spec(animator("x", 200, new LinearInterpolator())), linear);
		try {
			// Only ObjectAnimators are accepted, and a plain ValueAnimator makes
			// createFromAnimators throw IllegalArgumentException.
			spec(ValueAnimator.ofFloat(0f, 1f));
			fail("a ValueAnimator was taken");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void motionMathInterpolates() {
		assertEquals(25f, MotionMath.lerp(0f, 100f, 0.25f), 0f);
		// lerp does not clamp: a fraction of 1.5 over 0..100 gives 150.
		assertEquals(150f, MotionMath.lerp(0f, 100f, 1.5f), 0f);
		// lerpInRange clamps to the ends. An input of 5, below the range 10..20, gives 0; 25,
		// above it, gives 100; and 15, halfway, gives 50.
		assertEquals(0f, MotionMath.lerpInRange(0f, 100f, 10f, 20f, 5f), 0f);
		assertEquals(100f, MotionMath.lerpInRange(0f, 100f, 10f, 20f, 25f), 0f);
		assertEquals(50f, MotionMath.lerpInRange(0f, 100f, 10f, 20f, 15f), 0f);
		// Halfway from 3 to 6 is 4.5, which comes back as 5 rather than being truncated to 4.
		assertEquals(5, MotionMath.lerpInt(0.5f, 3, 6));
	}
}
