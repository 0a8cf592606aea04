// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): callbacks that do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
