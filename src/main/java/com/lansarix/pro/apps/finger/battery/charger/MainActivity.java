/*
 * Runs a full-screen touch scanner. Pressing the scanner box turns it green, starts a moving scan
 * line with a sound, and sets the shared charging flag. While that flag is set, a 100 ms handler
 * loop cycles a four-image level indicator and counts down until it clears the flag itself. The
 * scan-line listener restarts the line after each pass while charging lasts and counts passes in
 * charge_count. Releasing the finger clears charging at once, resets the red look, and checks that
 * count. Ad lifecycle calls are forwarded to a StartAppAd instance.
 */
package com.lansarix.pro.apps.finger.battery.charger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

public class MainActivity extends Activity
{

	ImageView ScanLine, PrintIcon, scanner, info;

	Typeface tf;

	Boolean checkStatus = true;
	private ProgressDialog dialog;
	SeekBar seek;
	RelativeLayout rl_ad;

	double checker;
	Boolean check = false;
	private StartAppAd startAppAd;
	Boolean check_flag = false;
	private LinearLayout adLayout;

	ImageView levelIndicator;
	/**
	 * count and ms form a two-level countdown for animate(): ms runs down from 20 per tick, and
	 * each time it drops below zero, count drops by one.
	 */
	int count = 0, ms = 0, levelStep = 0;
	/**
	 * Static, so its value outlives one activity instance. It starts true with count 0, so the
	 * first tick drops count to -1 and the second tick clears it.
	 */
	public static Boolean charging = true;
	private MediaPlayer mediaPlayer;
	TextView btnDismiss;
	public static String sign;
	double counter;
	private Boolean touch_check = true;
	/**
	 * Number of completed scan-line passes, read and reset on finger release.
	 */
	int charge_count = 0;
	/**
	 * Carries the self-rescheduling animate() loop; onDestroy removes every pending post on it.
	 */
	private final Handler h = new Handler();

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		initAds();

		// getExtras() is null when the intent has no extras; the catch then leaves check_flag
		// false.
		try {
			check_flag = getIntent().getExtras().getBoolean("check_flag");
		} catch (Exception e) {

		}

