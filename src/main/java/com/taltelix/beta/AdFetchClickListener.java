/*
 * Starts a fresh interstitial ad load when the trial dialog's watch button is pressed, replacing
 * any earlier ad object on the service; loading marks that this load's callback should open the
 * next dialog.
 */
package com.taltelix.beta;

import android.content.DialogInterface;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.taltelix.R;

final class AdFetchClickListener implements DialogInterface.OnClickListener {
	final TalteLixService service;

	AdFetchClickListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Once the ad has loaded, InterstitialAdListener shows the ad dialog while loading holds.
		service.loading = true;
		service.interstitialAd = new InterstitialAd(service.appContext);
		service.interstitialAd.setAdUnitId(service.getString(R.string.ad_unit_id));
		// The listener is set before loadAd so the load callback has somewhere to go.
		service.interstitialAd.setAdListener(new InterstitialAdListener(this));
		service.interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
