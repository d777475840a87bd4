/*
 * Handles interstitial ad events for the ad fetch click listener. A loaded ad is passed to the
 * service's static handler, and closing the ad shows the palette again. The failure,
 * left-application and opened events are ignored.
 */
package com.taltelix.beta;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
	final AdFetchClickListener owner;

	InterstitialAdListener(AdFetchClickListener parent) {
		owner = parent;
	}

	@Override
	public void onAdClosed() {
		owner.service.showPalette();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdLoaded() {
		TalteLixService.onAdLoadedAction(owner.service);
	}

	@Override
	public void onAdOpened() {
	}
}
