// Stand-in for the StartApp ad SDK's StartAppAd, an ad service that is not rebuilt here:
// it shows no ad and only logs what the app tells it.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd
{

	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
		Log.i(TAG, "created");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
	}

}
