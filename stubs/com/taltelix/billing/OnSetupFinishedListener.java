// Part of the in-app billing stand-in (see BillingHelper).
package com.taltelix.billing;

public interface OnSetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
