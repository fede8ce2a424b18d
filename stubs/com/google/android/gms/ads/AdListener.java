package com.google.android.gms.ads;

/**
 * Stand-in for the ad service: the callbacks that an ad hands its listener.
 */
public abstract class AdListener {
	/**
	 * The library's AdListener also has callbacks for failed loads and for opening and closing
	 * ads; only this one exists here.
	 */
	public void onAdLoaded() {
	}
}
