/*
 * Tests the clock buttons, the usage-time limit and the recharge flow. Clock changes are checked
 * through target/su.log, to which each su call is expected to add one line of its arguments;
 * dialogs are checked by title and clicked, with the main looper idled so ad loads and shows
 * finish.
 */
package com.taltelix.beta;

import static com.taltelix.beta.LaunchExample.click;
import static com.taltelix.beta.LaunchExample.idle;
import static com.taltelix.beta.LaunchExample.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.taltelix.R;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TimeAndRechargeTest {
	static List<String> suLog() throws Exception {
		File log = new File("target/su.log");
		// A missing log reads as empty, so counts start from zero.
		return log.exists() ? Files.readAllLines(log.toPath()) : Collections.<String>emptyList();
	}

	static void clickDialog(String title, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Idling lets the click's posted work, such as the ad load, finish before the next check.
		idle();
	}

	static void assertSettingsOpened(TalteLixService service) {
		assertEquals(View.INVISIBLE, service.palettePanel.getVisibility());
		assertEquals(View.INVISIBLE, service.subPanel.getVisibility());
		assertEquals(UserSettingActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void hourAndDayMoveTheClockThroughSu() throws Exception {
		TalteLixService service = startApp();
		int before = suLog().size();
		long now = System.currentTimeMillis();
		click(service.palettePanel, R.id.hour_button);
		click(service.palettePanel, R.id.day_button);
		// Only the two lines these clicks added are read, so earlier lines don't matter.
		List<String> lines = suLog().subList(before, before + 2);
		SimpleDateFormat format = new SimpleDateFormat("'-c date 'MMddHHmmyyyy.ss");
		// Each button offsets from the real time, which the logged su never changes, so the day
		// gives 86400 s, not 90000; 5 s of slack covers the run.
		assertEquals(3600, (format.parse(lines.get(0)).getTime() - now) / 1000, 5);
		assertEquals(86400, (format.parse(lines.get(1)).getTime() - now) / 1000, 5);

		// Up to API 22 date -s takes a 24-hour time; 14:00 here gives afternoon times.
		TimeZone zone = TimeZone.getDefault();
		// The offset is 14 h minus the time since UTC midnight, so local time is 14:00 now; at
		// 03:30 UTC that is 50400000 - 12600000 = 37800000 ms.
		TimeZone.setDefault(new SimpleTimeZone((int) (50400000 - now % 86400000), "14:00"));
		// SDK_INT 22 makes setSystemDate take the date -s branch.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
		try {
			click(service.palettePanel, R.id.hour_button);
			click(service.palettePanel, R.id.day_button);
			format = new SimpleDateFormat("'-c date -s 'yyyyMMdd.HHmmss");
			assertEquals(3600, (format.parse(suLog().get(before + 2)).getTime() - now) / 1000, 5);
			assertEquals(86400, (format.parse(suLog().get(before + 3)).getTime() - now) / 1000, 5);
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void spentUsageTimeRefusesTimeChangesEvenAfterBack() throws Exception {
		TalteLixService service = startApp();
		// A spent counter must stop every clock change before su runs.
		service.usageLeft = 0;
		int before = suLog().size();
		click(service.palettePanel, R.id.hour_button);
		assertEquals(View.INVISIBLE, service.palettePanel.getVisibility());
		assertEquals(View.VISIBLE, service.subPanel.getVisibility());
		// Back shows the palette but leaves usageLeft at zero, so the next clock button swaps to
		// the sub panel again.
		click(service.subPanel, R.id.restore_button);
		assertEquals(View.VISIBLE, service.palettePanel.getVisibility());
		click(service.palettePanel, R.id.day_button);
		assertEquals(View.VISIBLE, service.subPanel.getVisibility());
		// No su line was added by either click.
		assertEquals(before, suLog().size());
	}

	@Test
	public void rechargeAsksForManualTimeThenForANetwork() {
		TalteLixService service = startApp();
		// With automatic time on, recharge should ask for manual time and open the date settings.
		Settings.Global.putInt(service.getContentResolver(), Settings.Global.AUTO_TIME, 1);
		click(service.subPanel, R.id.recharge_button);
		assertEquals(service.getString(R.string.please_set_auto_time_to_false), ShadowToast.getTextOfLatestToast());
		assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(service).getNextStartedActivity().getAction());

		Settings.Global.putInt(service.getContentResolver(), Settings.Global.AUTO_TIME, 0);
		// Once automatic time is off, no active network stops recharge before any dialog.
		shadowOf((ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(service.subPanel, R.id.recharge_button);
		assertEquals(service.getString(R.string.img_connect_network_before_recharge), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rechargeThroughAnAdGivesTheUsageTimeBack() throws Exception {
		TalteLixService service = startApp();
		Settings.Global.putInt(service.getContentResolver(), Settings.Global.AUTO_TIME, 0);
		// The spent counter is the state the ad recharge should refill.
		service.usageLeft = 0;
		click(service.subPanel, R.id.recharge_button);
		// Watch ad starts a new ad load; idling delivers it, and the ad-ready dialog follows.
		clickDialog("Your usage time is spent", AlertDialog.BUTTON_POSITIVE);
		// Watching the ad brings back the palette with a full usage time.
		clickDialog("Your ad is ready", AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, service.palettePanel.getVisibility());
		assertEquals(View.INVISIBLE, service.subPanel.getVisibility());
		assertEquals(TalteLixService.USAGE_SECONDS, service.usageLeft);
		int before = suLog().size();
		click(service.palettePanel, R.id.hour_button);
		// The refilled counter lets a clock change reach su again.
		assertEquals(before + 1, suLog().size());
	}

	@Test
	public void hideStopsTheUsageTimeAndBothSettingsButtonsOpenSettings() throws Exception {
		TalteLixService service = startApp();
		Settings.Global.putInt(service.getContentResolver(), Settings.Global.AUTO_TIME, 0);
		click(service.subPanel, R.id.recharge_button);
		// Hide clears overlayShown, so 1.5 s later usageLeft must not have moved.
		clickDialog("Your usage time is spent", AlertDialog.BUTTON_NEGATIVE);
		assertFalse(service.overlayShown);
		int left = service.usageLeft;
		Thread.sleep(1500);
		assertEquals(left, service.usageLeft);
		assertEquals(View.INVISIBLE, service.palettePanel.getVisibility());

		click(service.subPanel, R.id.recharge_button);
		clickDialog("Your usage time is spent", AlertDialog.BUTTON_NEUTRAL);
		assertSettingsOpened(service);
		click(service.subPanel, R.id.recharge_button);
		clickDialog("Your usage time is spent", AlertDialog.BUTTON_POSITIVE);
		// The settings button of the ad-ready dialog must also open settings.
		clickDialog("Your ad is ready", AlertDialog.BUTTON_NEUTRAL);
		assertSettingsOpened(service);
	}
}
