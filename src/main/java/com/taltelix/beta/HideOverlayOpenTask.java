/*
 * Plays the service's already loaded interstitial ad, reaching the service through the owning
 * listener.
 */
package com.taltelix.beta;

final class HideOverlayOpenTask implements Runnable {
	final HideOverlayOpenListener owner;

	HideOverlayOpenTask(HideOverlayOpenListener parent) {
		owner = parent;
	}

	@Override
	public void run() {
		owner.service.interstitialAd.show();
	}
}
