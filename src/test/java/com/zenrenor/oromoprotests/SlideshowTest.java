/*
 * Parameterised Robolectric tests that open each slideshow screen by tapping its menu button. They
 * then check the screen's title, its two AnimationDrawables, its MediaPlayer and its interstitial
 * count. openFromMenu runs before every test and leaves the controller, the screen and both
 * drawables in fields for the test. The player is read from the screen's private field gadda.
 */
package com.zenrenor.oromoprotests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 2 to 6: each menu button opens its slideshow screen, and the controls that all four share. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SlideshowTest {

	/**
	 * One row per screen: button id, activity class, title, number of slow frames, and
	 * interstitials shown. {1}, the class, names each run; for example, Miidhaman has 4 slides and
	 * one interstitial.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
	public static Collection<Object[]> screens() {
		return Arrays.asList(new Object[][] {
				{ R.id.hirmaattota, Activity1.class, "Mormii kanarratti kan Hirmaatan", 15, 0 },
				{ R.id.button1, Miidhaman.class, "Mormii kanarratti kan Miidhaman", 4, 1 },
				{ R.id.Button03, Balaaleffatan.class, "Gocha Suukanneessaa kana kan Balaaleffatan", 7, 1 },
				{ R.id.Button01, Wareegaman.class, "Mormiicharratti kan Wareegaman", 8, 1 } });
	}

	private final int button;
	private final Class<?> screenClass;
	private final String title;
	private final int slides;
	private final int interstitials;
	private ActivityController<? extends Activity> controller;
	private Activity screen;
	private AnimationDrawable fast;
	private AnimationDrawable slow;

	public SlideshowTest(int button, Class<?> screenClass, String title, int slides, int interstitials) {
		this.button = button;
		this.screenClass = screenClass;
		this.title = title;
		this.slides = slides;
		this.interstitials = interstitials;
	}

	/** Opens the screen as the app does: a tap on the menu's button, then the intent it starts. */
	@Before
	public void openFromMenu() throws Exception {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(button).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(screenClass.getName(), started.getComponent().getClassName());
		// The screen is built from the very intent the menu started, so whatever it carries
		// reaches the screen as it would in the app.
		controller = Robolectric.buildActivity(screenClass.asSubclass(Activity.class), started).setup();
		screen = controller.get();
		// myanimation holds the fast drawable of 13 frames at 500 ms each; img holds the
		// slideshow, one 10 s frame per slide.
		fast = (AnimationDrawable) ((ImageView) screen.findViewById(R.id.myanimation)).getDrawable();
		slow = (AnimationDrawable) ((ImageView) screen.findViewById(R.id.img)).getDrawable();
	}

	/**
	 * getDeclaredField sees only fields the screen class itself declares, so an inherited gadda
	 * would throw NoSuchFieldException.
	 */
	private MediaPlayer music() throws Exception {
		Field field = screenClass.getDeclaredField("gadda");
		field.setAccessible(true);
		return (MediaPlayer) field.get(screen);
	}

	private void tap(int id) {
		screen.findViewById(id).performClick();
	}

	@Test
	public void opensWithTitleSlideshowsMusicAndAds() throws Exception {
		assertEquals(title, ((TextView) screen.findViewById(R.id.textView1)).getText().toString());
		assertEquals(13, fast.getNumberOfFrames());
		assertEquals(slides, slow.getNumberOfFrames());
		for (int i = 0; i < 13; i++) {
			assertEquals(500, fast.getDuration(i));
		}
		for (int i = 0; i < slides; i++) {
			assertEquals(10000, slow.getDuration(i));
		}
		assertFalse(fast.isOneShot() || slow.isOneShot());
		assertFalse(fast.isRunning() || slow.isRunning());
		assertTrue(music().isPlaying());
		int shown = 0;
		// show logs the class name of the activity it covers, so only lines naming this screen are
		// counted and the menu's own interstitial is left out.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(InterstitialAd.TAG)) {
			shown += item.msg.contains(screenClass.getSimpleName()) ? 1 : 0;
		}
		assertEquals(interstitials, shown);
	}

	@Test
	public void startRunsBothAndLoopsAndASecondStartChangesNothing() {
		tap(R.id.startanimation);
		assertTrue(fast.isRunning() && slow.isRunning());
		// At 500 ms a frame, 1200 ms of main-looper time passes frame 1 at 500 ms and frame 2 at
		// 1000 ms, which leaves frame 2 current.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
		assertSame(fast.getFrame(2), fast.getCurrent());
		// Still frame 2 after the second tap, so a second start neither restarts nor resets the
		// animation.
		tap(R.id.startanimation);
		assertSame(fast.getFrame(2), fast.getCurrent());
		// 1200 + 5500 = 6700 ms, which is 200 ms past the 13 × 500 = 6500 ms cycle, so frame 0
		// shows again only if the animation loops.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
		assertSame(fast.getFrame(0), fast.getCurrent());
		assertTrue(slow.isRunning());
	}

	@Test
	public void stopHaltsBothAndTheMusicOnlyWhileRunning() throws Exception {
		// A stop before any start must leave the music playing.
		tap(R.id.stopanimation);
		assertTrue(music().isPlaying());
		tap(R.id.startanimation);
		tap(R.id.stopanimation);
		assertFalse(fast.isRunning() || slow.isRunning());
		assertFalse(music().isPlaying());
	}

	@Test
	public void seekBarSetsBothAlphas() {
		((SeekBar) screen.findViewById(R.id.setalpha)).setProgress(100);
		assertEquals(100, fast.getAlpha());
		assertEquals(100, slow.getAlpha());
	}

	@Test
	public void backStopsTheMusicAndCloses() throws Exception {
		screen.onBackPressed();
		assertFalse(music().isPlaying());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void recreatingTheScreenReleasesTheOldPlayer() throws Exception {
		MediaPlayer old = music();
		screen = controller.recreate().get();
		// END is the state of a released player, so the recreated screen has let go of the first
		// player while its new one plays.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
		assertTrue(music().isPlaying());
	}
}
