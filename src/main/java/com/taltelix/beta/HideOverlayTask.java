package com.taltelix.beta;

final class HideOverlayTask implements Runnable {
	final HideOverlayListener owner;

	HideOverlayTask(HideOverlayListener parent) {
		owner = parent;
	}

	@Override
	public void run() {
		// No usage is counted while hidden, until the app is opened again.
		owner.service.overlayShown = false;
	}
}
