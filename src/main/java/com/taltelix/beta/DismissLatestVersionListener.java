/*
 * Closes the latest-version dialog when its only button is pressed, with no other side effect.
 */
package com.taltelix.beta;

import android.content.DialogInterface;

final class DismissLatestVersionListener implements DialogInterface.OnClickListener {
	final LatestVersionDialogTask owner;

	DismissLatestVersionListener(LatestVersionDialogTask parent) {
		owner = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
