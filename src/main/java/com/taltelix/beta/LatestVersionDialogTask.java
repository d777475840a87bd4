/*
 * Runs on demand to build a one-button dialog on the activity's context. Before showing the
 * dialog, it attaches the dialog to the settings activity's own window.
 */
package com.taltelix.beta;

import android.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;

import com.taltelix.R;

/**
 * Latest version dialog popup.
 */
final class LatestVersionDialogTask implements Runnable {
	final UserSettingActivity activity;

	LatestVersionDialogTask(UserSettingActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		AlertDialog dialog = new AlertDialog.Builder(activity.context)
				.setTitle(activity.getResources().getString(R.string.latest_version_found))
				.setPositiveButton(activity.getResources().getString(R.string.version_ok), new DismissLatestVersionListener(this)).create();

		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		// The activity's root window token gives the attached-dialog type a parent window to
		// belong to.
		lp.token = activity.getWindow().getDecorView().getRootView().getWindowToken();
		lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
		w.setAttributes(lp);
		// Clearing both flags lets the dialog take focus and receive keyboard input.
		w.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.show();
	}
}
