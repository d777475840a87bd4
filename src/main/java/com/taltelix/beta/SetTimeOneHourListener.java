/*
 * Sets the system clock one hour ahead by formatting the shifted local time in a layout chosen by
 * API level and passing the string to the service.
 */
package com.taltelix.beta;

import android.os.Build;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class SetTimeOneHourListener implements View.OnClickListener {
	final TalteLixService service;

	SetTimeOneHourListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance();
		// The hour carries into the day, so 23:30 becomes 00:30 on the next day.
		calendar.add(Calendar.HOUR, 1);

		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd.HHmmss");
		// Uses the same two formats as the one-day listener, switching to the second one above API
		// 22.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			df = new SimpleDateFormat("MMddHHmmyyyy.ss");
		}

		String newtime = df.format(calendar.getTime());
		service.setSystemDate(newtime);
	}
}
