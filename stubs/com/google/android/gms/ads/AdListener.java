package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: the callbacks an interstitial reports to. The stand-in
 * service never calls them.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
