/*
 * Opens the store listing for this app from the exit dialog, building a market URI from the
 * service's package name.
 */
package com.taltelix.beta;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateClickListener implements DialogInterface.OnClickListener {
	final ExitDialogClickListener owner;

	RateClickListener(ExitDialogClickListener parent) {
		owner = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.service.getPackageName()));
		// NEW_TASK is required because the start comes from a service context.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.service.startActivity(i);
	}
}
