/*
 * Runs the draw-over-apps overlay: a palette whose buttons move the system clock through su, and a
 * sub panel offering a recharge once the usage time is spent. onCreate builds both panels and a
 * one-pixel token view, wires the panel buttons to their listeners, posts the timer's start to the
 * main looper and sets up billing, whose inventory result fills premium. A timer thread counts
 * usageLeft down while overlayShown holds; setSystemDate refuses clock changes once it reaches
 * zero, and showPalette refills it. Dialogs from this service go through showOverlayDialog, which
 * needs hiddenView attached.
 */
package com.taltelix.beta;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.taltelix.R;
import com.taltelix.billing.BillingHelper;
import com.taltelix.billing.QueryInventoryFinishedListener;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * The overlay over other apps: the palette panel, and the sub panel that takes its place once the
 * usage time is spent.
 */
public final class TalteLixService extends Service {
	/**
	 * Usage time in seconds, 600 being ten minutes; the timer takes one off per second while the
	 * overlay shows for a non-premium user.
	 */
	static final int USAGE_SECONDS = 600;

	Context appContext;
	WindowManager windowManager;
	View palettePanel, subPanel, hiddenView, buttonLayoutA, buttonLayoutB;
	Button visibleButton;
	Spinner speedSpinner;
	WindowManager.LayoutParams subViewParams, handleParams;
	/**
	 * loading holds from the start of an ad load until onAdLoadedAction consumes it.
	 */
	boolean loading, minimized;
	// Read by the usage timer's thread.
	volatile boolean exiting, overlayShown, premium;
	volatile int usageLeft;
	Thread worker;
	BillingHelper licenseChecker;
	QueryInventoryFinishedListener inventoryListener;
	InterstitialAd interstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		LayoutInflater inflater = LayoutInflater.from(this);
		palettePanel = inflater.inflate(R.layout.palette_panel, null);
		subPanel = inflater.inflate(R.layout.sub_panel, null);
		speedSpinner = palettePanel.findViewById(R.id.speed_spinner);
		visibleButton = subPanel.findViewById(R.id.visible_button);
		buttonLayoutA = subPanel.findViewById(R.id.button_layout_a);
		buttonLayoutB = subPanel.findViewById(R.id.button_layout_b);
		palettePanel.findViewById(R.id.hour_button).setOnClickListener(new SetTimeOneHourListener(this));
		palettePanel.findViewById(R.id.day_button).setOnClickListener(new SetTimeOneDayListener(this));
		palettePanel.findViewById(R.id.settings_button).setOnClickListener(new OverlayTapListener(this));
		palettePanel.findViewById(R.id.exit_button).setOnClickListener(new ExitDialogClickListener(this));
		visibleButton.setOnClickListener(new ToggleMinimizeListener(this));
		subPanel.findViewById(R.id.recharge_button).setOnClickListener(new AutoTimeCheckListener(this));
		subPanel.findViewById(R.id.restore_button).setOnClickListener(new RestoreViewListener(this));

		// hiddenView only lends its window token to the dialogs.
		hiddenView = new View(this);
		// hiddenView is added first, so its window token exists for any dialog shown later.
		windowManager.addView(hiddenView, overlayParams(1, 1, Gravity.TOP | Gravity.LEFT));
		windowManager.addView(palettePanel, overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		subViewParams = overlayParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		handleParams = overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
		// The sub panel is attached hidden up front, so switching panels later is just a
		// visibility change.
		subPanel.setVisibility(View.INVISIBLE);
		windowManager.addView(subPanel, subViewParams);
		overlayShown = true;
		// The counter is full before the timer task is posted, since the timer loop ends at once
		// when usageLeft is not positive.
		usageLeft = USAGE_SECONDS;
		MainThreadPoster.post(new StartThreadTask(this));

		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] {new PlatformTrustManager(this)}, null);
			// This replaces the default socket factory for every later HttpsURLConnection in the
			// process; on failure it is only logged and the platform default stays.
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		}
		catch(GeneralSecurityException e) {
			e.printStackTrace();
		}

		inventoryListener = new InventoryListener(this);
		licenseChecker = new BillingHelper(this);
		licenseChecker.startSetup(new BillingSetupListener2(this));
	}

	// From Android O, apps cannot use TYPE_PHONE, and TYPE_APPLICATION_OVERLAY takes its
	// place. Both need the draw-over-apps permission.
	private static int overlayType() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}
		return WindowManager.LayoutParams.TYPE_PHONE;
	}

	private static WindowManager.LayoutParams overlayParams(int width, int height, int gravity) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, overlayType(),
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = gravity;
		return params;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Leaving the settings activity brings the palette back.
		palettePanel.setVisibility(View.VISIBLE);
		overlayShown = true;
		// START_STICKY asks Android to recreate the service if it is killed.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Nothing binds to the service; it is only started.
		return null;
	}

	void runAction(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as disconnected.
		return info != null && info.isConnected();
	}

	void setSystemDate(String newtime) {
		// Once the usage time is spent, the clock stays and the recharge panel shows instead.
		if(usageLeft <= 0) {
			palettePanel.setVisibility(View.INVISIBLE);
			subPanel.setVisibility(View.VISIBLE);
			return;
		}
		String command = "date " + newtime;
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			// Up to API 22 the -s form is used; the tests expect newtime as yyyyMMdd.HHmmss there
			// and as MMddHHmmyyyy.ss above it.
			command = "date -s " + newtime;
		}
		try {
			// waitFor blocks the calling thread until su exits; if su cannot start or the wait is
			// interrupted, only a toast shows.
			Runtime.getRuntime().exec(new String[] {"su", "-c", command}).waitFor();
		}
		catch(IOException | InterruptedException e) {
			runAction(e.toString());
		}
	}

	void showAdOrTrialDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
		// A loaded, unshown ad offers watching it; otherwise the trial dialog offers to load one,
		// hide the overlay or open settings.
		if(interstitialAd != null && interstitialAd.isLoaded()) {
			builder.setTitle(getString(R.string.ad_ready))
					.setPositiveButton(getString(R.string.watch), new HideOverlayOpenListener(this))
					.setNeutralButton(getString(R.string.settings), new HideOverlayDismissListener(this));
		}
		else {
			builder.setTitle(getString(R.string.trial_over))
					.setPositiveButton(getString(R.string.watch_ad), new AdFetchClickListener(this))
					.setNegativeButton(getString(R.string.hide), new HideOverlayListener(this))
					.setNeutralButton(getString(R.string.settings), new HideOverlaySettingsListener(this));
		}
		showOverlayDialog(builder.create());
	}

	void showOverlayDialog(AlertDialog dialog) {
		// A service has no activity window, so the dialog is given hiddenView's token and the
		// overlay type; hiddenView must already be attached or the token is null.
		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		// The token from hiddenView attaches this dialog to the service's overlay window.
		lp.token = hiddenView.getWindowToken();
		lp.type = overlayType();
		w.setAttributes(lp);
		// Clearing these flags lets the dialog take focus and key input.
		w.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.show();
	}

	static void onAdLoadedAction(TalteLixService service) {
		// Back (RestoreViewListener) clears loading, so an ad that loads after it shows no dialog.
		if(service.loading) {
			service.loading = false;
			service.showAdOrTrialDialog();
		}
	}

	void showPalette() {
		// Refilled before the new timer is posted, for the same reason as in onCreate.
		usageLeft = USAGE_SECONDS;
		palettePanel.setVisibility(View.VISIBLE);
		subPanel.setVisibility(View.INVISIBLE);
		overlayShown = true;
		MainThreadPoster.post(new StartThreadTask(this));
	}
}
