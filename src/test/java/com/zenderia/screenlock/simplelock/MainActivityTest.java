/*
 * Drives MainActivity under Robolectric through launch, clock, background and drag-to-unlock, and
 * holds the theme table that SettingsTest reuses. The touch helpers feed raw coordinates to the
 * big icon lock1; dragTo presses at a fixed point, then moves relative to an end position taken
 * from the activity's AnimationPosition and returns what the move started. endX reads where a
 * view's slide animation finishes, telling slide-out from slide-back.
 */
package com.zenderia.screenlock.simplelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract.Contacts;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** The six themes in the spinner's order, then the default, and the drawable each shows. */
	static final String[] BACKGROUNDS = { Constant.BROWN_WOODEN_WALL, Constant.GRADIENT_CENTRE_GLOW,
			Constant.GRADIENT_GREEN_ORANGE, Constant.BLUE_SEA_BACKGROUND, Constant.DEEP_INSIDE_BLUE_WATER,
			Constant.BLACK_WOODEN_WALL, Constant.DEFAULT_IMAGE };
	/**
	 * Index-aligned with BACKGROUNDS; the default maps to the same drawable as the green-orange
	 * gradient, so bgnew alone can't tell those two apart.
	 */
	static final int[] DRAWABLES = { R.drawable.woodenbg, R.drawable.centerbrightbg, R.drawable.bgnew,
			R.drawable.blueseabg, R.drawable.deepbluesea, R.drawable.blackwoodenbg, R.drawable.bgnew };

	private final Application app = RuntimeEnvironment.getApplication();

	private static MainActivity lockScreen() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void touch(MainActivity activity, int action, int rawX, int rawY) {
		// Events are created with no location offset, so both getX and getRawX report the
		// coordinates given here.
		activity.lock1.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0));
	}

	/** Touches the big icon, then drags it to dx, dy from the end position and returns what started. */
	private static Intent dragTo(MainActivity activity, Function<AnimationPosition, Position> end, int dx, int dy) {
		touch(activity, MotionEvent.ACTION_DOWN, 160, 374);
		Position p = end.apply(activity.animationposition);
		touch(activity, MotionEvent.ACTION_MOVE, p.x + dx, p.y + dy);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The x offset that an animation ends at. */
	private static float endX(Animation animation) {
		Transformation transformation = new Transformation();
		// A 48 by 48 view inside a 320 by 470 parent, so relative deltas resolve to pixels.
		animation.initialize(48, 48, 320, 470);
		// The first call fixes the start time at 0, so the second, at the full duration, yields
		// the final transformation.
		animation.getTransformation(0, transformation);
		animation.getTransformation(animation.getDuration(), transformation);
		float[] values = new float[9];
		transformation.getMatrix().getValues(values);
		// Positive means the view ends slid right, negative left, zero where it began.
		return values[Matrix.MTRANS_X];
	}

	private void storeBackground(String value) {
		// commit rather than apply, so the value is written before the next activity reads it.
		app.getSharedPreferences(Constant.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
				.putString(Constant.IMAGE_PATH, value).commit();
	}

	@Test
	public void opensFromLauncherWithTimeDateIconsAndAdSlot() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		System.out.println("Lock screen shows: " + text(activity, R.id.currentTime) + "  " + text(activity, R.id.monthweek));
		assertTrue(text(activity, R.id.currentTime).matches("\\d\\d:\\d\\d"));
		// Full month name, two-digit day and four-digit year in the US locale; this assumes the
		// day doesn't change between building the activity and this line.
		assertEquals(String.format(Locale.US, "%1$tB %1$td, %1$tY", Calendar.getInstance()), text(activity, R.id.monthweek));
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertTrue(activity.lock1.getWidth() > activity.lockright.getWidth());
		// Setting up the lock screen also starts LockScreenService, which keeps the screen-off
		// receiver registered.
		assertEquals(LockScreenService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void clockRedrawsWhileShownAndStopsAfterOnStop() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		TextView time = controller.get().findViewById(R.id.currentTime);
		time.setText("stale");
		// 1100 ms of main-looper time must be enough for the clock to redraw and replace the text.
		shadowMainLooper().idleFor(Duration.ofMillis(1100));
		assertNotEquals("stale", time.getText().toString());

		// After onStop no redraw may still be scheduled, so the stale text survives the same wait.
		controller.pause().stop();
		time.setText("stale");
		shadowMainLooper().idleFor(Duration.ofMillis(1100));
		assertEquals("stale", time.getText().toString());
	}

	@Test
	public void backgroundFollowsStoredChoice() throws Exception {
		for (int i = 0; i < BACKGROUNDS.length; i++) {
			// Each choice needs a fresh activity, because the background is read while the
			// activity is set up.
			storeBackground(BACKGROUNDS[i]);
			assertEquals(BACKGROUNDS[i], DRAWABLES[i], shadowOf(lockScreen().rl.getBackground()).getCreatedFromResId());
		}

		File picture = File.createTempFile("picture", ".png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		storeBackground(picture.getPath());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Drawable fromFile = controller.get().rl.getBackground();
		// -1 means the drawable came from no resource, so it was decoded from the file.
		assertEquals(-1, shadowOf(fromFile).getCreatedFromResId());

		// a file that is gone leaves the background as it is
		picture.delete();
		// A pause and resume cycle must keep the same Drawable object although the stored path no
		// longer exists.
		controller.pause().resume();
		assertSame(fromFile, controller.get().rl.getBackground());
	}

	@Test
	public void touchSlidesIconsOutAndLeftEndOpensMessagingWithSound() {
		// Any media source gets a 150 ms length and no preparation delay, so the unlock sound can
		// start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		MainActivity activity = lockScreen();
		// Offsets of 10, 20 from the left end's absolute position still count as reaching it.
		Intent started = dragTo(activity, AnimationPosition::getAbsoluteLeftEndPosition, 10, 20);

		assertTrue(endX(activity.lockright.getAnimation()) > 0);
		assertTrue(endX(activity.lockleft.getAnimation()) < 0);
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertEquals("vnd.android-dir/mms-sms", started.getType());
		assertTrue(activity.mp.isPlaying());
		// Reaching an end clears the shared thread-running flag; a drag that fires nothing leaves
		// it set, as dragOffLimitsFiresNothing checks.
		assertFalse(SetThreadRunning.getInstance().getsetthreadrunningStatus());
	}

	@Test
	public void rightEndOpensContacts() {
		// A negative x offset keeps the move inside the right limit, past which the icon is sent
		// home instead.
		Intent started = dragTo(lockScreen(), AnimationPosition::getAbsoluteRightEndPosition, -4, 20);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Contacts.CONTENT_TYPE, started.getType());
	}

	@Test
	public void upperEndGoesHome() {
		Intent started = dragTo(lockScreen(), AnimationPosition::getAbsoluteUpperEndPosition, 10, 20);
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void releaseSlidesIconsBackAndSnapsLockHome() {
		MainActivity activity = lockScreen();
		LayoutParams lp = (LayoutParams) activity.lock1.getLayoutParams();
		int homeLeft = lp.leftMargin, homeTop = lp.topMargin;
		// 60 below the upper end stops short of it, so nothing starts and the icon follows the
		// finger.
		assertNull(dragTo(activity, AnimationPosition::getAbsoluteUpperEndPosition, 0, 60));
		// While dragged, the icon's left margin tracks the touch x minus 48.
		assertEquals(activity.animationposition.getAbsoluteUpperEndPosition().x - 48, lp.leftMargin);

		touch(activity, MotionEvent.ACTION_UP, 150, 300);
		assertEquals(0f, endX(activity.lockright.getAnimation()), 0f);
		assertEquals(0f, endX(activity.lockleft.getAnimation()), 0f);
		assertEquals(homeLeft, lp.leftMargin);
		assertEquals(homeTop, lp.topMargin);
		// the drag hid the hints; release shows them again for the next touch
		for (View hint : new View[] { activity.lockleft, activity.lockright, activity.lockdown })
			assertEquals(View.VISIBLE, hint.getVisibility());
	}

	@Test
	public void dragOffLimitsFiresNothing() {
		MainActivity activity = lockScreen();
		LayoutParams lp = (LayoutParams) activity.lock1.getLayoutParams();
		int homeLeft = lp.leftMargin;
		touch(activity, MotionEvent.ACTION_DOWN, 160, 374);
		touch(activity, MotionEvent.ACTION_MOVE, 150, 300);
		// below the bottom limit the icon stays put; past the right limit, even inside the right
		// end's box, it goes home
		touch(activity, MotionEvent.ACTION_MOVE, 150, 460);
		// 150 - 48 is the margin left by the earlier move to 150, 300; the move below the limit
		// didn't change it.
		assertEquals(150 - 48, lp.leftMargin);
		touch(activity, MotionEvent.ACTION_MOVE, 280, 350);
		// 280 is past the right limit, so the icon snaps back to its home margin and no end fires.
		assertEquals(homeLeft, lp.leftMargin);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(SetThreadRunning.getInstance().getsetthreadrunningStatus());
	}
}
