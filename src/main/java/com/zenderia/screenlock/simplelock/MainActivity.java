/*
 * Shows a lock screen with a large draggable lock icon, three small hint icons, a clock and date,
 * a banner ad and a saved background. Touching the icon slides the hints outward. Dragging moves
 * the icon under the finger, and reaching a corner that AnimationPosition recognises plays a
 * sound, clears the SetThreadRunning flag and opens messaging, contacts or the home screen.
 * Releasing snaps the icon home and slides the hints back. The flag is set in onCreate and
 * onResume and cleared in onStop or by a corner action; it gates the one-second clock refresh that
 * RefreshHandler drives. onCreate also registers a call-state listener, which onDestroy removes,
 * and starts LockScreenService.
 */
package com.zenderia.screenlock.simplelock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.Contacts;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;

/**
 * Every animation built below registers this activity as its listener, but only the end of the
 * current right-hint animation triggers any work, and that work is logging.
 */
public class MainActivity extends Activity implements AnimationListener {
	private final static String TAG = MainActivity.class.getSimpleName();

	ImageView lock1;

	ImageView camera1;

	ImageView message1;

	ImageView lockleft;

	ImageView lockright;

	ImageView lockup;

	ImageView lockdown;
	ImageView power;
	ImageView phonelist;
	Button passwordbutton2;
	Animation animleft;
	Animation animright;
	Animation animup;
	Animation animdown;
	RelativeLayout rl;
	/**
	 * Each corner branch clears this once it acts. The left branch clears it only after
	 * startActivity returns, so if that launch throws, the next MOVE inside the left corner tries
	 * again.
	 */
	boolean cornerActionReady = true;
	/**
	 * lp is reassigned from the lock icon on DOWN and UP, and MOVE writes margins straight into it
	 * before calling setLayoutParams.
	 */
	LayoutParams lp, lpleftimage, lprightimage, lptopimage;
	MediaPlayer mp;
	CallStateListner callstatelistner;

	Context mContext = MainActivity.this;
	SetThreadRunning setthreadrunning;
	// for managing animation path
	AnimationPosition animationposition = null;

	// to change the background
	public SharedPreferences settings;
	private String imagepath = "";

	private AdView adView;


	// layout margins for the slide to unlock icons
	int leftmargin = 0, topmargin = 0;

	/**
	 * Home position of the small hint icons, centred horizontally and placed just below the big
	 * icon's top margin.
	 */
	int leftMarginSmall = 0, topMarginSmall = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// FLAG_DISMISS_KEYGUARD asks the system to drop the keyguard while this window shows, and
		// FLAG_FORCE_NOT_FULLSCREEN keeps the status bar. A failure is only printed, and setup
		// continues.
		try {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
							| WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d(TAG, "Inside On Create");
		setContentView(R.layout.activity_main);

		// display ad for Banner
		adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());


		lock1 = (ImageView) findViewById(R.id.lock);
		rl = (RelativeLayout) findViewById(R.id.rl);

		// to check weather thread is running or stopped due to unlock
		setthreadrunning = SetThreadRunning.getInstance();
		// Set before the first updateUI in onResume, whose queued refresh only proceeds while this
		// is true.
		setthreadrunning.setthreadrunningStatus(true);

		// smaller lock icon images
		lockleft = (ImageView) findViewById(R.id.lockleft);
		lockright = (ImageView) findViewById(R.id.lockright);
		lockup = (ImageView) findViewById(R.id.lockup);
		lockdown = (ImageView) findViewById(R.id.lockdown);

