package com.alvitia.qyj3d.sdk.union;

import android.app.Application;

/**
 * The application base of the channel build.
 */
public class UnionApplication extends Application {
}
