/*
 * Declares what the game activity expects from a channel SDK: setup, login and account actions,
 * exit handling, channel queries, role and payment reports, and one hook for each Activity
 * lifecycle and window callback. UnityMainActivity holds one implementation. It passes itself, and
 * usually its stored context, into every call, so an implementation receives the activity on each
 * call rather than needing to keep it. Reports come in two forms: fixed string parameters, or a
 * single JSON string for the methods ending in New.
 */
package com.alvitia.qyj3d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

public interface ISdkManager {
    /**
     * Called from the activity's onCreate, after onCreate(Activity) below and after the Unity
     * player has been built.
     */
    public void initSdk(Activity mainActivity, Context context) ;

    public void login(Activity mainActivity, Context context, String customInfo);
    
    /**
     * Receives the caller's string unchanged; the activity calls it on the caller's thread, unlike
     * login, which it posts to the UI thread.
     */
    public void onLoginVerifyed(Activity mainActivity, String customInfo);

    void exitGame(Activity mainActivity);

    void switchAccount(Activity mainActivity, Context context);

    /**
     * The has methods let callers check whether an action exists before invoking switchAccount,
     * logout, showExitDialog or openChannelCenter.
     */
    boolean hasSwitchAccount();

    boolean hasLogout();

    void logout(Activity mainActivity, Context context);

    void logoutSuccess();

    boolean hasExitDialog(Context context);

    void showExitDialog(Activity mainActivity, Context context);

    boolean hasChannelCenter(Context context);

    void openChannelCenter(Context context);

    String getGameChannelId();

    String getChannelParameter1();

    String getChannelParameter2();

    /**
     * Every value, numeric ones included, travels as a string, and the three role reports share
     * one parameter order.
     */
    void roleLvUpgradeLog(Activity mainActivity, Context context, String roleId, String roleName, String roleType, String roleLv, String roleVipLv, String roleSex, String roleCTime, String partyName, String serverId, String serverName, String balance, String diamond, String custom);

    void enterSceneLog(Activity mainActivity, Context context, String roleId, String roleName, String roleType, String roleLv, String roleVipLv, String roleSex, String roleCTime, String partyName, String serverId, String serverName, String balance, String diamond, String custom);

    void createRoleLog(Activity mainActivity, Context context, String roleId, String roleName, String roleType, String roleLv, String roleVipLv, String roleSex, String roleCTime, String partyName, String serverId, String serverName, String balance, String diamond, String custom);

    /**
     * The activity maps its own differently named arguments onto these parameters by position.
     */
    void pay(Activity mainActivity, Context context, String sdkUserId, String roleName, String roleLv, String serverId, String serverName, String rmb, String exchange, String productId, String productName, String productDesc, String custom);
    
    void buyItemLog(Activity mainActivity, Context context, String custom);

    /**
     * Each New method gets the whole report as one JSON string, which the activity does not parse.
     */
    public void createRoleLogNew(Activity mainActivity, Context context, String dataJsonStr);

    public void roleLvUpgradeLogNew(Activity mainActivity, Context context, String dataJsonStr);

    public void enterSceneLogNew(Activity mainActivity, Context context, String dataJsonStr);

    public void payNew(Activity mainActivity, Context context, String dataJsonStr);

    void getRealNameInfo(Activity mainActivity);
    
    /**
     * Called from the matching Activity callbacks; onDestroy arrives after the Unity player has
     * quit.
     */
    void onCreate(Activity mainActivity);

    void onStart(Activity mainActivity);

    void onStop(Activity mainActivity);

    void onDestroy(Activity mainActivity);

    void onResume(Activity mainActivity);

    void onPause(Activity mainActivity);

    void onRestart(Activity mainActivity);

    void onNewIntent(Activity mainActivity, Intent intent);

    void onActivityResult(Activity mainActivity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity mainActivity, Configuration newConfig);

    void onSaveInstanceState(Activity mainActivity, Bundle outState);

    void onRestoreInstanceState(Activity mainActivity, Bundle savedInstanceState);

    void onWindowFocusChanged(Activity mainActivity, boolean hasFocus);

    void onWindowAttributesChanged(Activity mainActivity, WindowManager.LayoutParams params);


}
