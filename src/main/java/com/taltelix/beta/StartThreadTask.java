package com.taltelix.beta;

/**
 * Creates the usage timer worker thread, stores it on the service, and starts it.
 */
final class StartThreadTask implements Runnable {
	final TalteLixService service;

	StartThreadTask(TalteLixService s) {
		service = s;
	}

	@Override
	public void run() {
		service.worker = new Thread(new UsageTimerRunnable(service));
		service.worker.start();
	}
}
