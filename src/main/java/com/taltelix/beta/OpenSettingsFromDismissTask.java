/*
 * Starts the user settings activity in a new task from the service's app context. The hide-overlay
 * dismiss listener posts this task after hiding the panels.
 */
package com.taltelix.beta;

import android.content.Intent;

final class OpenSettingsFromDismissTask implements Runnable {
	final HideOverlayDismissListener owner;

	OpenSettingsFromDismissTask(HideOverlayDismissListener parent) {
		owner = parent;
	}

	@Override
	public void run() {
		Intent i = new Intent(owner.service.appContext, UserSettingActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.service.startActivity(i);
	}
}
