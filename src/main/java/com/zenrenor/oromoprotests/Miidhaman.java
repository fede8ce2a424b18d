/*
 * Builds the same animated screen as Activity1 with its own caption and a four-photo slideshow,
 * plus a full-screen interstitial ad. onCreate loads the banner and the interstitial, and the
 * interstitial's load listener shows it as soon as it is ready. Both AnimationDrawables are
 * captured as final locals by the start, stop and seek bar listeners, which always act on the pair
 * together. The sound starts in onCreate, before any button is pressed, and the MediaPlayer field
 * lets the back key stop it and onDestroy release it.
 */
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

public class Miidhaman extends Activity {
        private AdView mAdView;
        private InterstitialAd interstitial;
        /**
         * The screen's sound player, set up and started in onCreate and released in onDestroy.
         */
        private MediaPlayer gadda;
        
        
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
	    
	    ImageView myAnimation = (ImageView) findViewById(R.id.myanimation);
	    ImageView img =  (ImageView) findViewById(R.id.img);
	    final AnimationDrawable myAnimationDrawable = createAnimationDrawable();
	    mAdView = (AdView) findViewById(R.id.adView);
	    
	    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
		      .build();
	    	    mAdView.loadAd(adRequest);
	    	    
	    	    interstitial = new InterstitialAd(this);
	    	    // The interstitial is given its ad unit id before loading, and the request built
	    	    // next is shared with the banner.
	    	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
	    	    // The banner is requested a second time, without the test device setting.
	    	    AdRequest adRequest1 = new AdRequest.Builder().build();
	            mAdView.loadAd(adRequest1);
	            interstitial.loadAd(adRequest1);
	          
	    	    // Calling displayInterstitial from onAdLoaded shows the ad as soon as it arrives.
	    	    interstitial.setAdListener(new AdListener() {
	    	       @Override
	    	       public void onAdLoaded() {
	    	         displayInterstitial();
	    	       }
	    	     });

	    final AnimationDrawable image = newAnimationDrawable();
	    gadda = MediaPlayer.create(this, R.raw.gadda);
	    // The player from create is already prepared, so start is called directly.
	    gadda.start();
	    myAnimation.setImageDrawable(myAnimationDrawable);
	    img.setImageDrawable(image);
	    
	    SeekBar setAnimationAlpha = (SeekBar) findViewById(R.id.setalpha);
	    Button startAnimation = (Button) findViewById(R.id.startanimation);
	    Button stopAnimation = (Button) findViewById(R.id.stopanimation);
	    TextView title = (TextView)findViewById(R.id.textView1);
	    title.setText("Mormii kanarratti kan Miidhaman");
	    startAnimation.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	          // Checking only the fast loop is enough because both drawables change state
	          // together, and a tap while running is ignored.
	          if (!myAnimationDrawable.isRunning()) {
	            myAnimationDrawable.start();
	            image.start();
	          }
	        }
	      });

	      stopAnimation.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	            // Stopping happens only while the loop is running; it freezes both drawables on
	            // their current frames and halts the sound.
	            if (myAnimationDrawable.isRunning()) {
	              myAnimationDrawable.stop();
	              image.stop();
	              gadda.stop();
	            }
	          }
	      });

	      setAnimationAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

	        @Override
	        public void onProgressChanged(SeekBar seekBar, int progress,
	            boolean fromUser) {
	          // The same progress value sets the alpha of both drawables on the 0 to 255 scale, so
	          // 0 makes both invisible.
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
	   * Builds the fast loop from 13 frames at 500 ms each, for a 6500 ms cycle that repeats
	   * because one-shot is off.
	   */
	  private AnimationDrawable createAnimationDrawable() {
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
	    newAnim.setOneShot(false);
	    return newAnim;
	 }
	  
	  /**
	   * Builds the slideshow from 4 photos held 10000 ms each, so one pass takes 40 s before it
	   * loops back to ma_birhanu_jimma.
	   */
	  private AnimationDrawable newAnimationDrawable() {
	        AnimationDrawable newImg = new AnimationDrawable();
	        newImg.addFrame(getResources().getDrawable(R.drawable.ma_birhanu_jimma), 10000);
	        newImg.addFrame(getResources().getDrawable(R.drawable.ma_haromaya), 10000);
	        newImg.addFrame(getResources().getDrawable(R.drawable.ma_ibrahim), 10000);
	        newImg.addFrame(getResources().getDrawable(R.drawable.ma_magarsa_haromaya), 10000);
		 		  newImg.setOneShot(false);
	        return newImg;
	  }
	  
	  /**
	   * Shows the interstitial only when it reports a loaded ad, so a call before loading
	   * completes has no effect.
	   */
	  public void displayInterstitial() {
		     if (interstitial.isLoaded()) {
		       interstitial.show();
		     }
		   }
	  
	   @Override
	   public void onBackPressed() {
	     // The sound is stopped before the default back handling finishes the screen; the player
	     // is released afterwards in onDestroy.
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
	}// EOF
