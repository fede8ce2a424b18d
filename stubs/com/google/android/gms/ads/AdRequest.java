package com.google.android.gms.ads;

/**
 * Stand-in for the ad service: a request that carries nothing to any network.
 */
public class AdRequest {

	public static class Builder {
		/**
		 * The id is ignored here, while the library's builder records it as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
