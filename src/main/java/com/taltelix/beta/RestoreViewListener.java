/*
 * Brings the palette panel back, hides the sub panel and clears the loading flag, reversing the
 * hiding done by the overlay listeners.
 */
package com.taltelix.beta;

import android.view.View;

final class RestoreViewListener implements View.OnClickListener {
	final TalteLixService service;

	RestoreViewListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(View v) {
		service.palettePanel.setVisibility(View.VISIBLE);
		service.subPanel.setVisibility(View.INVISIBLE);
		service.loading = false;
	}
}
