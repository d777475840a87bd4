/*
 * Handles the update dialog's accept button by posting an update-now task to the main thread, with
 * this listener as the task's owner.
 */
package com.taltelix.beta;

import android.content.DialogInterface;

final class UpdateNowClickListener implements DialogInterface.OnClickListener {
	final UpdateAvailableDialogTask owner;

	UpdateNowClickListener(UpdateAvailableDialogTask parent) {
		owner = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainThreadPoster.post(new UpdateNowTask(this));
	}
}
