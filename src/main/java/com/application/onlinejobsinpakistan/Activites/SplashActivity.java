package com.application.onlinejobsinpakistan.Activites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.application.onlinejobsinpakistan.R;
import com.application.onlinejobsinpakistan.util.JsonUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Splash screen that plays the logo animation and loads a full-screen interstitial. It moves to
 * ShoppingListActivity when the ad closes or fails to load. If there is no network after about 4
 * seconds, it moves on without the ad.
 */
public class SplashActivity extends Activity {

    private ImageView mAnimLogo;
    private AnimationDrawable mAnimation;
    private boolean mStart;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);

        mAnimLogo = findViewById(R.id.loading_image);
        // The layout's loading_image drawable must be an AnimationDrawable, or this cast throws.
        mAnimation = (AnimationDrawable) mAnimLogo.getDrawable();

        // mStart is set only inside the posted runnable, so it is false whenever onCreate runs on
        // a new instance. Posting defers start() until the view is attached.
        if (mStart != true) {
            mAnimLogo.post(new Runnable() {
                @Override
                public void run() {
                    mAnimLogo.setVisibility(View.VISIBLE);
                    mAnimation.start();
                    mStart = true;

                }
            });
        } else {
            mAnimation.stop();
            mStart = false;

        }

        // Create the interstitial.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources()
                .getString(R.string.admob_interstitial_full_screen_id));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitial.loadAd(adRequest);

        // Set Ad Listener to use the callbacks below
        mInterstitial.setAdListener(new AdListener() {

            public void onAdLoaded() {
                super.onAdLoaded();
                // Execute action when the ad is loaded
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }

            public void onAdClosed() {
                Intent startIntent = new Intent(SplashActivity.this,
                        ShoppingListActivity.class);
                // Finishing first keeps the splash out of the back stack.
                SplashActivity.this.finish();
                startActivity(startIntent);
            }

            public void onAdFailedToLoad(int errorCode) {
                // Execute action when the ad failed to load, unless the timer has moved on already
                if (SplashActivity.this.isFinishing()) {
                    return;
                }
                Intent startIntent = new Intent(SplashActivity.this,
                        ShoppingListActivity.class);
                SplashActivity.this.finish();
                startActivity(startIntent);

            }
        });

        // new Thread to check a particular time for Activity and then put new
        // activity.
        Thread timer = new Thread() {
            public void run() {
                try {
                    // Four sleeps of 1000 ms add up to the 4000 ms limit before the network check.
                    int logoTimer = 0;

                    int times = 4000;
                    while (logoTimer < times) {
                        sleep(1000);
                        logoTimer = logoTimer + 1000;
                    }

                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // The finally block runs even if the sleep is interrupted. When the network is
                    // available, or the failed ad has already moved on, nothing happens here.
                    if (JsonUtils.isNetworkAvailable(SplashActivity.this) == false
                            && !SplashActivity.this.isFinishing()) {
                        Intent startIntent = new Intent(SplashActivity.this,
                                ShoppingListActivity.class);
                        SplashActivity.this.finish();
                        startActivity(startIntent);

                    }
                }
            }

        };
        timer.start();
    }

}
