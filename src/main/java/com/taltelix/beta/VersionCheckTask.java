/*
 * Checks for an update off the main thread: it reads the file at update_url, compares its first
 * line with the installed versionName, and posts one of two dialog tasks to the main looper, where
 * dialogs must be built. Any failure, such as an unreachable server, is printed and shows no
 * dialog.
 */
package com.taltelix.beta;

import com.taltelix.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class VersionCheckTask implements Runnable {
	final UserSettingActivity activity;

	VersionCheckTask(UserSettingActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		// The first line served is the latest version name, the rest its message.
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(
				new URL(activity.getResources().getString(R.string.update_url)).openStream(), StandardCharsets.UTF_8))) {
			String version = reader.readLine();
			StringBuilder message = new StringBuilder();
			for(String line = reader.readLine(); line != null; line = reader.readLine()) {
				// For "2.0\nFaster clock changes.\n" the message becomes "Faster clock changes."
				// after trim.
				message.append(line).append('\n');
			}
			String current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
			if(current.equals(version)) {
				MainThreadPoster.post(new LatestVersionDialogTask(activity));
			}
			else {
				MainThreadPoster.post(new UpdateAvailableDialogTask(activity, version, message.toString().trim()));
			}
		}
		catch(Exception e) {
			System.out.println(e);
		}
	}
}
