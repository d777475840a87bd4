/*
 * Tests billing's effect on the usage timer and the settings screen's update check, which reads
 * from a local HTTP server.
 */
package com.taltelix.beta;

import static com.taltelix.beta.LaunchExample.idle;
import static com.taltelix.beta.LaunchExample.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.taltelix.billing.BillingHelper;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingAndUpdateTest {
	@Test
	public void premiumKeepsTheUsageTimeAndAFailedSetupSaysSo() throws Exception {
		TalteLixService free = startApp();
		// purchases is static, so only services started while it holds "premium" own it; clearing
		// it keeps later starts free.
		BillingHelper.purchases.add("premium");
		TalteLixService premium = startApp();
		BillingHelper.purchases.clear();
		// 1.5 s lets the timer take at least one second off the free service.
		Thread.sleep(1500);
		assertFalse(free.premium);
		assertTrue(free.usageLeft < TalteLixService.USAGE_SECONDS);
		assertTrue(premium.premium);
		assertEquals(TalteLixService.USAGE_SECONDS, premium.usageLeft);

		// Only this start sees the setup error, which should surface as the latest toast.
		BillingHelper.setupError = "Billing unavailable";
		startApp();
		BillingHelper.setupError = null;
		assertEquals("Problem setting up in-app billing: Billing unavailable (response 6)", ShadowToast.getTextOfLatestToast());
	}

	static AlertDialog openSettingsWithServer(String served) throws Exception {
		// Clearing earlier dialogs lets a null result mean this check posted none.
		ShadowAlertDialog.reset();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/version", exchange -> {
			exchange.sendResponseHeaders(200, served.length());
			exchange.getResponseBody().write(served.getBytes());
			exchange.close();
		});
		// With nothing to serve, the server is never started, so the check gets no answer and no
		// dialog is expected.
		if(!served.isEmpty()) {
			server.start();
		}
		Robolectric.buildActivity(UserSettingActivity.class).setup();
		// Polls up to 40 × 50 ms, about 2 s, idling the main looper each time so the posted dialog
		// task runs.
		for(int i = 0; i < 40 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(50);
			idle();
		}
		server.stop(0);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void updateCheckOffersOnlyANewerVersion() throws Exception {
		AlertDialog dialog = openSettingsWithServer("2.0\nFaster clock changes.\n");
		assertEquals("New version found (2.0)", shadowOf(dialog).getTitle().toString());
		assertEquals("Faster clock changes.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertEquals("market://details?id=com.taltelix", app.getNextStartedActivity().getDataString());

		// The served "1.0" matches the installed versionName, so the latest-version dialog is
		// expected.
		assertEquals("You have the latest version", shadowOf(openSettingsWithServer("1.0\n")).getTitle().toString());
		assertNull(openSettingsWithServer(""));
	}
}
