/*
 * Stand-in for the GCloud voice service, which can't be had here: one engine that logs, under the
 * tag "GCloudVoiceEngine", that it was initialised.
 */
package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GCloudVoiceEngine {

	private static final GCloudVoiceEngine instance = new GCloudVoiceEngine();

	public static GCloudVoiceEngine getInstance() {
		return instance;
	}

	public int init(Context context, Activity activity) {
		Log.i("GCloudVoiceEngine", "init " + context.getPackageName() + " " + activity.getClass().getSimpleName());
		return 0;
	}
}
