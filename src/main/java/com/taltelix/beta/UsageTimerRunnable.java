package com.taltelix.beta;

final class UsageTimerRunnable implements Runnable {
	final TalteLixService service;

	UsageTimerRunnable(TalteLixService s) {
		service = s;
	}

	@Override
	public void run() {
		// Counts a second of usage while the overlay shows, unless premium. It ends once the time
		// is spent; showPalette starts the next timer.
		while(service.usageLeft > 0 && !service.exiting) {
			try {
				Thread.sleep(1000);
			}
			catch(InterruptedException e) {
				return;
			}
			if(service.overlayShown && !service.premium) {
				service.usageLeft--;
			}
		}
	}
}
