/*
 * Sets the system date one day ahead of the current local time. It formats the shifted time as a
 * string, hands that string to the service, and then prints the speed spinner's selected position.
 */
package com.taltelix.beta;

import android.os.Build;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class SetTimeOneDayListener implements View.OnClickListener {
	final TalteLixService service;

	SetTimeOneDayListener(TalteLixService s) {
		service = s;
	}

	@Override
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance();
		// Adding to DATE carries over into months and years, so the last day of a month becomes
		// the first day of the next.
		calendar.add(Calendar.DATE, 1);

		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd.HHmmss");
		// API levels above 22 use month, day, hour, minute, year, then seconds. Older levels use
		// year, month, day, then the time.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			df = new SimpleDateFormat("MMddHHmmyyyy.ss");
		}

		String newtime = df.format(calendar.getTime());
		service.setSystemDate(newtime);
		System.out.println(service.speedSpinner.getSelectedItemPosition());
	}
}
