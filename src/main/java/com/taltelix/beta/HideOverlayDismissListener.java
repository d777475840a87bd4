/*
 * Handles a dialog button by closing the dialog, hiding both overlay panels, and then posting a
 * main-thread task that opens the user settings activity.
 */
package com.taltelix.beta;

import android.content.DialogInterface;
import android.view.View;

final class HideOverlayDismissListener implements DialogInterface.OnClickListener {
	final TalteLixService service;

	HideOverlayDismissListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		service.palettePanel.setVisibility(View.INVISIBLE);
		service.subPanel.setVisibility(View.INVISIBLE);
		MainThreadPoster.post(new OpenSettingsFromDismissTask(this));
	}
}
