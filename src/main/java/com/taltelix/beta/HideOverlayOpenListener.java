/*
 * Handles a dialog button by closing the dialog and hiding both overlay panels. It then posts a
 * hide-overlay-open task to the main thread to carry on the work.
 */
package com.taltelix.beta;

import android.content.DialogInterface;
import android.view.View;

final class HideOverlayOpenListener implements DialogInterface.OnClickListener {
	final TalteLixService service;

	HideOverlayOpenListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		service.palettePanel.setVisibility(View.INVISIBLE);
		service.subPanel.setVisibility(View.INVISIBLE);
		MainThreadPoster.post(new HideOverlayOpenTask(this));
	}
}
