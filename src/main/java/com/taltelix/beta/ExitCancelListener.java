/*
 * Handles the exit dialog's cancel button by doing nothing, so the dialog just closes through the
 * platform's default button handling.
 */
package com.taltelix.beta;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	final ExitDialogClickListener owner;

	ExitCancelListener(ExitDialogClickListener parent) {
		owner = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
