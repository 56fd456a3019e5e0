/*
 * Small working replacement for the AppRater rate-prompt library, which no registry serves,
 * written from its one caller, MainActivity.onResume. It counts launches and keeps the first
 * launch's time in preferences of its own, and asks the user to rate the app once both thresholds
 * are reached, until the user rates it or declines.
 */
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	public static void app_launched(final Context context, int daysUntilPrompt, int launchesUntilPrompt) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		long firstLaunch = prefs.getLong("date_firstlaunch", System.currentTimeMillis());
		prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).commit();

		if (launchCount >= launchesUntilPrompt
				&& System.currentTimeMillis() - firstLaunch >= daysUntilPrompt * DAY_MILLIS) {
			new AlertDialog.Builder(context)
					.setTitle("Rate this app")
					.setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
					.setPositiveButton("Rate", (dialog, which) -> {
						prefs.edit().putBoolean("dontshowagain", true).commit();
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					})
					.setNeutralButton("Later", null)
					.setNegativeButton("No, thanks", (dialog, which) ->
							prefs.edit().putBoolean("dontshowagain", true).commit())
					.show();
		}
	}
}
