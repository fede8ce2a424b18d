package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the ad service: a full-screen ad that loads at once, without any network, and is
 * delivered on the main thread. show() only logs, and uses the ad up.
 */
public class InterstitialAd {
	public static final String TAG = "InterstitialAd";

	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Only logs here, which the tests count; the library shows a full-screen ad.
	 */
	public void show() {
		loaded = false;
		Log.i(TAG, "shown over " + context.getClass().getSimpleName() + " for " + adUnitId);
	}
}
