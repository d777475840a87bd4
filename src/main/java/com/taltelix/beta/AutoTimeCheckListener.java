/*
 * Decides what a click on the recharge control does, based on the device's automatic time setting.
 * With auto time on, it shows a prompt and opens the date settings screen. With it off, it shows
 * the ad or trial dialog only when a network is connected, and otherwise asks the user to connect
 * first.
 */
package com.taltelix.beta;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.taltelix.R;

final class AutoTimeCheckListener implements View.OnClickListener {
	final TalteLixService service;

	AutoTimeCheckListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(View v) {
		// The flag is cleared before any branch runs, so every outcome leaves loading off,
		// including a failed settings lookup.
		service.loading = false;
		try {
			// A value of 1 means automatic time is enabled. If the setting is missing, an
			// exception is thrown and no prompt is shown.
			boolean status = Settings.Global.getInt(service.getContentResolver(), Settings.Global.AUTO_TIME) == 1;
			if(status) {
				service.runAction(service.getResources().getString(R.string.please_set_auto_time_to_false));
				Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
				// This flag is required because the activity is started from the service rather
				// than from an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.startActivity(intent);
			}
			else {
				if(service.isNetworkConnected()) {
					service.showAdOrTrialDialog();
				}
				else {
					service.runAction(service.getResources().getString(R.string.img_connect_network_before_recharge));
				}
			}
		}
		catch(Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
	}
}
