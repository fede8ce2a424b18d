/*
 * Robolectric tests that take MainActivity through its start-up, then tap its buttons and options
 * menu items. Each test reads what the activity leaves behind: the texts in its views, the next
 * started activity from its shadow, the share intent from the chooser model, the latest toast, and
 * the log lines that InterstitialAd.show writes under its TAG.
 */
package com.zenrenor.oromoprotests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ActivityChooserModel;
import android.widget.Button;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 7 to 11: the menu screen, the introduction and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance for every test method, so each test gets its own menu screen,
	 * already taken through create, start and resume by setup().
	 */
	private final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void menuScreenShowsItsButtonsAndTheInterstitialOnce() {
		// ids and words are parallel arrays: the button at ids[i] must read words[i], so
		// R.id.button1 must read Miidhaman.
		int[] ids = { R.id.seensa, R.id.hirmaattota, R.id.button1, R.id.Button03, R.id.Button01 };
		String[] words = { "Seensa", "Hirmaattota", "Miidhaman", "Balaaleffatan", "Wareegaman" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(words[i], ((Button) menu.findViewById(ids[i])).getText().toString());
		}
		assertTrue(menu.findViewById(R.id.adView) != null);
		// InterstitialAd.show writes one line under TAG per call, so exactly one entry means the
		// menu showed its interstitial once during start-up.
		assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
	}

	@Test
	public void seensaReplacesTheMenuLayout() {
		menu.findViewById(R.id.seensa).performClick();
		assertNull(menu.findViewById(R.id.hirmaattota));
		// No activity is started. The menu screen swaps its own content, so the old buttons are
		// gone and the first child of the content frame is the new text.
		assertNull(shadowOf(menu).getNextStartedActivity());
		TextView text = (TextView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(menu.getString(R.string.diddaa_oromootaa), text.getText().toString());
	}

	@Test
	public void shareCarriesTheStoreLink() {
		// ShareActionProvider keeps the intent it was given in the chooser model for its history
		// file, so reading that model returns the intent the menu set up.
		Intent share = ActivityChooserModel.get(menu, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("App, Mormii Oromoo, Google Play Store irraa gadi buufadhaa", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.zenrenor.oromoprotests",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensTheStorePage() {
		assertTrue(shadowOf(menu).clickMenuItem(R.id.rate));
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.zenrenor.oromoprotests", rate.getDataString());
	}

	@Test
	public void feedbackOffersMailAppsOrToastsWithoutOne() {
		shadowOf(menu).clickMenuItem(R.id.feedback);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] { "feedback@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Waa'ee App #Oromoprotest", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Dhaamsa qabdan asitti barreessaa...", mail.getStringExtra(Intent.EXTRA_TEXT));

		// From here startActivity throws when nothing resolves the intent, and no mail app is
		// installed on the host, so the second tap takes the toast path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(menu).clickMenuItem(R.id.feedback);
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitClosesTheMenuScreen() {
		shadowOf(menu).clickMenuItem(R.id.exit);
		assertTrue(menu.isFinishing());
	}
}
