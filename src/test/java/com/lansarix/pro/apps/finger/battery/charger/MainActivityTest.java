/*
 * Robolectric tests that launch MainActivity and check its scanner screen through view shadows.
 * Time moves only through idle, which runs the main looper in 5 ms slices while frames are paused,
 * so each timed step and scan-line frame fires in order. launchWithSound sets up media info and
 * records each MediaPlayer the activity creates in players, so tests can reach the newest one. Ad
 * calls are read back from log entries under the StartAppAd tag, in the order they were logged.
 */
package com.lansarix.pro.apps.finger.battery.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	/**
	 * Filled by the create listener in launchWithSound; JUnit builds a fresh test instance per
	 * test, so the list holds only this test's players, and its last entry is the most recently
	 * created one.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	// The scan line restarts itself while held: frames must not move the clock on their own
	@Before
	public void runFramesOnlyAsTheClockMoves() {
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * Rounds up to whole 5 ms slices, so idle(100) makes 20 calls and idle(7) moves the clock 10
	 * ms; zero or a negative value moves nothing.
	 */
	private static void idle(long ms) {
		for (long step = 0; step < ms; step += 5) {
			ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Yields the drawable resource the ImageView was built from; the cast means id must name an
	 * ImageView.
	 */
	private static int shown(MainActivity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static int levelVisibility(MainActivity activity) {
		return activity.findViewById(R.id.seekbarImg1).getVisibility();
	}

	/**
	 * The touch lands at (10, 10) with down time and event time 0 and goes through
	 * dispatchTouchEvent, so the scanner's touch handling sees it as a real touch would.
	 */
	private static void touch(MainActivity activity, int action) {
		activity.findViewById(R.id.scanner).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	/**
	 * ShadowLog keeps entries for the whole test, so callers that want only later calls must clear
	 * it first.
	 */
	private static List<String> adCalls() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd")) {
			calls.add(item.msg);
		}
		return calls;
	}

	/**
	 * The media info gives every source a 60000 ms duration and no preparation delay; both hooks
	 * are set before the activity is built so players made during setup are captured too.
	 */
	private MainActivity launchWithSound() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Each 100 ms of idle must advance the level image one step, level_1 through level_4, with it
	 * still visible.
	 */
	private static void assertLevelSteps(MainActivity activity) {
		int[] levels = { R.drawable.level_1, R.drawable.level_2, R.drawable.level_3, R.drawable.level_4 };
		for (int level : levels) {
			idle(100);
			assertEquals(View.VISIBLE, levelVisibility(activity));
			assertEquals(level, shown(activity, R.id.seekbarImg1));
		}
	}

	private static void assertReleased(MainActivity activity) {
		assertEquals(View.INVISIBLE, levelVisibility(activity));
		assertEquals(R.drawable.box_red, shown(activity, R.id.scanner));
		assertEquals(R.drawable.red_thumb, shown(activity, R.id.print_icon));
		assertNull(activity.findViewById(R.id.scan_line).getAnimation());
		assertEquals("Battery is not Fully Charged Yet....", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void launchShowsRedScannerFullScreenAndResumesAd() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling 500 ms lets posted startup work run before the window and views are checked.
		idle(500);
		Window window = activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.box_red, shown(activity, R.id.scanner));
		assertEquals(R.drawable.red_thumb, shown(activity, R.id.print_icon));
		assertEquals(View.INVISIBLE, levelVisibility(activity));
		assertTrue(adCalls().containsAll(List.of("created", "onResume")));
	}

	@Test
	public void holdTurnsScannerGreenPlaysSoundScansAndStepsLevel() {
		MainActivity activity = launchWithSound();
		idle(1000);
		touch(activity, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.box_green, shown(activity, R.id.scanner));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.print_icon).getVisibility());
		assertEquals(R.drawable.green_thumb, shown(activity, R.id.print_icon));
		assertTrue(players.get(players.size() - 1).isPlaying());
		// Repeat count 0 means the scan animation is not set to repeat by itself.
		assertEquals(0, activity.findViewById(R.id.scan_line).getAnimation().getRepeatCount());
		assertLevelSteps(activity);
	}

	@Test
	public void levelRunsDownAfterAboutEightAndAHalfSecondsWithoutTouch() {
		// The check_flag extra starts the level without any touch; it is still visible at 8000 ms
		// and hidden by 9000 ms.
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("check_flag", true);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		idle(8000);
		assertEquals(View.VISIBLE, levelVisibility(activity));
		idle(1000);
		assertEquals(View.INVISIBLE, levelVisibility(activity));
	}

	@Test
	public void eachReleaseStopsSoundAndResets() {
		MainActivity activity = launchWithSound();
		// Two holds in a row show that a release resets enough for the next hold to behave the
		// same; the player is taken before release so its stopped state can be checked.
		for (int hold = 0; hold < 2; hold++) {
			touch(activity, MotionEvent.ACTION_DOWN);
			idle(2500);
			MediaPlayer player = players.get(players.size() - 1);
			touch(activity, MotionEvent.ACTION_UP);
			assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
			assertReleased(activity);
		}
		touch(activity, MotionEvent.ACTION_DOWN);
		// After a 10 second hold, release adds no toast, so the shown toast count stays equal.
		idle(10000);
		int toasts = ShadowToast.shownToastCount();
		touch(activity, MotionEvent.ACTION_UP);
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void releaseWorksWhenTheSoundCouldNotBeMade() {
		// No media info provider is set here, so the release path is checked without a working
		// sound.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		touch(activity, MotionEvent.ACTION_DOWN);
		idle(500);
		touch(activity, MotionEvent.ACTION_UP);
		assertReleased(activity);
	}

	@Test
	public void checkFlagStepsLevelWithoutTouch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("check_flag", true);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		assertLevelSteps(controller.get());
		controller.pause().stop().destroy();
		// Idling after destroy leaves the level image at level_4, so no step runs on after
		// teardown.
		idle(100);
		assertEquals(R.drawable.level_4, shown(controller.get(), R.id.seekbarImg1));
	}

	@Test
	public void backFinishesAndTellsTheAd() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Clearing the log drops the created and onResume entries, leaving only the calls made
		// from back press onward.
		ShadowLog.clear();
		controller.get().onBackPressed();
		controller.pause();
		assertTrue(controller.get().isFinishing());
		assertEquals(List.of("onBackPressed", "onPause"), adCalls());
	}

}
