/*
 * Runs on demand to show a two-button dialog with the new version number in the title and the
 * supplied message as its body. Declining dismisses the dialog, and accepting hands off to the
 * update-now listener. Any exception raised while building or showing the dialog is printed and
 * swallowed.
 */
package com.taltelix.beta;

import android.app.AlertDialog;
import android.view.WindowManager;

import com.taltelix.R;

/**
 * An updated version available dialog popup.
 */
final class UpdateAvailableDialogTask implements Runnable {
	final UserSettingActivity activity;
	private final String version;
	private final String message;

	UpdateAvailableDialogTask(UserSettingActivity act, String v, String m) {
		activity = act;
		version = v;
		message = m;
	}

	@Override
	public void run() {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			builder.setTitle(activity.getResources().getString(R.string.new_version_found) + " (" + version + ")");
			builder.setMessage(message);
			builder.setNegativeButton(activity.getResources().getString(R.string.no_thank), new DismissDialogListener(this));
			builder.setPositiveButton(activity.getResources().getString(R.string.update_now), new UpdateNowClickListener(this));

			AlertDialog myAlertDialog = builder.create();
			// The window type is set before show() is called, because show() is when the window is
			// added.
			myAlertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			myAlertDialog.show();
		}
		catch(Exception e) {
			System.out.println(e);
		}
	}
}
