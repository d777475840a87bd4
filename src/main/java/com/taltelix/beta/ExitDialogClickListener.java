package com.taltelix.beta;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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

		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		// The token from hiddenView attaches this dialog to the service's overlay window.
		lp.token = service.hiddenView.getWindowToken();
		// From Android O, apps cannot use TYPE_PHONE, and TYPE_APPLICATION_OVERLAY takes its
		// place. Both need the draw-over-apps permission.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		else {
			lp.type = WindowManager.LayoutParams.TYPE_PHONE;
		}

		w.setAttributes(lp);
		// Clearing these flags lets the dialog take focus and key input.
		w.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.show();
	}
}
