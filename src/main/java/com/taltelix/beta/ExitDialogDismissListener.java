/*
 * Receives the exit dialog's dismiss event and takes no action, whichever button or cancel closed
 * it.
 */
package com.taltelix.beta;

import android.content.DialogInterface;

final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
	final ExitDialogClickListener owner;

	ExitDialogDismissListener(ExitDialogClickListener parent) {
		owner = parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