		ScanLine = findViewById(R.id.scan_line);
		PrintIcon = findViewById(R.id.print_icon);
		scanner = findViewById(R.id.scanner);
		levelIndicator = findViewById(R.id.seekbarImg1);
		AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate);

		animate();

		final Animation moveAnim = AnimationUtils.loadAnimation(this,
				R.drawable.move_anim);
		moveAnim.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// With count 4 and ms 0, count hits -1 on ticks 1, 22, 43, 64 and 85, so animate()
				// clears charging on tick 86, about 8.6 s later.
				count = 4;
				ms = 0;
				charging = true;
				levelIndicator.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Toast.makeText(getApplicationContext(), "Repeat Method",
						Toast.LENGTH_SHORT).show();
				Log.e("Repeat Method", "Repeat Method");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.e("Animation End", "Animation End");
				// The line restarts only while charging, so passes stop once animate() clears the
				// flag.
				charge_count++;
				if (charging) {
					ScanLine.startAnimation(moveAnim);
					playSound(R.raw.scanning);

				}
			}

		});
		// Same reset as onAnimationStart, so a true check_flag starts the indicator without a
		// touch.
		if (check_flag) {
			count = 4;
			ms = 0;
			charging = true;
			levelIndicator.setVisibility(View.VISIBLE);
		}

		scanner.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (touch_check) {
					scanner.setImageResource(R.drawable.box_green);
					PrintIcon.setVisibility(View.VISIBLE);

					ScanLine.bringToFront();
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						PrintIcon.setImageResource(R.drawable.green_thumb);
						playSound(R.raw.scanning);
						ScanLine.startAnimation(moveAnim);
						// Repetition comes from onAnimationEnd restarting the animation, not from
						// a repeat count.
						moveAnim.setRepeatCount(0);
						check = false;
						checkStatus = false;
						break;

					case MotionEvent.ACTION_UP:
						Log.e("Action up", "Action up");
						checkStatus = false;
						// Non-null only while a sound is playing, because the completion listener
						// nulls it.
						if (mediaPlayer != null) {
							mediaPlayer.stop();
						}
						charging = false;
						levelStep = 0;
						levelIndicator.setVisibility(View.INVISIBLE);
						scanner.setImageResource(R.drawable.box_red);
						PrintIcon.setImageResource(R.drawable.red_thumb);
						ScanLine.clearAnimation();

						// Fewer than nine passes counts as an early release; both branches zero
						// the count so the next press starts fresh.
						if (charge_count < 9) {
							Toast.makeText(getApplicationContext(),
									"Battery is not Fully Charged Yet....",
									Toast.LENGTH_SHORT).show();
							charge_count = 0;
						} else {
							charge_count = 0;
						}

					}
					// Consuming ACTION_DOWN is what lets this view receive the later ACTION_UP.
					return true;
				}
				return false;
			}
		});
	}

	// Advances the level indicator every 100 ms and reschedules itself
	private void animate() {
		h.postDelayed(new Runnable() {
			@Override
			public void run() {

				if (charging) {

					ms--;
					if (count < 0) {
						charging = false;
					} else {
						if (ms < 0) {
							ms = 20;
							count--;
						}
						// Adding 8 per tick changes the image every tick, cycling level_1 to
						// level_4 three times before 96 resets to 0.
						levelStep = levelStep + 8;
						if (levelStep == 8) {
							levelIndicator.setImageResource(R.drawable.level_1);
						} else if (levelStep == 16) {
							levelIndicator.setImageResource(R.drawable.level_2);
						} else if (levelStep == 24) {
							levelIndicator.setImageResource(R.drawable.level_3);
						} else if (levelStep == 32) {
							levelIndicator.setImageResource(R.drawable.level_4);
						} else if (levelStep == 40) {
							levelIndicator.setImageResource(R.drawable.level_1);
						} else if (levelStep == 48) {
							levelIndicator.setImageResource(R.drawable.level_2);
						} else if (levelStep == 56) {
							levelIndicator.setImageResource(R.drawable.level_3);
						} else if (levelStep == 64) {
							levelIndicator.setImageResource(R.drawable.level_4);
						} else if (levelStep == 72) {
							levelIndicator.setImageResource(R.drawable.level_1);
						} else if (levelStep == 80) {
							levelIndicator.setImageResource(R.drawable.level_2);
						} else if (levelStep == 88) {
							levelIndicator.setImageResource(R.drawable.level_3);
						} else if (levelStep == 96) {
							levelIndicator.setImageResource(R.drawable.level_4);
							levelStep = 0;
						}

					}
				} else {
					// Resetting here makes the next charge begin at level_1.
					levelStep = 0;
					levelIndicator.setVisibility(View.INVISIBLE);
				}
				// Rescheduling is unconditional, so the loop runs until onDestroy removes it.
				animate();
			}
		}, 100);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Restores the idle red look each time the activity becomes visible.
		scanner.setImageResource(R.drawable.box_red);
		PrintIcon.setImageResource(R.drawable.red_thumb);

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes all callbacks and messages, ending the animate() loop.
		h.removeCallbacksAndMessages(null);
	}

	// Music Section
	public void playSound(int sound) {
		try {
			mediaPlayer = new MediaPlayer();
			// create returns a prepared player, or null on failure; the resulting exception is
			// caught below and the sound is skipped.
			mediaPlayer = MediaPlayer.create(this, sound);
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {

					mp.stop();
					mp.release();
					// Nulling after release keeps ACTION_UP from calling stop on a released
					// player.
					mediaPlayer = null;
				}
			});
		} catch (Exception e) {

		}
	}

	/** Method to initialize Ads */
	private void initAds() {

		startAppAd = new StartAppAd(this);
		startAppAd.onResume();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause to the ad library so it follows the activity lifecycle.
		startAppAd.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		initAds();
		startAppAd.onResume();

	}

}
