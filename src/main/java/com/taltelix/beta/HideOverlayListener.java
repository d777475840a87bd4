/*
 * Handles a dialog button by closing the dialog and hiding the palette and sub panels. The rest of
 * the work is left to a hide-overlay task posted to the main thread.
 */
package com.taltelix.beta;

import android.content.DialogInterface;
import android.view.View;

final class HideOverlayListener implements DialogInterface.OnClickListener {
	final TalteLixService service;

	HideOverlayListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		service.palettePanel.setVisibility(View.INVISIBLE);
		service.subPanel.setVisibility(View.INVISIBLE);
		MainThreadPoster.post(new HideOverlayTask(this));
	}
}
