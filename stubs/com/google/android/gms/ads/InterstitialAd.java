/*
 * Stand-in for Google Mobile Ads, written from the game's calls: an interstitial ad that keeps its
 * request and, with no ad service here, shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private AdRequest mRequest;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pRequest) {
		mRequest = pRequest;
	}

	public void show() {
	}
}
