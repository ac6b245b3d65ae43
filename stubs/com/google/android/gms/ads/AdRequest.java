/* Stand-in for Google Mobile Ads, written from the game's calls: an ad request; no network is used. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	private final List<String> mTestDevices;

	private AdRequest(final List<String> pTestDevices) {
		mTestDevices = pTestDevices;
	}

	public static class Builder {
		private final List<String> mTestDevices = new ArrayList<String>();

		public Builder addTestDevice(final String pDeviceId) {
			mTestDevices.add(pDeviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new ArrayList<String>(mTestDevices));
		}
	}
}