		// shared preference to remember last background changes for next
		// startup of application
		settings = getSharedPreferences(
				Constant.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

		// measure the icons so that their widths are known
		lock1.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		// getWidth reports the laid-out size, which stays 0 before the first layout pass; calling
		// layout with the measured size makes the widths below usable already in onCreate.
		lock1.layout(0, 0, lock1.getMeasuredWidth(), lock1.getMeasuredHeight());

		lockright.measure(
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		lockright.layout(0, 0, lockright.getMeasuredWidth(),
				lockright.getMeasuredHeight());

		Log.d(TAG, "**Width  after setting **" + lockright.getWidth());

		Log.d(TAG, "**Width big icon" + lock1.getWidth());

		// Corner hit tests and hint end offsets all come from this object, built from the display
		// size and the small icon's width.
		animationposition = AnimationPosition.getInstance(
				getWindowManager().getDefaultDisplay().getWidth(),
				getWindowManager().getDefaultDisplay().getHeight(),
				lockright.getWidth());

		lp = (LayoutParams) lock1.getLayoutParams();

		// MediaPlayer.create returns null when it fails. Every start and the release are wrapped
		// in try blocks, so that case ends up as a caught exception instead of stopping the
		// activity.
		mp = MediaPlayer.create(MainActivity.this, R.raw.selected);

		// Centres the big icon horizontally. For example, a 480 px wide display and a 120 px icon
		// give (480 - 120) / 2 = 180.
		leftmargin = (getWindowManager().getDefaultDisplay().getWidth() - lock1
				.getWidth()) / 2;

		// Leaves one and a half icon widths above the bottom edge. An 800 px display with a 120 px
		// icon gives 800 - 180 = 620.
		topmargin = getWindowManager().getDefaultDisplay().getHeight()
				- (lock1.getWidth() + lock1.getWidth() / 2);

		// For a 60 px hint on the same 480 px display this is (480 - 60) / 2 = 210, so its centre
		// matches the big icon's centre.
		leftMarginSmall = (getWindowManager().getDefaultDisplay().getWidth() - lockright.getWidth()) / 2;

		// small icons are offset a few pixels to sit inside the bigger
		// circle of the first icon
		topMarginSmall = topmargin + 3;
		// Changes the params object the icon already holds. Layout has not run yet, so the first
		// pass uses these margins.
		lp.setMargins(leftmargin, topmargin, 0, 0);
		lpleftimage = (LayoutParams) lockleft.getLayoutParams();
		lprightimage = (LayoutParams) lockright.getLayoutParams();
		lptopimage = (LayoutParams) lockup.getLayoutParams();
		// The left, right and up hints share one start point, and lockdown keeps its layout
		// position.
		lpleftimage.setMargins(leftMarginSmall, topMarginSmall, 0, 0);
		lprightimage.setMargins(leftMarginSmall, topMarginSmall, 0, 0);
		lptopimage.setMargins(leftMarginSmall, topMarginSmall, 0, 0);
		Log.d(TAG, "Left Margin :" + leftmargin + ", top Margin :" + topmargin);

		Log.d(TAG, "***Lock1  Width" + lock1.getWidth());

		initializePhonecallReciever();
		Log.d(TAG, "*ImgPath*" + imagepath);


		// Returns true for each event it sees, so the icon keeps receiving the MOVE and UP events
		// of the same gesture.
		lock1.setOnTouchListener(new OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// cornerActionReady is a latch, so a corner action fires at most once per drag. It is
				// reset on both DOWN and UP.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					cornerActionReady = true;

					lp = (LayoutParams) v.getLayoutParams();
					Log.d(TAG,
							"Display Width :"
									+ getWindowManager().getDefaultDisplay()
											.getWidth());
					Log.d(TAG,
							"Display Height :"
									+ getWindowManager().getDefaultDisplay()
											.getHeight());

					// hint to location of lock icon
					int[] hompos2 = new int[2];
					lockright.getLocationOnScreen(hompos2);
					Log.d(TAG, "Lock right:" + hompos2[0] + ":" + hompos2[1]);

					Log.d(TAG, "icon Width :" + lock1.getWidth());
					Log.d(TAG, "***Down***");

					Log.d(TAG, "IconWidth :" + lockright.getWidth());

					// All three builders read lockright's screen position, so moving lockright
					// also shifts where the left and up hints end.
					lockup.startAnimation(getUpwardAnimation());
					lockleft.startAnimation(getLeftAnimation());
					lockright.startAnimation(getRightAnimation());

					int[] hompos = new int[2];
					lock1.getLocationOnScreen(hompos);
					Log.d(TAG, "Screen:" + hompos[0] + ":" + hompos[1]);
					lock1.getLocationInWindow(hompos);
					Log.d(TAG, "Window:" + hompos[0] + ":" + hompos[1]);

					lockright.getLocationOnScreen(hompos);
					Log.d(TAG, "Right**Screen:" + hompos[0] + ":" + hompos[1]);
					lockright.getLocationInWindow(hompos);
					Log.d(TAG, "Right**Window:" + hompos[0] + ":" + hompos[1]);
				} else {
					if (event.getAction() == MotionEvent.ACTION_UP) {

						// Animation re-entry into Right Location of Small icon

						Log.d(TAG, "***Up***");

						// shows the hints that MOVE hid, so they slide back now and out again at the
						// next touch
						lockdown.setVisibility(View.VISIBLE);
						lockright.setVisibility(View.VISIBLE);
						lockleft.setVisibility(View.VISIBLE);
						lockup.startAnimation(getUpwardAnimationReverse());
						lockleft.startAnimation(getLeftAnimationReverse());
						lockright.startAnimation(getRightAnimationReverse());

						cornerActionReady = true;
						// Puts the big icon back at the margins computed in onCreate;
						// setLayoutParams makes the change take effect.
						lp = (LayoutParams) lock1.getLayoutParams();
						lp.setMargins(leftmargin, topmargin, 0, 0);
						lock1.setLayoutParams(lp);

					}

					else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						// The up hint is not hidden here, so it stays visible while dragging.
						lockdown.setVisibility(View.INVISIBLE);
						lockright.setVisibility(View.INVISIBLE);
						lockleft.setVisibility(View.INVISIBLE);
						Log.d(TAG, "move:" + event.getAction());
						Log.d(TAG, " move x :" + (int) event.getX());
						Log.d(TAG, " move y :" + (int) event.getY());
						Log.d(TAG, " move  ABS x :" + (int) event.getRawX());
						Log.d(TAG, " move ABS  y :" + (int) event.getRawY());

						try {

							// Image is beyond range, come back to initial
							// position

							if (event.getRawX() < getWindowManager()
									.getDefaultDisplay().getWidth()
									- lock1.getWidth() / 2) {

								// To prevent drag below the bottom edge
								if (event.getRawY() < getWindowManager()
										.getDefaultDisplay().getHeight()
										- lock1.getWidth() / 2) {
									// Centres the icon on the finger. For example, rawX 300 with a
									// 120 px icon gives leftMargin 240.
									lp.leftMargin = (int) event.getRawX() - lock1.getWidth() / 2;
									lp.topMargin = (int) event.getRawY() - lock1.getHeight() / 2;
									lock1.setLayoutParams(lp);

									// The corners are tested in the order left, right, upper, and
									// the first match wins. A match while the latch is cleared
									// does nothing, so staying in a corner does not relaunch.
									if (animationposition
											.checkIfDragsToLeftCorner(
													(int) event.getRawX(),
													(int) event.getRawY())) {
										if (cornerActionReady) {

											// Stops the clock refresh chain, because the next
											// pending message will skip updateUI.
											setthreadrunning.setthreadrunningStatus(false);

											Log.d(TAG, "*****Left Position ****");

											try {
												mp.start();
											} catch (Exception e) {
												Log.d(TAG, e.toString());
												e.printStackTrace();
											}

											try {
												// ACTION_MAIN with this MIME type opens the device's
												// messaging app. CLEAR_TOP and SINGLE_TOP reuse an
												// existing instance, and NEW_TASK gives it its own
												// task.
												String SMS_MIME_TYPE = "vnd.android-dir/mms-sms";

												Intent sendIntent = new Intent(
														Intent.ACTION_MAIN);
												sendIntent
														.setType(SMS_MIME_TYPE);
												sendIntent
														.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
																| Intent.FLAG_ACTIVITY_NEW_TASK
																| Intent.FLAG_ACTIVITY_CLEAR_TOP);

												startActivity(sendIntent);
												Log.d(TAG,
														"Match Position Left"
																+ (int) event
																		.getRawX()
																+ ","
																+ (int) event
																		.getRawY());
												cornerActionReady = false;
											} catch (Exception e) {

											}

										}
									} else if (animationposition
											.checkIfDragsToRightCorner(
													(int) event.getRawX(),
													(int) event.getRawY())) {

										if (cornerActionReady) {
											Log.d(TAG,
													"*****Right Position ****");
											setthreadrunning.setthreadrunningStatus(false);
											Log.d(TAG,
													"Match Position Right"
															+ (int) event
																	.getRawX()
															+ ","
															+ (int) event
																	.getRawY());
											cornerActionReady = false;
											try {
												mp.start();
											} catch (Exception e) {
												Log.d(TAG, e.toString());
											}
											try {
												Intent intent = new Intent(
														Intent.ACTION_VIEW);
												// ACTION_VIEW with the contacts directory type opens
												// the contacts list.
												intent.setType(Contacts.CONTENT_TYPE);
												startActivity(intent);
											} catch (Exception e1) {
												e1.printStackTrace();
											}
										}
									} else if (animationposition
											.checkIfDragsToUpperCorner(
													(int) event.getRawX(),
													(int) event.getRawY())) {
										if (cornerActionReady) {
											Log.d(TAG,
													"*****Upper Position ****");
											setthreadrunning.setthreadrunningStatus(false);
											Log.d(TAG,
													"Match Position Upper :"
															+ (int) event
																	.getRawX()
															+ ","
															+ (int) event
																	.getRawY());
											cornerActionReady = false;

											try {
												mp.start();
											} catch (Exception e) {
												Log.d(TAG, e.toString());
												e.printStackTrace();
											}

											try {

												// ACTION_MAIN with CATEGORY_HOME brings up the
												// launcher.
												Intent startMain = new Intent(
														Intent.ACTION_MAIN);
												startMain
														.addCategory(Intent.CATEGORY_HOME);
												startMain
														.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												startActivity(startMain);

											} catch (Exception e) {

											}
										}
									}

								} else {
									// Below the vertical limit the event is consumed without
									// moving the icon, so it stays where the last accepted MOVE
									// left it.
									return true;
								}
							} else {

								// At or beyond the horizontal limit, the home margins are written
								// into the params.
								lp = (LayoutParams) lock1.getLayoutParams();
								lp.setMargins(leftmargin, topmargin, 0, 0);

							}

						} catch (Exception e) {
							// Any failure during a MOVE is printed, and the event still counts as
							// handled.
							e.printStackTrace();
						}

					}

				}

