// Stand-in for the in-app billing service: no store is reached. It answers unpaid: the user owns what
// purchases holds, which stays empty unless a test's own call adds an item, and setup fails only when
// a test sets setupError.
package com.taltelix.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingHelper {
	public static final List<String> purchases = new ArrayList<>();
	public static String setupError;

	public BillingHelper(Context context) {
	}

	public void startSetup(OnSetupFinishedListener listener) {
		if(setupError != null) {
			listener.onSetupFinished(new BillingResult(BillingResult.ERROR, setupError));
		}
		else {
			listener.onSetupFinished(new BillingResult(BillingResult.OK, "Setup successful."));
		}
	}

	public void queryInventory(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new BillingResult(BillingResult.OK, "Inventory refresh successful."), new ArrayList<>(purchases));
	}

	public void dispose() {
		// Nothing is bound to a store here, so there is nothing to release.
	}
}
