/*
 * Queues a task on the main looper, so work from any thread runs on the UI thread.
 */
package com.taltelix.beta;

import android.os.Handler;
import android.os.Looper;

final class MainThreadPoster {
	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
