/*
 * Application class; startup is left entirely to UnionApplication.onCreate.
 */
package com.alvitia.qyj3d;

import com.alvitia.qyj3d.sdk.union.UnionApplication;

public class MainApplication extends UnionApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