				return true;
			}

		});
		startService(new Intent(this, LockScreenService.class));
	}

	/**
	 * Returns true without inflating a menu, so the menu has no items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onAttachedToWindow() {
		Log.d(TAG, "Inside On Attached to Window ");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "Inside On Start");

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d(TAG, "Inside OnRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "Inside On Resume");
		// Setting the flag before updateUI restarts the clock refresh chain that onStop or a
		// corner action ended.
		setthreadrunning.setthreadrunningStatus(true);
		updateUI();


		// get imagepath from shared preference
		settings = getSharedPreferences(Constant.SHARED_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// A missing key falls back to DEFAULT_IMAGE, which maps to the same drawable as the
		// green-orange gradient.
		imagepath = settings.getString(Constant.IMAGE_PATH, Constant.DEFAULT_IMAGE);
		Log.d(TAG, "*ImgPath*" + imagepath);

		// use static image for named backgrounds, otherwise load the file
		if (imagepath.equals(Constant.BROWN_WOODEN_WALL)) {
			rl.setBackgroundResource(R.drawable.woodenbg);
		} else if (imagepath.equals(Constant.GRADIENT_CENTRE_GLOW)) {
			rl.setBackgroundResource(R.drawable.centerbrightbg);
		} else if (imagepath.equals(Constant.GRADIENT_GREEN_ORANGE)) {
			rl.setBackgroundResource(R.drawable.bgnew);
		} else if (imagepath.equals(Constant.BLUE_SEA_BACKGROUND)) {
			rl.setBackgroundResource(R.drawable.blueseabg);
		} else if (imagepath.equals(Constant.DEEP_INSIDE_BLUE_WATER)) {
			rl.setBackgroundResource(R.drawable.deepbluesea);
		} else if (imagepath.equals(Constant.BLACK_WOODEN_WALL)) {
			rl.setBackgroundResource(R.drawable.blackwoodenbg);

		} else if (imagepath.equals(Constant.DEFAULT_IMAGE)) {
			rl.setBackgroundResource(R.drawable.bgnew);

		} else {

			// Any value that matches no named background is treated as a file path. If that file
			// does not exist, the background is left as it was.
			try {
				File imgFile = new File(imagepath);

				if (imgFile.exists()) {

					Bitmap myBitmap = BitmapFactory.decodeFile(imgFile
							.getAbsolutePath());

					Drawable dr = new BitmapDrawable(myBitmap);

					rl.setBackgroundDrawable(dr);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		Log.d(TAG, "Inside On Pause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d(TAG, "Inside On Stop");

		// Once the flag is false, the next queued message skips updateUI, so nothing is queued
		// again and the one-second loop ends.
		setthreadrunning.setthreadrunningStatus(false);

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// frees the sound's player and stops the call-state listener that onCreate registered
		try {
			mp.release();
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
		// LISTEN_NONE removes the same listener instance that initializePhonecallReciever
		// registered.
		try {
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
					callstatelistner, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d(TAG, "Inside On Destroy");
	}

	public void gotoinbox() {

	}

	/**
	 * super is not called, so pressing Back does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Builds a 500 ms slide of the right hint from its laid-out spot by p.x pixels. fillAfter
	 * keeps it drawn at the end point until another animation starts.
	 */
	private Animation getRightAnimation() {

		// set fix point for animation end
		int[] pos = new int[2];
		lockright.getLocationOnScreen(pos);
		Log.d(TAG, "Lockright:" + pos[0] + ":" + pos[1]);
		Position p = animationposition.getRightEndAnimationPosition(
				new Position(pos[0], pos[1]), lockright.getWidth());
		animright = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, 100,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0);

		// This constructor takes pixel deltas relative to the view's own layout position, so p.x
		// works as an offset rather than an absolute coordinate.
		animright = new TranslateAnimation(0, p.x, 0, 0);

		animright.setDuration(500);
		animright.setFillAfter(true);
		animright.setAnimationListener(this);
		return animright;

	}

	/**
	 * getLocationOnScreen ignores a view animation's translation. While the layout stays the same,
	 * this computes the same offset as the forward animation and slides from it back to 0.
	 */
	private Animation getRightAnimationReverse() {
		// For Reverse take inverse positions

		animright = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, 100,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0);

		int[] pos = new int[2];
		lockright.getLocationOnScreen(pos);
		Log.d(TAG, "Lockright:" + pos[0] + ":" + pos[1]);
		Position p = animationposition.getRightEndAnimationPosition(
				new Position(pos[0], pos[1]), lockright.getWidth());
		animright = new TranslateAnimation(p.x, 0, 0, 0);

		animright.setDuration(500);
		animright.setFillAfter(true);
		animright.setAnimationListener(this);
		return animright;

	}

	/**
	 * Uses lockright's position and width, not lockleft's, to compute the left hint's offset.
	 */
	private Animation getLeftAnimation() {

		animleft = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, -100,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0);

		int[] pos = new int[2];
		lockright.getLocationOnScreen(pos);
		Log.d(TAG, "Lockright:" + pos[0] + ":" + pos[1]);
		Position p = animationposition.getLeftEndAnimationPosition(
				new Position(pos[0], pos[1]), lockright.getWidth());
		animleft = new TranslateAnimation(0, p.x, 0, 0);

		animleft.setDuration(500);
		animleft.setFillAfter(true);
		animleft.setAnimationListener(this);
		return animleft;

	}

	private Animation getLeftAnimationReverse() {

		animleft = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, -100,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0);

		int[] pos = new int[2];
		lockright.getLocationOnScreen(pos);
		Log.d(TAG, "Lockright:" + pos[0] + ":" + pos[1]);
		Position p = animationposition.getLeftEndAnimationPosition(
				new Position(pos[0], pos[1]), lockright.getWidth());
		// Runs from the left offset back to 0, mirroring getLeftAnimation.
		animleft = new TranslateAnimation(p.x, 0, 0, 0);

		animleft.setDuration(500);
		animleft.setFillAfter(true);
		animleft.setAnimationListener(this);
		return animleft;

	}

	/**
	 * Moves vertically only, by p.y, using the same lockright reference as the other hints.
	 */
	private Animation getUpwardAnimation() {

		Log.d(TAG, "Inside On Upward Animation");
		Log.d(TAG, "IconWidth :" + lockright.getWidth());
		int[] pos = new int[2];
		lockright.getLocationOnScreen(pos);
		Log.d(TAG, "Lockright:" + pos[0] + ":" + pos[1]);
		Position p = animationposition.getUpperEndAnimationPosition(
				new Position(pos[0], pos[1]), lockright.getWidth());

		animup = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, -100);

		animup = new TranslateAnimation(0, 0, 0, p.y);

		animup.setDuration(500);
		animup.setFillAfter(true);
		animup.setAnimationListener(this);
		return animup;

	}

	private Animation getUpwardAnimationReverse() {

		int[] pos = new int[2];
		lockright.getLocationOnScreen(pos);
		Log.d(TAG, "Lockright:" + pos[0] + ":" + pos[1]);
		Position p = animationposition.getUpperEndAnimationPosition(
				new Position(pos[0], pos[1]), lockright.getWidth());

		animup = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, -100);

		// Runs from p.y back to 0, which undoes the upward slide.
		animup = new TranslateAnimation(0, 0, p.y, 0);

		animup.setDuration(500);
		animup.setFillAfter(true);
		animup.setAnimationListener(this);
		return animup;
	}

	/**
	 * Unlike the others, this uses a fixed 100 px downward offset.
	 */
	private Animation getDownwardAnimation() {
		animdown = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
				0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, -100);

		animdown = new TranslateAnimation(0, 0, 0, 100);

		animdown.setDuration(500);
		animdown.setFillAfter(true);
		animdown.setAnimationListener(this);
		return animdown;

	}

	private Animation getDownwardAnimationReverse() {
		animdown = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
				0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.ABSOLUTE, -100);

		// Runs from 100 px back to 0.
		animdown = new TranslateAnimation(0, 0, 100, 0);

		animdown.setDuration(500);
		animdown.setFillAfter(true);
		animdown.setAnimationListener(this);
		return animdown;

	}

	/**
	 * Compares by identity with animright, which always holds the most recently built right-hint
	 * animation, forward or reverse.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

		if (animation == animright) {
			Log.d(TAG, "Animation Ends");
			int hompos[] = new int[2];
			lock1.getLocationOnScreen(hompos);
			Log.d(TAG, "Screen:" + hompos[0] + ":" + hompos[1]);
			lock1.getLocationInWindow(hompos);
			Log.d(TAG, "Window:" + hompos[0] + ":" + hompos[1]);

			lockright.getLocationOnScreen(hompos);
			Log.d(TAG, "Right**Screen:" + hompos[0] + ":" + hompos[1]);
			lockright.getLocationInWindow(hompos);
			Log.d(TAG, "Right**Window:" + hompos[0] + ":" + hompos[1]);

		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Created while the activity is constructed, so it runs on that thread's looper and can touch
	 * views.
	 */
	class RefreshHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {

			// While the status is false, the message is dropped and the refresh chain stops.
			if (setthreadrunning.getsetthreadrunningStatus()) {
				updateUI();
			}
		}

		/**
		 * Removing pending what=0 messages first leaves at most one refresh queued. Repeated
		 * updateUI calls, such as one per onResume, therefore do not stack up.
		 */
		public void sleep(long delay) {
			Log.d("Hanldler Sleep", "Sleep");
			this.removeMessages(0);

			sendMessageDelayed(obtainMessage(0), delay);
		}
	};

	RefreshHandler mredrawhandler = new RefreshHandler();

	/**
	 * Looks up both TextViews on every call and fills them from Utility's current time and date
	 * strings.
	 */
	public void setTime() {

		TextView currentTimeView = (TextView) findViewById(R.id.currentTime);
		currentTimeView.setText(Utility.getCurrentTime());

		TextView currentMonth_Day = (TextView) findViewById(R.id.monthweek);
		currentMonth_Day.setText(Utility.getCurrentDate());

	}

	public void updateUI() {

		setTime();
		// queues the next redraw, which handleMessage skips once the running status is cleared
		mredrawhandler.sleep(1000);

		Log.d(TAG, "Inside update UI");
	}

	/**
	 * The listener is kept in a field so onDestroy can unregister the same instance. A failure
	 * here is only printed, and the activity runs without call-state updates.
	 */
	public void initializePhonecallReciever() {
		try {

			TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			callstatelistner = new CallStateListner(mContext);
			TelephonyMgr.listen(callstatelistner,
					PhoneStateListener.LISTEN_CALL_STATE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
