/*
 * Two Robolectric shadows that keep the app's screens working on the host. One turns a
 * package-manager registration that Robolectric rejects into a no-op. The other registers a data
 * source for a raw resource before handing over to Robolectric's own MediaPlayer.create.
 */
package com.zenrenor.oromoprotests;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.IRemoteCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Two gaps of the Robolectric host, not of the app, filled for the tests and the start alike:
 * robolectric.properties registers both shadows for every run.
 */
public class HostShadows {

	/**
	 * ShareActionProvider.setShareIntent ends in registerPackageMonitorCallback, which Robolectric
	 * answers with UnsupportedOperationException; here it does nothing.
	 */
	@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
	public static class PackageManager extends ShadowApplicationPackageManager {
		@Implementation
		protected void registerPackageMonitorCallback(IRemoteCallback callback, int userId) {
		}
	}

	/**
	 * MediaPlayer.create returns null until the player knows the data source; the resource is
	 * made known just before it is opened.
	 */
	@Implements(MediaPlayer.class)
	public static class Player extends ShadowMediaPlayer {
		@Implementation
		protected static MediaPlayer create(Context context, int resid) {
			addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + resid),
					new MediaInfo());
			return ShadowMediaPlayer.create(context, resid);
		}
	}
}
