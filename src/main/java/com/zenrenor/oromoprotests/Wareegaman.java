package com.zenrenor.oromoprotests;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Wareegaman extends Activity {
	private MediaPlayer gadda;
	private AdView mAdView;

	private InterstitialAd interstitial;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final ImageView myAnimation = (ImageView) this
				.findViewById(R.id.myanimation);
		ImageView img = (ImageView) this.findViewById(R.id.img);
		final AnimationDrawable myAnimationDrawable = createAnimationDrawable();

		// Add AdView
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().addTestDevice( "ca-app-pub-0000000000000000/1111111111")
				.build();
		mAdView.loadAd(adRequest1);

		// Load Interstitial Ad
		interstitial = new InterstitialAd(Wareegaman.this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load Banner and Interstitial Ad
		mAdView.loadAd(adRequest);
		interstitial.loadAd(adRequest);

		// show the interstitial as soon as it has loaded
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		final AnimationDrawable image = newAnimationDrawable();
		// The sound plays once from the start of the screen, independently of the start button.
		gadda = MediaPlayer.create(this, R.raw.gadda);
		gadda.start();

		myAnimation.setImageDrawable(myAnimationDrawable);
		img.setImageDrawable(image);

		SeekBar setAnimationAlpha = (SeekBar) findViewById(R.id.setalpha);
		Button startAnimation = (Button) findViewById(R.id.startanimation);
		Button stopAnimation = (Button) findViewById(R.id.stopanimation);

		TextView tx1 = (TextView) findViewById(R.id.textView1);
		tx1.setText("Mormiicharratti kan Wareegaman");

		// -------start button click---------------//
		startAnimation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// start the animation
				if (!myAnimationDrawable.isRunning()) {

					myAnimationDrawable.start();
					image.start();
				}
			}
		});

		// ----stop button click-------------------- //
		stopAnimation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// stop the animation and the sound
				if (myAnimationDrawable.isRunning()) {
					myAnimationDrawable.stop();
					image.stop();
					// The sound stops here together with the animations, but the start button only
					// restarts the animations and never the sound.
					gadda.stop();
				}
			}
		});
		// ----seekbar operation-------------------- //
		setAnimationAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Drawable alpha runs from 0 (transparent) to 255 (opaque), and progress is passed
				// through unchanged, so the bar's range decides how faint both animations can get.
				myAnimationDrawable.setAlpha(progress);
				image.setAlpha(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	/**
	 * animation function for images parade like effect by creating obj list
	 * that will displayed one by one for each time time step
	 * 
	 * @return a looping animation with 500 ms frames
	 */
	private AnimationDrawable createAnimationDrawable() {
		// There are 13 frames at 500 ms each, so one loop takes 13 × 500 = 6500 ms, or 6.5 s.
		AnimationDrawable newAnim = new AnimationDrawable();
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_9), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.a_2), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.a_3), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.a_4), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.a_5), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_1), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_2), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_3), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_4), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_5), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_6), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_7), 500);
		newAnim.addFrame(getResources().getDrawable(R.drawable.b_8), 500);
		// This animation loops until stop() is called and does not end after the last frame.
		newAnim.setOneShot(false);
		return newAnim;
	}

	/**
	 * Animation Drawable function to display the second set of images
	 * 
	 * @return a looping animation with 10 s frames
	 */
	private AnimationDrawable newAnimationDrawable() {
		// There are 8 frames at 10000 ms each, so one loop takes 80 s.
		AnimationDrawable newImg = new AnimationDrawable();
		newImg.addFrame(getResources().getDrawable(R.drawable.war_birhanu),
				10000);
		newImg.addFrame(getResources().getDrawable(R.drawable.war_gemechis),
				10000);
		newImg.addFrame(getResources().getDrawable(R.drawable.war_handup),
				10000);
		newImg.addFrame(getResources().getDrawable(R.drawable.war_taddasaa),
				10000);

		newImg.addFrame(getResources().getDrawable(R.drawable.b_kenyan), 10000);
		newImg.addFrame(getResources().getDrawable(R.drawable.b_misirroowwan),
				10000);
		newImg.addFrame(getResources().getDrawable(R.drawable.b_stopkilling),
				10000);
		newImg.addFrame(getResources().getDrawable(R.drawable.hir_gadda), 10000);

		newImg.setOneShot(false);
		return newImg;
	}

	// Invoked once the interstitial ad has loaded
	public void displayInterstitial() {
		// The ad is shown only once loading has finished.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	   @Override
	    public void onBackPressed() {
		   // The music is stopped before the screen closes, since the player keeps playing on its
		   // own.
		   gadda.stop();
	        super.onBackPressed();
	    }

	@Override
	protected void onDestroy() {
		// The player is released with the screen, so a screen that is recreated or finished leaves
		// no player behind.
		gadda.release();
		super.onDestroy();
	}

}
