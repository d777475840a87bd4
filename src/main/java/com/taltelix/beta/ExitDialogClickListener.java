/*
 * Builds the exit dialog when its view is clicked. Each of the four listeners it wires up (rate,
 * confirm, cancel and dismiss) keeps this object as its owner so it can reach the service. The
 * title and button labels come from string resources.
 */
package com.taltelix.beta;

import android.app.AlertDialog;
import android.view.View;

import com.taltelix.R;

final class ExitDialogClickListener implements View.OnClickListener {
	final TalteLixService service;

	ExitDialogClickListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(View v) {
		AlertDialog dialog = new AlertDialog.Builder(service.appContext)
				.setTitle(service.getResources().getString(R.string.act_dialog_exit))
				.setOnDismissListener(new ExitDialogDismissListener(this))
				.setNeutralButton(service.getResources().getString(R.string.rate), new RateClickListener(this))
				.setPositiveButton(service.getResources().getString(R.string.act_dialog_confirm), new ExitConfirmListener(this))
				.setNegativeButton(service.getResources().getString(R.string.act_dialog_cancel), new ExitCancelListener(this)).create();
		// The service's overlay helper displays the dialog; show() is not called here.
		service.showOverlayDialog(dialog);
	}
}
