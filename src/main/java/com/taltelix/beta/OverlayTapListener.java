/*
 * On a tap, marks the overlay as not shown, hides both panels, and posts a task that opens the
 * user settings activity.
 */
package com.taltelix.beta;

import android.view.View;

final class OverlayTapListener implements View.OnClickListener {
	final TalteLixService service;

	OverlayTapListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(View v) {
		service.overlayShown = false;
		service.palettePanel.setVisibility(View.INVISIBLE);
		service.subPanel.setVisibility(View.INVISIBLE);
		MainThreadPoster.post(new OpenSettingsFromTapTask(this));
	}
}
