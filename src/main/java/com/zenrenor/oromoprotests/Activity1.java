/*
 * Builds one photo screen on the shared activity_main layout. It shows a fast frame loop and a
 * slower photo slideshow side by side, with a banner ad, a caption and a sound track. onCreate
 * builds both AnimationDrawables and starts the sound at once. It then wires the start button, the
 * stop button and the seek bar so that each acts on both drawables together. The listeners capture
 * the drawables as final locals, while the MediaPlayer sits in a field so the back key and
 * onDestroy can reach it. The animations stay still until start is pressed, but the sound begins
 * as soon as the screen opens.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity1 extends Activity {
        private AdView mAdView;
        /**
         * Player for the gadda sound. It is created and started in onCreate, stopped by the stop
         * button or the back key, and released in onDestroy.
         */
        private MediaPlayer gadda;
        
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
	    
	    ImageView myAnimation = (ImageView) findViewById(R.id.myanimation);
	    ImageView img =  (ImageView) findViewById(R.id.img);
	    mAdView = (AdView) findViewById(R.id.adView);
	    // This request carries a test device entry, and the banner starts loading as soon as
	    // loadAd is called.
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
	                          .build();
	    						 mAdView.loadAd(adRequest);
	    
	    final AnimationDrawable myAnimationDrawable = createAnimationDrawable();
	    final AnimationDrawable image = newAnimationDrawable();
	    // create returns a player that is already prepared, so start can follow at once without a
	    // separate prepare call.
	    gadda = MediaPlayer.create(this, R.raw.gadda);
	    gadda.start();
	    myAnimation.setImageDrawable(myAnimationDrawable);
	    img.setImageDrawable(image);
	    
	    SeekBar setAnimationAlpha = (SeekBar) findViewById(R.id.setalpha);
	    Button startAnimation = (Button) findViewById(R.id.startanimation);
	    Button stopAnimation = (Button) findViewById(R.id.stopanimation);
	    TextView title = (TextView)findViewById(R.id.textView1);
	    title.setText("Mormii kanarratti kan Hirmaatan");
	    startAnimation.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	          // Only the fast loop's state is checked. Both drawables are started and stopped
	          // together here and in the stop listener, so its state stands for both, and a tap
	          // while running does nothing.
	          if (!myAnimationDrawable.isRunning()) {
	            myAnimationDrawable.start();
	            image.start();
	          }
	        }
	      });

	      stopAnimation.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	            // Stop acts only while the loop runs, so a tap on an idle screen leaves the sound
	            // playing.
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
	          // Progress goes straight in as the alpha of both drawables, which read it on a 0 to
	          // 255 scale: progress 0 hides the frames and 255 shows them fully opaque.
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
	   * Builds the fast loop from 13 frames of 500 ms each, so one cycle takes 13 × 500 = 6500 ms.
	   * setOneShot(false) makes it start over at b_9 after b_8 instead of halting on the last
	   * frame.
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
	   * Builds the slideshow from 15 photos held 10000 ms each, so a full pass lasts 150 s before
	   * it loops back to the first photo.
	   */
	  private AnimationDrawable newAnimationDrawable() {
	        AnimationDrawable newImg = new AnimationDrawable();
	        newImg.addFrame(getResources().getDrawable(R.drawable.hir_fikadu), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_anfillo), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_carcar), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_ejeree), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_fadiis), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_habroo), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_haramaya), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_barattoota_adaamaa), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_barattoota_agaazin_miidhamanii_walgargaaran), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_barattoota_hidha_sibuu), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_haramaaya), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_haramaya_uni), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_hawaasa), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.hir_jimma), 10000);
		  newImg.addFrame(getResources().getDrawable(R.drawable.mi_shamarran), 10000);
		  newImg.setOneShot(false);
	        return newImg;
	  }
	  
	   @Override
	   public void onBackPressed() {
	     // The sound is stopped before the default back handling finishes the screen, so it goes
	     // silent at once; the player is still released later in onDestroy.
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
