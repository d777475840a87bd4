/*
 * The panels are made INVISIBLE rather than GONE, so they keep their layout space. The settings
 * activity is launched afterwards by a separate task posted to the main thread.
 */
package com.taltelix.beta;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hide the overlay and open the settings activity
 */
final class HideOverlaySettingsListener implements DialogInterface.OnClickListener {
	final TalteLixService service;

	HideOverlaySettingsListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		service.palettePanel.setVisibility(View.INVISIBLE);
		service.subPanel.setVisibility(View.INVISIBLE);
		MainThreadPoster.post(new OpenSettingsTask(this));
	}
}
