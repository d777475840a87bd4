// Stand-in for the ad service's AdRequest: not the real ad SDK. A request carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
