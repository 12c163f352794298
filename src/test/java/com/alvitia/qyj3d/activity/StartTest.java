/*
 * Checks a start as from the launcher. The manifest's application must be MainApplication, and its
 * launch intent must open UnityMainActivity, which must show a content view, initialise
 * GCloudVoiceEngine and report the channel's init result.
 */
package com.alvitia.qyj3d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvitia.qyj3d.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prj.chameleon.channelapi.ChannelInterface;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestBase {

	@Test
	public void launchFromTheManifestInitialisesTheChannel() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alvitia.qyj3d");
		assertEquals(UnityMainActivity.class.getName(), launch.getComponent().getClassName());

		UnityMainActivity activity = launch();

		assertTrue(activity.findViewById(android.R.id.content) != null);
		assertTrue(logs("GCloudVoiceEngine").contains("init com.alvitia.qyj3d UnityMainActivity"));
		assertEquals("InitSdkCallBack success", lastToUnity());
	}

	@Test
	public void aFailedChannelInitSendsFailure() {
		// A non-zero init code from the stub, here 3, must turn into "failure".
		ChannelInterface.setInitCode(3);
		launch();
		assertEquals("InitSdkCallBack failure", lastToUnity());
	}
}
