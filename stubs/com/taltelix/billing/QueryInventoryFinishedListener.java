// Part of the in-app billing stand-in (see BillingHelper): receives the items the user owns.
package com.taltelix.billing;

import java.util.List;

public interface QueryInventoryFinishedListener {
	void onQueryInventoryFinished(BillingResult result, List<String> owned);
}
