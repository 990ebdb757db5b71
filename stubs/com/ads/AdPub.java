// Stand-in for the ad and score-wall network: shows nothing, only logs each call.
package com.ads;

import java.util.Map;

import android.app.Activity;
import android.util.Log;

public class AdPub {
	public void CreatePageAd(Activity activity, Map<String, String> params) {
		Log.i("AdPub", "CreatePageAd");
	}

	public void Start(Activity activity) {
		Log.i("AdPub", "Start");
	}

	public void ShowOffers(Activity activity) {
		Log.i("AdPub", "ShowOffers");
	}

	public AdPub getAirpushInterface() {
		return this;
	}

	public void startSmartWallAd() {
		Log.i("AdPub", "startSmartWallAd");
	}
}
