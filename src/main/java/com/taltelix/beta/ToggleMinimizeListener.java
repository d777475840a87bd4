/*
 * Switches the floating sub panel between its full and minimized forms, keeping the minimized flag
 * in step with the layout and the button label.
 */
package com.taltelix.beta;

import android.view.View;

final class ToggleMinimizeListener implements View.OnClickListener {
	final TalteLixService service;

	ToggleMinimizeListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(View v) {
		service.subPanel.setVisibility(View.VISIBLE);
		// If the panel is expanded, this hides both button rows and resizes the window to the
		// handle layout. The else branch restores the rows and the full layout parameters.
		if(!service.minimized) {
			service.buttonLayoutA.setVisibility(View.GONE);
			service.buttonLayoutB.setVisibility(View.GONE);
			service.windowManager.updateViewLayout(service.subPanel, service.handleParams);
			service.visibleButton.setText("\u25BC");
		}
		else {
			service.buttonLayoutA.setVisibility(View.VISIBLE);
			service.buttonLayoutB.setVisibility(View.VISIBLE);
			service.windowManager.updateViewLayout(service.subPanel, service.subViewParams);
			service.visibleButton.setText("\u25B2 minimize");
		}
		// The flag is flipped last, so the branches above act on the state from before this click.
		service.minimized = !service.minimized;
	}
}
