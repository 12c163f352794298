/*
 * Supplies the game's ISdkManager by building a new SdkUnionManager on every call.
 */
package com.alvitia.qyj3d.sdk;

import com.alvitia.qyj3d.ISdkManager;
import com.alvitia.qyj3d.sdk.union.SdkUnionManager;

/**
 * 三方代理类
 * **/
public class SdkProxyManager {
	
	public static ISdkManager GetInstance(){
		//可根据不同三方返回不同对象
		return new SdkUnionManager();
	}
}
