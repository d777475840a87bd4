/*
 * Opens the store page for the settings activity's own package; started from an activity, it needs
 * no NEW_TASK flag, unlike the service's rate link.
 */
package com.taltelix.beta;

import android.content.Intent;
import android.net.Uri;

final class UpdateNowTask implements Runnable {
	final UpdateNowClickListener owner;

	UpdateNowTask(UpdateNowClickListener parent) {
		owner = parent;
	}

	@Override
	public void run() {
		UserSettingActivity activity = owner.owner.activity;
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
