/*
 * Drives the app by hand under Robolectric. main runs the single run test, which launches
 * MainActivity, replays the taps on whichever screen is on top, and prints that screen after each
 * tap. run keeps a stack of open screens: it pushes one for each started intent that names a
 * component and pops finished ones. The ads and toasts counters last across show calls, so each ad
 * line and toast prints once.
 */
package com.zenrenor.oromoprotests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActivityChooserModel;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches MainActivity under Robolectric, the Android host here, plays the taps given
 * in the system property "taps" (comma-separated) and prints what the screen shows after each.
 * A tap is a view id name, an options menu item (share, rate, feedback, exit), setalpha=N for the
 * seek bar, or back. Not a test: surefire leaves it out; README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		// Running through JUnitCore puts the class under RobolectricTestRunner, which provides the
		// Android host; any failure sets exit status 1.
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Robolectric's main thread never ends by itself.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Toasts already reported; show prints only when the count rises past it.
	 */
	private int toasts;
	/**
	 * Index of the first interstitial log line not yet printed.
	 */
	private int ads;

	@Test
	public void run() throws Exception {
		Deque<Activity> screens = new ArrayDeque<Activity>();
		screens.push(Robolectric.buildActivity(MainActivity.class).setup().get());
		show(screens.peek());
		// An unset property splits into one empty string, which is skipped; -Dtaps=seensa,back
		// gives two taps.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			Activity screen = screens.peek();
			System.out.println("> " + tap);
			// Only the part before '=' is looked up, so setalpha=50 resolves setalpha; an unknown
			// name gives 0.
			int id = screen.getResources().getIdentifier(tap.split("=")[0], "id", screen.getPackageName());
			if (tap.equals("back")) {
				screen.onBackPressed();
			} else if (tap.startsWith("setalpha=")) {
				((SeekBar) screen.findViewById(id)).setProgress(Integer.parseInt(tap.substring(9)));
			} else if (id != 0 && screen.findViewById(id) != null) {
				screen.findViewById(id).performClick();
			} else if (id != 0) {
				shadowOf(screen).clickMenuItem(id);
				// Share starts nothing, so its intent is read back from the chooser model.
				if (id == R.id.share) {
					System.out.println("  share intent: " + describe(ActivityChooserModel.get(screen,
							ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent()));
				}
			} else {
				throw new IllegalArgumentException("no view or menu item named " + tap);
			}
			// Runs work posted to the main looper, such as an interstitial's load callback, before
			// the results are read.
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(screen).getNextStartedActivity();
			if (started != null) {
				System.out.println("  started: " + describe(started));
				// A chooser or market intent has no component, so it is only printed; an explicit
				// one becomes the new top screen.
				if (started.getComponent() != null) {
					screens.push(Robolectric.buildActivity(
							Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
							.setup().get());
				}
			}
			// Finished screens are popped from the top, so back on a slideshow returns to the
			// menu, while exit on the menu can empty the stack and end the run.
			while (!screens.isEmpty() && screens.peek().isFinishing()) {
				System.out.println("  closed " + screens.pop().getClass().getSimpleName());
			}
			if (screens.isEmpty()) {
				return;
			}
			show(screens.peek());
		}
	}

	private void show(Activity screen) throws Exception {
		StringBuilder line = new StringBuilder(screen.getClass().getSimpleName() + ":");
		words((ViewGroup) screen.findViewById(android.R.id.content), line);
		for (int id : new int[] { R.id.myanimation, R.id.img }) {
			ImageView view = (ImageView) screen.findViewById(id);
			if (view != null) {
				AnimationDrawable animation = (AnimationDrawable) view.getDrawable();
				line.append(" | animation ").append(screen.getResources().getResourceEntryName(id))
						.append(animation.isRunning() ? " running" : " stopped").append(", alpha ")
						.append(animation.getAlpha());
			}
		}
		try {
			Field music = screen.getClass().getDeclaredField("gadda");
			music.setAccessible(true);
			line.append(((MediaPlayer) music.get(screen)).isPlaying() ? " | music playing" : " | music stopped");
		} catch (NoSuchFieldException none) {
			// the menu screen has no music
		}
		System.out.println(line);
		List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag(InterstitialAd.TAG);
		for (; ads < shown.size(); ads++) {
			System.out.println("  ad: " + shown.get(ads).msg);
		}
		// Only the latest toast's text can be read, so several toasts between two calls print as
		// one.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Appends the words of each TextView and Button, in layout order. */
	private static void words(View view, StringBuilder line) {
		if (view instanceof TextView) {
			line.append(" [").append(((TextView) view).getText()).append("]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				words(((ViewGroup) view).getChildAt(i), line);
			}
		}
	}

	/**
	 * Starts from the short class name, or from the action when there is no component. Extra keys
	 * are cut after their last dot, so android.intent.extra.EMAIL becomes EMAIL; a nested Intent
	 * is described in braces.
	 */
	private static String describe(Intent intent) {
		StringBuilder text = new StringBuilder(intent.getComponent() != null
				? intent.getComponent().getShortClassName() : intent.getAction());
		if (intent.getDataString() != null) {
			text.append(" ").append(intent.getDataString());
		}
		if (intent.getType() != null) {
			text.append(" type ").append(intent.getType());
		}
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				text.append(", ").append(key.substring(key.lastIndexOf('.') + 1)).append("=")
						.append(value instanceof Intent ? "{" + describe((Intent) value) + "}"
								: value instanceof String[] ? Arrays.toString((String[]) value) : value);
			}
		}
		return text.toString();
	}
}
