/*
 * Serves as the app's menu screen. Four buttons start the Activity1, Miidhaman, Balaaleffatan and
 * Wareegaman screens, and a fifth swaps in the seensa layout. On creation it also loads a banner
 * and an interstitial ad, and shows the interstitial as soon as that ad loads. The share action is
 * filled in when the options menu is inflated. The rate, feedback and exit entries are handled in
 * onOptionsItemSelected, which reports every item as consumed.
 */
package com.zenrenor.oromoprotests;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
        private AdView mAdView;
        private InterstitialAd interstitial;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Button se = (Button) findViewById(R.id.seensa);
		Button hir = (Button) findViewById(R.id.hirmaattota);
		Button mid = (Button) findViewById(R.id.button1);
		Button bal = (Button) findViewById(R.id.Button03);
		Button wer = (Button) findViewById(R.id.Button01);
		mAdView = (AdView) findViewById(R.id.adView);
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
	    // One request object, without a test device entry, is used for both the banner and the
	    // interstitial.
	    AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
	    interstitial.loadAd(adRequest);
      
	    // The listener shows the interstitial the moment it finishes loading, so it can cover the
	    // menu without any user action.
	    interstitial.setAdListener(new AdListener() {
	       @Override
	       public void onAdLoaded() {
	         displayInterstitial();
	       }
	     });
	    hir.setOnClickListener(new View.OnClickListener() {
		     public void onClick(View arg0) {
				Intent in = new Intent(MainActivity.this, Activity1.class);
				startActivity(in);
		     }
	    });
	    mid.setOnClickListener(new View.OnClickListener() {
		     public void onClick(View arg0) {
				Intent mi = new Intent(MainActivity.this, Miidhaman.class);
				startActivity(mi);
		     }
	    });
	    bal.setOnClickListener(new View.OnClickListener() {
		     public void onClick(View arg0) {
				Intent ba = new Intent(MainActivity.this, Balaaleffatan.class);
				startActivity(ba);
		     }
	    });
	    wer.setOnClickListener(new View.OnClickListener() {
		     public void onClick(View arg0) {
				Intent wa = new Intent(MainActivity.this, Wareegaman.class);
				startActivity(wa);
		     }
	    });
	    se.setOnClickListener(new View.OnClickListener() {
		     public void onClick(View arg0) {
				// The seensa layout replaces the current view within this same activity rather
				// than opening a new screen, so the buttons wired above are no longer shown after
				// the switch.
				setContentView(R.layout.seensa);
		     }
	    });
		
	}// EOM
	/**
	 * Shows the interstitial only when it reports a loaded ad; the onAdLoaded listener calls it,
	 * so it normally runs right after loading.
	 */
	public void displayInterstitial() {
		     if (interstitial.isLoaded()) {
		       interstitial.show();
		     }
		   }
	
    /**
     * ShareActionProvider and getActionProvider need API level 14, hence the annotations. The main
     * menu must hold an item with id share, or findItem returns null and the next call fails.
     */
    @SuppressLint("NewApi")
	@TargetApi(14)
	@Override
    public boolean  onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.main, menu);
	        MenuItem item = menu.findItem(R.id.share);
	            ShareActionProvider mShareActionProvider = (ShareActionProvider) item.getActionProvider();
	            mShareActionProvider.setShareIntent(getDefaultShareIntent());
	    return true;
    }

    /**
     * Builds a text/plain send intent whose body is the app's store page link and whose subject is
     * a fixed line, so any app that accepts plain text can share it.
     */
    private Intent getDefaultShareIntent() {
        String shareBody = "https://play.google.com/store/apps/details?id=com.zenrenor.oromoprotests";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "App, Mormii Oromoo, Google Play Store irraa gadi buufadhaa");
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        return intent;
    }// End getDefaultShareIntent()

	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
            switch (item.getItemId()) {
             case R.id.rate:
					// The store link is built from the running package name. If no app handles the
					// market scheme, the catch shows a toast instead of letting the exception
					// escape.
					final String appPackageName = getPackageName();
					Intent rateIntent = new Intent(Intent.ACTION_VIEW);
					rateIntent.setData(Uri.parse("market://details?id="
					+ appPackageName));
				  try {
					  startActivity(rateIntent);
				  } catch (ActivityNotFoundException ex) {
					  Toast.makeText(MainActivity.this, "There is no app store installed.", Toast.LENGTH_SHORT).show();
				  }
				 break;
	            case R.id.feedback:
	            Intent i = new Intent(Intent.ACTION_SEND);
	            // The message/rfc822 type limits the chooser to apps that handle email, with the
	            // address, subject and body filled in.
	            i.setType("message/rfc822");
	            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
	            i.putExtra(Intent.EXTRA_SUBJECT, "Waa'ee App #Oromoprotest");
	            i.putExtra(Intent.EXTRA_TEXT   , "Dhaamsa qabdan asitti barreessaa...");
	            try {
	                startActivity(Intent.createChooser(i, "Send mail..."));
	            } catch (ActivityNotFoundException ex) {
	                Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
	            }
	            break;


	            case R.id.exit:
            	    // finish closes only this activity; any screens started from it and already
            	    // finished are not affected.
            	    finish();
            	    break;

            }
            // True is returned for every item, including ids not matched above, so each selection
            // counts as handled here.
            return true;
           }
}// EOC
