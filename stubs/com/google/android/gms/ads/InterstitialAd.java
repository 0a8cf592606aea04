// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). With no ad server, a load
// answers a second later on the main looper, to the listener set by then, with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private static final int ERROR_CODE_NO_FILL = 3;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean pending;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (pending) {
			return;
		}
		pending = true;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pending = false;
				if (listener != null) {
					listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		}, 1000);
	}

	/**
	 * Always false here, unlike the SDK, where it turns true once an ad has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
