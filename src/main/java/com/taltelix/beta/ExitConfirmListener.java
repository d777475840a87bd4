/*
 * Handles the exit dialog's confirm button by marking the service as exiting and then ending the
 * process with status 0.
 */
package com.taltelix.beta;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ExitDialogClickListener owner;

	ExitConfirmListener(ExitDialogClickListener parent) {
		owner = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.service.exiting = true;
		System.exit(0);

		if(owner.service.licenseChecker != null) {
			owner.service.licenseChecker.dispose();
			owner.service.licenseChecker = null;
		}
	}
}
