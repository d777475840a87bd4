/*
 * Starts the user settings activity in a new task. The hide-overlay settings listener posts this
 * task after hiding the panels.
 */
package com.taltelix.beta;

import android.content.Intent;

final class OpenSettingsTask implements Runnable {
	final HideOverlaySettingsListener owner;

	OpenSettingsTask(HideOverlaySettingsListener parent) {
		owner = parent;
	}

	@Override
	public void run() {
		Intent i = new Intent(owner.service.appContext, UserSettingActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.service.startActivity(i);
	}
}
