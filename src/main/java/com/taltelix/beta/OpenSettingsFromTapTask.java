/*
 * Starts the user settings activity in a new task. The overlay tap listener posts this task to the
 * main thread after hiding the panels.
 */
package com.taltelix.beta;

import android.content.Intent;

final class OpenSettingsFromTapTask implements Runnable {
	final OverlayTapListener owner;

	OpenSettingsFromTapTask(OverlayTapListener parent) {
		owner = parent;
	}

	@Override
	public void run() {
		Intent i = new Intent(owner.service.appContext, UserSettingActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.service.startActivity(i);
	}
}
