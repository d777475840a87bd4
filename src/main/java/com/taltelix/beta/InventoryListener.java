/*
 * Sets premium from the billing inventory query: true only when the query succeeded and "premium"
 * is owned, so any failed query clears it.
 */
package com.taltelix.beta;

import com.taltelix.billing.BillingResult;
import com.taltelix.billing.QueryInventoryFinishedListener;

import java.util.List;

final class InventoryListener implements QueryInventoryFinishedListener {
	final TalteLixService service;

	InventoryListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onQueryInventoryFinished(BillingResult result, List<String> owned) {
		service.premium = result.isSuccess() && owned.contains("premium");
	}
}
