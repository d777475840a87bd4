/*
 * Drives the app's start for the tests: startApp creates the launcher, pauses it to start the
 * service and returns that service after create and one start command. click and idle are shared
 * helpers, idle running every task queued on the main looper.
 */
package com.taltelix.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, as Android does it: the launcher opens, the user leaves it, and the service that it
 * started puts the overlay up. Run it with `mvn -q test -Dtest=LaunchExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
	static TalteLixService startApp() {
		ActivityController<UserSettingActivity> launcher = Robolectric.buildActivity(UserSettingActivity.class).setup();
		// On API 23 and later without the overlay permission, the launcher's first started
		// activity is the permission screen.
		System.out.println("The launcher asks first for: " + shadowOf(launcher.get()).getNextStartedActivity().getAction());
		launcher.pause();
		Intent started = shadowOf(launcher.get()).getNextStartedService();
		// Passing the launcher's own intent makes the service start as it would on a device.
		return Robolectric.buildService(TalteLixService.class, started).create().startCommand(0, 1).get();
	}

	static void click(View panel, int id) {
		panel.findViewById(id).performClick();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launch() {
		TalteLixService service = startApp();
		ViewGroup palette = (ViewGroup) service.palettePanel;
		// Only direct Button children of the palette are printed.
		for(int i = 0; i < palette.getChildCount(); i++) {
			if(palette.getChildAt(i) instanceof Button) {
				System.out.println("Palette button: " + ((Button) palette.getChildAt(i)).getText());
			}
		}
		System.out.println("Usage time left: " + service.usageLeft + " s");
		// Both panels are attached, though only the palette is visible.
		assertTrue(service.palettePanel.isAttachedToWindow() && service.subPanel.isAttachedToWindow());
		assertEquals(View.VISIBLE, service.palettePanel.getVisibility());
		assertEquals(View.INVISIBLE, service.subPanel.getVisibility());
		assertTrue(service.worker.isAlive());
	}
}
