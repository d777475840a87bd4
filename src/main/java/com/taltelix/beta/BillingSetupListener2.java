/*
 * Receives the billing setup result. On failure it reports the result to the user and stops. On
 * success it asks the license checker, if one exists, to query inventory, and the results go to
 * the service's inventory listener.
 */
package com.taltelix.beta;

import com.taltelix.billing.BillingResult;
import com.taltelix.billing.OnSetupFinishedListener;

final class BillingSetupListener2 implements OnSetupFinishedListener {
	final TalteLixService service;

	BillingSetupListener2(TalteLixService s) {
		service = s;
	}

	@Override
	public void onSetupFinished(BillingResult result) {
		System.out.println("#### start up result " + result);
		if(!result.isSuccess()) {
			// Oh noes, there was a problem.
			service.runAction("Problem setting up in-app billing: " + result);
			return;
		}
		// Hooray, IAB is fully set up!
		if(service.licenseChecker != null) {
			service.licenseChecker.queryInventory(service.inventoryListener);
		}
	}
}
