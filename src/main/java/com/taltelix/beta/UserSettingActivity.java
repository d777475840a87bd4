package com.taltelix.beta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The launcher. It asks for the draw-over-apps permission and checks for an update; leaving it
 * starts the overlay service.
 */
public final class UserSettingActivity extends Activity {
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
			startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
		}
		new Thread(new VersionCheckTask(this)).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		startService(new Intent(this, TalteLixService.class));
	}
}
