/*
 * Closes the update-available dialog when its decline button is pressed and takes no other action.
 */
package com.taltelix.beta;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final UpdateAvailableDialogTask owner;

	DismissDialogListener(UpdateAvailableDialogTask parent) {
		owner = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
