/*
 * Tests the overlay panels from a started service: minimizing and restoring the sub panel, the
 * settings button's round trip through the settings activity, and the exit dialog's rate and
 * cancel buttons.
 */
package com.taltelix.beta;

import static com.taltelix.beta.LaunchExample.click;
import static com.taltelix.beta.LaunchExample.idle;
import static com.taltelix.beta.LaunchExample.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.taltelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
	@Test
	public void subPanelMinimizesExpandsAndGoesBack() {
		TalteLixService service = startApp();
		// The first click collapses the sub panel to its toggle button: both button rows become
		// GONE but the panel itself stays visible.
		service.visibleButton.performClick();
		assertEquals("\u25BC", service.visibleButton.getText().toString());
		assertEquals(View.GONE, service.buttonLayoutA.getVisibility());
		assertEquals(View.GONE, service.buttonLayoutB.getVisibility());
		assertEquals(View.VISIBLE, service.subPanel.getVisibility());
		// A second click restores the expanded label and rows.
		service.visibleButton.performClick();
		assertEquals("\u25B2 minimize", service.visibleButton.getText().toString());
		assertEquals(View.VISIBLE, service.buttonLayoutA.getVisibility());

		// Back swaps the panels, showing the palette again.
		click(service.subPanel, R.id.restore_button);
		assertEquals(View.VISIBLE, service.palettePanel.getVisibility());
		assertEquals(View.INVISIBLE, service.subPanel.getVisibility());
	}

	@Test
	public void settingsButtonOpensSettingsAndLeavingBringsThePaletteBack() {
		TalteLixService service = startApp();
		click(service.palettePanel, R.id.settings_button);
		// Idling runs any tasks the click posted before the panels are checked.
		idle();
		assertEquals(View.INVISIBLE, service.palettePanel.getVisibility());
		assertEquals(View.INVISIBLE, service.subPanel.getVisibility());
		// overlayShown false stops usage counting while settings are open.
		assertFalse(service.overlayShown);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(UserSettingActivity.class.getName(), opened.getComponent().getClassName());

		// Leaving settings starts the service again; calling onStartCommand by hand delivers that
		// start to the running service.
		ActivityController<UserSettingActivity> settings = Robolectric.buildActivity(UserSettingActivity.class, opened).setup();
		settings.pause();
		service.onStartCommand(shadowOf(settings.get()).getNextStartedService(), 0, 2);
		assertEquals(View.VISIBLE, service.palettePanel.getVisibility());
		assertTrue(service.overlayShown);
	}

	@Test
	public void exitDialogRatesAndCancels() {
		TalteLixService service = startApp();
		click(service.palettePanel, R.id.exit_button);
		// Each exit click builds a new dialog, so the latest one is fetched again below.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit TalteLix?", shadowOf(dialog).getTitle().toString());

		// The neutral button rates the app through the store link and closes the dialog.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.taltelix", rate.getDataString());
		assertFalse(dialog.isShowing());

		click(service.palettePanel, R.id.exit_button);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel must close the dialog without setting exiting, which would end the usage timer's
		// loop.
		Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Cancel", cancel.getText().toString());
		cancel.performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(service.exiting);
	}
}
