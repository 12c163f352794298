/*
 * Checks that UnityMainActivity passes its lifecycle, results, focus, configuration and input
 * events on to both ChannelInterface and UnityPlayer, by matching log prefixes from the two stubs.
 * It also checks that Showlog switches UnityMainActivity.log on and off.
 */
package com.alvitia.qyj3d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** Jobs 18 and 19: what reaches the channel SDK and the Unity player, and Showlog. */
@RunWith(RobolectricTestRunner.class)
public class ForwardingTest extends GameTestBase {

	@Test
	public void lifecycleAndEventsReachTheChannelAndThePlayer() {
		// setup() runs create, start and resume, so those calls are already logged before the
		// later events.
		ActivityController<UnityMainActivity> controller = Robolectric.buildActivity(UnityMainActivity.class).setup();
		UnityMainActivity activity = controller.get();
		controller.newIntent(new Intent("open"));
		shadowOf(activity).callOnActivityResult(7, 1, new Intent());
		controller.windowFocusChanged(true);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		long now = SystemClock.uptimeMillis();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		// This constructor makes an ACTION_MULTIPLE event carrying the text "ab".
		activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// destroy is expected to reach the player as quit.
		controller.pause().stop().restart().destroy();

		List<String> channel = logs("ChannelInterface");
		// Only prefixes are matched, since the stubs add the intent, configuration or event text
		// after the name.
		for (String call : Arrays.asList("onCreate", "onStart", "onResume", "onNewIntent", "onActivityResult 7 1",
				"onWindowFocusChanged true", "onPause", "onStop", "onRestart", "onDestroy"))
			assertTrue(call, channel.stream().anyMatch(msg -> msg.startsWith(call)));
		List<String> player = logs("UnityPlayer");
		// Key and touch events are matched by the start of their own toString text.
		for (String call : Arrays.asList("start", "resume", "windowFocusChanged true", "configurationChanged",
				"injectEvent KeyEvent { action=ACTION_DOWN", "injectEvent KeyEvent { action=ACTION_UP",
				"injectEvent KeyEvent { action=ACTION_MULTIPLE", "injectEvent MotionEvent { action=ACTION_DOWN",
				"pause", "quit"))
			assertTrue(call, player.stream().anyMatch(msg -> msg.startsWith(call)));
	}

	@Test
	public void showlogTurnsTheLogOnAndOff() {
		UnityMainActivity activity = launch();
		activity.Showlog(true);
		UnityMainActivity.log("first\nsecond");
		activity.Showlog(false);
		UnityMainActivity.log("hidden");
		// One call with two lines must log a single entry with the prefix on each line. Nothing
		// may be logged after Showlog(false).
		assertEquals(Arrays.asList("fnsdk: [log]: first\nfnsdk: [log]: second"), logs(UnityMainActivity.TAG));
	}
}
