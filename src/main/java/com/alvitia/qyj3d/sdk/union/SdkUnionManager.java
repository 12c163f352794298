/*
 * Adapts the game's ISdkManager calls to the channel SDK's static ChannelInterface and reports
 * outcomes back to Unity through SdkUnityFunction.CBUnity, keyed by callback names such as
 * LoginSdkCallBack. Most operations start an asynchronous ChannelInterface call and pass an
 * IDispatcherCb whose flag or result code selects the payload sent to Unity; flag 0 means success
 * for init, login and pay. Role and purchase events are packed into HashMap parameter sets tagged
 * with an action number and sent through uploadUserData. The only mutable state is _hasExitDialog,
 * which showExitDialog may clear and hasExitDialog reads. Activity lifecycle hooks are forwarded
 * to the SDK or left empty.
 */
package com.alvitia.qyj3d.sdk.union;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.ijunhai.sdk.common.util.SdkInfo;
import com.ijunhai.sdk.common.util.TimeUtil;
import com.alvitia.qyj3d.ISdkManager;
import com.alvitia.qyj3d.SdkUnityFunction;
import com.alvitia.qyj3d.activity.UnityMainActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.cbinding.AccountActionListener;

public class SdkUnionManager implements ISdkManager{

	/**
	 * Starts true and is set false only when the channel's exit call answers with code 26; because
	 * it belongs to this instance, each new instance from SdkProxyManager starts at true again.
	 */
	private Boolean _hasExitDialog = true;
	
	@Override
	public void initSdk(Activity gameActivity, Context gameContext) {
		
		// Init is asynchronous: Unity learns the result only when onFinished runs, with "success"
		// for flag 0 and "failure" for any other flag.
		ChannelInterface.init(gameActivity, true, new IDispatcherCb() {
			@Override
			public void onFinished(int flag, JSONObject param) {
						if(flag==0)
						{
							SdkUnityFunction.CBUnity("InitSdkCallBack", "success");
						}
						else
						{
							SdkUnityFunction.CBUnity("InitSdkCallBack", "failure");
						}
				
				}
		    }
		);
	
	}

	@Override
	public void login(Activity gameActivity,Context gameContext,String customInfo) {
		
		// The first callback answers this login attempt; the AccountActionListener handles an
		// account logout reported by the channel by sending the same LogoutSdkCallBack that
		// logout() sends.
		ChannelInterface.login(gameActivity,new IDispatcherCb() {

			@Override
			public void onFinished(int flag, JSONObject jo) {
				if(flag==0)
				{
					// A missing key or a non-string value is reported to Unity as a failed login.
					try {
						JSONObject loginObject = new JSONObject();
						loginObject.put("uid", (String)jo.get("uid"));
						loginObject.put("user_name", (String)jo.get("user_name"));
						loginObject.put("session_id", (String)jo.get("session_id"));
						// channel_id, game_channel_id and game_id come from SDK state rather than
						// from the login result; uid, user_name, session_id and others are copied
						// from jo, and all seven go to Unity as one JSON object.
						loginObject.put("channel_id", ChannelInterface.getChannelID());
						loginObject.put("game_channel_id", ChannelInterface.getGameChannelId());
						loginObject.put("game_id", SdkInfo.getInstance().getGameId());
						loginObject.put("others", (String)jo.get("others"));
						SdkUnityFunction.CBUnity("LoginSdkCallBack", loginObject.toString());
						
					} catch (Exception e) {
						// Unity gets the same empty payload here as for a non-zero flag, so it
						// cannot tell a malformed login result from a refused login.
						SdkUnityFunction.CBUnity("LoginSdkCallBack", "");
					}
					
				}
				else
				{
					
					UnityMainActivity.log("登录失败"+"  = "+flag);
					SdkUnityFunction.CBUnity("LoginSdkCallBack", "");
				}
				
			}
			
		},new AccountActionListener() {
			
			@Override
			public void onAccountLogout() {
				logoutSuccess();
				
			}
		});
	}

	@Override
	//登录验证回调接口
	public void onLoginVerifyed(Activity activity,String data) {
		
		
		// data must be a JSON object with uid and token; they are rewrapped as
		// {"code":0,"loginInfo":{"uid":...,"token":...}} and handed to onLoginRsp. If parsing or a
		// key lookup fails, the exception is only printed and onLoginRsp is not called.
		try {
		JSONObject loginInfo = new JSONObject();
		JSONObject jo = new JSONObject(data);
		loginInfo.put("uid", jo.get("uid"));
		loginInfo.put("token", jo.get("token"));
		JSONObject params = new JSONObject();
		params.put("code", 0);
		params.put("loginInfo", loginInfo);

		ChannelInterface.onLoginRsp(params.toString());
		
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void logoutSuccess() {
		// Reached from logout() and from the login's account listener, so both paths send
		// LogoutSdkCallBack with an empty payload.
		UnityMainActivity.log("注销账号成功!");
		SdkUnityFunction.CBUnity("LogoutSdkCallBack", "");
	}
	
	@Override
	public boolean hasLogout() {
		// Constant true; logout() below is the matching implementation.
		return true;
	}

	@Override
	public void logout(Activity gameActivity, Context gameContext) {

		ChannelInterface.logout(gameActivity, new IDispatcherCb() {
			@Override
			public void onFinished(final int result, JSONObject data) {
				// Only result code 22 counts as a finished logout; for any other code Unity
				// receives nothing from this call.
				if (22 == result) {
				
					logoutSuccess();
				}
			}
		});

	}

	@Override
	public boolean hasSwitchAccount() {
		// Returns false, matching switchAccount below, which has an empty body.
		return false;
	}

	@Override
	public void switchAccount(Activity gameActivity, Context gameContext) {
	}

	@Override
	public void exitGame(Activity gameActivity) {
	      // Sends the exit success callback at once without calling the channel SDK;
	      // showExitDialog uses the same callback name when the channel answers code 25 with a
	      // content other than 33.
	      SdkUnityFunction.CBUnity("SdkEitSuccessCallBack", ""); 
	
	}

	@Override
	public void pay(Activity gameActivity, Context gameContext,String roleId,String roleName,String roleLv,String serverId,String serverName,
			String amount,String exchange,String productId,String productName,String productDesc,String custom) {
		
		// custom is a comma-separated list: field 0 and field 4 build the order id and field 6 is
		// the payment callback URL. Example: "a,b,c,d,e,f,g" gives appExOrderId "a,e" and cbUrl
		// "g", while "a,b,c" gives "a," and an empty URL. An empty custom still splits into one
		// field, so customFields[0] always exists.
		String[] customFields = custom.split(",");
		String addInfo = "";
		if(customFields.length>4)
			addInfo = customFields[4];
		String appExOrderId = customFields[0] + "," + addInfo;
		
		// amount and exchange must be decimal integer strings; with amount 6 and exchange 10 the
		// gold count is 60.
		int goldCount = Integer.parseInt(amount)*Integer.parseInt(exchange);
		String cbUrl = "";
		
		if(customFields.length>6)
			cbUrl = customFields[6];
		
		// Removes every occurrence of the gold count's digits from the name: with goldCount 60,
		// "60 Gems" becomes " Gems", and digits inside a longer number such as 600 are removed
		// too.
		String productNameWithoutGold = productName.replace(String.valueOf(goldCount), "");
		
		// The price passed to buy is amount times 100, so amount 6 becomes 600.
		int realPayMoney = Integer.parseInt(amount)*100;
	
		// buy reports the outcome asynchronously on SDKPayResultCallBack: GenerateString("suc",
		// flag) for flag 0 and GenerateString("err", flag) for any other flag.
		ChannelInterface.buy(gameActivity, appExOrderId, roleId, roleName, serverId, productNameWithoutGold, productId, productDesc, goldCount, realPayMoney, cbUrl, new IDispatcherCb() {
			
			@Override
			public void onFinished(int flag, JSONObject param) {
				//充值成功
				if(flag==0)
				{
					UnityMainActivity.log("pay success~~~~~");
					SdkUnityFunction.CBUnity("SDKPayResultCallBack", SdkUnityFunction.GenerateString("suc", ""+flag));
				}
				//充值失败
				else
				{
					
					UnityMainActivity.log("支付失败"+"  = "+flag);
					SdkUnityFunction.CBUnity("SDKPayResultCallBack", SdkUnityFunction.GenerateString("err", ""+flag));
					
				}
				
			}
		});
		
		
	}
	
	/**
	 * Same purchase as pay, but every field comes from one JSON object, and the order id and
	 * callback URL are read from the agent, orderId and payCallbackUrl keys instead of being split
	 * out of custom.
	 */
	@Override
	public void payNew(Activity gameActivity, Context gameContext,String dataJsonStr) {
		
		try 
		{
			UnityMainActivity.log("payNew+++++0"+dataJsonStr);
			  
			// Every key read below must be present. A missing one throws JSONException, buy is
			// never called and Unity gets the pay error "err|-1".
			JSONObject jo = new JSONObject(dataJsonStr);
			String roleId = jo.get("playerId").toString();
			String roleName = jo.get("playerName").toString();
			String roleLv = jo.get("playerLevel").toString();
			String serverId = jo.get("serverId").toString();
			String serverName = jo.get("serverName").toString();
			String amount = jo.get("postAmount").toString();
			String exchange = jo.get("exchange").toString();
			String productId = jo.get("productId").toString();
			String productName = jo.get("productName").toString();
			String productDesc = jo.get("productDesc").toString();
			String custom = jo.get("custom").toString();
			
			String agent = jo.get("agent").toString();
			String orderId = jo.get("orderId").toString();
			String cbUrl = jo.get("payCallbackUrl").toString();
				
			// With agent "a" and orderId "1001" the order id sent to buy is "a,1001", the same
			// two-part shape pay builds.
			String appExOrderId = agent + "," +orderId;
			
					
			// Gold count, name trimming and price are derived exactly as in pay.
			int goldCount = Integer.parseInt(amount)*Integer.parseInt(exchange);
			String productNameWithoutGold = productName.replace(String.valueOf(goldCount), "");
			
			int realPayMoney = Integer.parseInt(amount)*100;
		
			ChannelInterface.buy(gameActivity, appExOrderId, roleId, roleName, serverId, productNameWithoutGold, productId, productDesc, goldCount, realPayMoney, cbUrl, new IDispatcherCb() {
				
				@Override
				public void onFinished(int flag, JSONObject param) {
					//充值成功
					if(flag==0)
					{
						UnityMainActivity.log("pay success~~~~~");
						SdkUnityFunction.CBUnity("SDKPayResultCallBack", SdkUnityFunction.GenerateString("suc", ""+flag));
					}
					//充值失败
					else
					{
						
						UnityMainActivity.log("支付失败"+"  = "+flag);
						SdkUnityFunction.CBUnity("SDKPayResultCallBack", SdkUnityFunction.GenerateString("err", ""+flag));
						
					}
					
				}
			});
			
			UnityMainActivity.log("payNew+++++1"+dataJsonStr);
			
		} catch (JSONException e) 
		{
			e.printStackTrace();
			// Unity gets a fixed error code of -1 here, distinct from the flags buy reports
			// through the callback.
			SdkUnityFunction.CBUnity("SDKPayResultCallBack", SdkUnityFunction.GenerateString("err", "-1"));
		}
		
	}

	@Override
	public void createRoleLog(Activity gameActivity, Context gameContext,String roleId,String roleName,String roleType,String roleLv,String roleVipLv,
			String roleSex,String roleCTime,String partyName,String serverId,String serverName,String balance,String diamond,String custom) {
		
		// Defaults to the current unix time from TimeUtil; custom may override it with roleUTime.
		// If custom is not JSON or lacks that key, the exception is printed and the default is
		// kept, and the cast requires the value to be stored as an integer.
		long roleUpdateTime = TimeUtil.unixTime();
		try 
        {
			JSONObject customJson = new JSONObject(custom);
			
			roleUpdateTime = (int)customJson.get("roleUTime");
					
         }
		catch (JSONException e) {
			e.printStackTrace();
		}
        
		// Action 2 is the code this method sends; enterSceneLog sends 1, roleLvUpgradeLog 3 and
		// buyItemLog 4, and the three role methods fill the same keys.
		HashMap<String, Object> params = new HashMap();
		params.put("action", 2);
		params.put("serverID", serverId);
		params.put("serverName", serverName);
		params.put("roleID", roleId);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLv);
		params.put("vipLevel", roleVipLv);
		params.put("balance", balance);
		params.put("partyName", partyName);
		params.put("role_create_time", roleCTime);
		params.put("role_update_time", roleUpdateTime);
		
		ChannelInterface.uploadUserData(gameActivity, params);
		
	}
	
	

	/**
	 * JSON variant of createRoleLog: every key read below, including roleType, roleSex, moneyType
	 * and custom, must be present, or the JSONException skips the upload and is only printed.
	 * Unlike createRoleLog, balance is filled from diamond and role_update_time is the roleUTime
	 * string as given.
	 */
	@Override
	public void createRoleLogNew(Activity gameActivity, Context gameContext,String dataJsonStr) {
		
		
		try 
		{
			UnityMainActivity.log("createRoleLogNew+++++0"+dataJsonStr);
				  
			JSONObject jo = new JSONObject(dataJsonStr);
			String roleId = jo.get("playerId").toString();
			String roleName = jo.get("playerName").toString();
			String roleType = jo.get("roleType").toString();
			String roleLv = jo.get("playerLevel").toString();
			String roleVipLv = jo.get("vipLevel").toString();
			String roleSex = jo.get("roleSex").toString();
			String roleCTime = jo.get("roleCTime").toString();
			String roleUTime = jo.get("roleUTime").toString();
			
			String partyName = jo.get("partyName").toString();
			String serverId = jo.get("serverId").toString();
			String serverName = jo.get("serverName").toString();
			String diamond = jo.get("diamond").toString();
			String moneyType = jo.get("moneyType").toString();
			String custom = jo.get("custom").toString();
			
			HashMap<String, Object> params = new HashMap();
			params.put("action", 2);
			params.put("serverID", serverId);
			params.put("serverName", serverName);
			params.put("roleID", roleId);
			params.put("roleName", roleName);
			params.put("roleLevel", roleLv);
			params.put("vipLevel", roleVipLv);
			params.put("balance", diamond);
			params.put("partyName", partyName);
			params.put("role_create_time", roleCTime);
			params.put("role_update_time", roleUTime);
			
			ChannelInterface.uploadUserData(gameActivity, params);
			
			UnityMainActivity.log("createRoleLogNew+++++1"+params);
        }
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * Same upload as createRoleLog with action 3, including the same default-and-override rule for
	 * role_update_time.
	 */
	@Override
	public void roleLvUpgradeLog(Activity gameActivity, Context gameContext,String roleId,String roleName,String roleType,String roleLv,String roleVipLv,
			String roleSex,String roleCTime,String partyName,String serverId,String serverName,String balance,String diamond,String custom) {
		
		long roleUpdateTime = TimeUtil.unixTime();
		try 
        {
			JSONObject customJson = new JSONObject(custom);
			
			roleUpdateTime = (int)customJson.get("roleUTime");
					
         }
		catch (JSONException e) {
			e.printStackTrace();
		}
        
		HashMap<String, Object> params = new HashMap();
		params.put("action", 3);
		params.put("serverID", serverId);
		params.put("serverName", serverName);
		params.put("roleID", roleId);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLv);
		params.put("vipLevel", roleVipLv);
		params.put("balance", balance);
		params.put("partyName", partyName);
		params.put("role_create_time", roleCTime);
		params.put("role_update_time", roleUpdateTime);
		
		ChannelInterface.uploadUserData(gameActivity,params);
	}
	
	/**
	 * JSON variant with action 3; the same required keys and diamond-as-balance mapping as
	 * createRoleLogNew apply.
	 */
	@Override
	public void roleLvUpgradeLogNew(Activity gameActivity, Context gameContext,String dataJsonStr) {
		try 
		{	
			UnityMainActivity.log("roleLvUpgradeLogNew+++++0"+dataJsonStr);
			  
			JSONObject jo = new JSONObject(dataJsonStr);
			String roleId = jo.get("playerId").toString();
			String roleName = jo.get("playerName").toString();
			String roleType = jo.get("roleType").toString();
			String roleLv = jo.get("playerLevel").toString();
			String roleVipLv = jo.get("vipLevel").toString();
			String roleSex = jo.get("roleSex").toString();
			String roleCTime = jo.get("roleCTime").toString();
			String roleUTime = jo.get("roleUTime").toString();
			
			String partyName = jo.get("partyName").toString();
			String serverId = jo.get("serverId").toString();
			String serverName = jo.get("serverName").toString();
			String diamond = jo.get("diamond").toString();
			String moneyType = jo.get("moneyType").toString();
			String custom = jo.get("custom").toString();
			
			HashMap<String, Object> params = new HashMap();
			params.put("action", 3);
			params.put("serverID", serverId);
			params.put("serverName", serverName);
			params.put("roleID", roleId);
			params.put("roleName", roleName);
			params.put("roleLevel", roleLv);
			params.put("vipLevel", roleVipLv);
			params.put("balance", diamond);
			params.put("partyName", partyName);
			params.put("role_create_time", roleCTime);
			params.put("role_update_time", roleUTime);
			
			ChannelInterface.uploadUserData(gameActivity, params);
			
			UnityMainActivity.log("roleLvUpgradeLogNew+++++1"+params);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Same upload as createRoleLog with action 1.
	 */
	@Override
	public void enterSceneLog(Activity gameActivity, Context gameContext,String roleId,String roleName,String roleType,String roleLv,String roleVipLv,
			String roleSex,String roleCTime,String partyName,String serverId,String serverName,String balance,String diamond,String custom) {
		
		long roleUpdateTime = TimeUtil.unixTime();
		try 
        {
			JSONObject customJson = new JSONObject(custom);
			
			roleUpdateTime = (int)customJson.get("roleUTime");
					
         }
		catch (JSONException e) {
			e.printStackTrace();
		}
        
		HashMap<String, Object> params = new HashMap();
		params.put("action", 1);
		params.put("serverID", serverId);
		params.put("serverName", serverName);
		params.put("roleID", roleId);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLv);
		params.put("vipLevel", roleVipLv);
		params.put("balance", balance);
		params.put("partyName", partyName);
		params.put("role_create_time", roleCTime);
		params.put("role_update_time", roleUpdateTime);
		
		ChannelInterface.uploadUserData(gameActivity, params);
		
	}
	
	/**
	 * JSON variant with action 1, built like createRoleLogNew.
	 */
	@Override
	public void enterSceneLogNew(Activity gameActivity, Context gameContext,String dataJsonStr) {
		try 
		{	
			UnityMainActivity.log("enterSceneLogNew+++++0"+dataJsonStr);
				  
			JSONObject jo = new JSONObject(dataJsonStr);
			String roleId = jo.get("playerId").toString();
			String roleName = jo.get("playerName").toString();
			String roleType = jo.get("roleType").toString();
			String roleLv = jo.get("playerLevel").toString();
			String roleVipLv = jo.get("vipLevel").toString();
			String roleSex = jo.get("roleSex").toString();
			String roleCTime = jo.get("roleCTime").toString();
			String roleUTime = jo.get("roleUTime").toString();
			
			String partyName = jo.get("partyName").toString();
			String serverId = jo.get("serverId").toString();
			String serverName = jo.get("serverName").toString();
			String diamond = jo.get("diamond").toString();
			String moneyType = jo.get("moneyType").toString();
			String custom = jo.get("custom").toString();
			
			HashMap<String, Object> params = new HashMap();
			params.put("action", 1);
			params.put("serverID", serverId);
			params.put("serverName", serverName);
			params.put("roleID", roleId);
			params.put("roleName", roleName);
			params.put("roleLevel", roleLv);
			params.put("vipLevel", roleVipLv);
			params.put("balance", diamond);
			params.put("partyName", partyName);
			params.put("role_create_time", roleCTime);
			params.put("role_update_time", roleUTime);
			
			ChannelInterface.uploadUserData(gameActivity, params);
			
			UnityMainActivity.log("enterSceneLogNew+++++1"+params);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * custom must be a JSON object holding all seven keys; the casts require the four diamond
	 * counts and amount to be stored as integers and itemName and itemDesc as strings. A missing
	 * key skips the upload and only prints the exception.
	 */
	@Override
	public void buyItemLog(Activity gameActivity, Context gameContext,String custom) {
		UnityMainActivity.log("buyItemLog+++++0");
		try {
			JSONObject jo = new JSONObject(custom);
			int diamond = (int)jo.get("diamond");
			int bindDiamond = (int)jo.get("bindDiamond");
			int remainDiamond = (int)jo.get("remainDiamond");
			int remainBindDiamond = (int)jo.get("remainBindDiamond");
			
			int amount = (int)jo.get("amount");
			String itemName = (String)jo.get("itemName");
			String itemDesc = (String)jo.get("itemDesc");
			
			HashMap<String, Object> params = new HashMap();
			// Unlike the role uploads, this action 4 set carries no role or server fields, only
			// amounts spent, remaining balances and the item.
			params.put("action", 4);
			params.put("CONSUME_COIN", diamond);
			params.put("CONSUME_BIND_COIN", bindDiamond);
			params.put("REMAIN_COIN", remainDiamond);
			params.put("REMAIN_BIND_COIN", remainBindDiamond);
			params.put("ITEM_COUNT", amount);
			params.put("ITEM_NAME", itemName);
			params.put("ITEM_DESC",itemDesc);
			
			ChannelInterface.uploadUserData(gameActivity, params);
			UnityMainActivity.log("buyItemLog+++++1"+custom);
		}catch (JSONException e) {
			e.printStackTrace();	
		}
	
	}
	

	/**
	 * True until a showExitDialog call gets code 26 from the channel.
	 */
	@Override
	public boolean hasExitDialog(Context context) {
        return _hasExitDialog;
	
	}

	@Override
	public void showExitDialog(Activity activity, Context context) {
			
        // Code 25 is logged as the channel having its own exit UI and code 26 as having none; any
        // other code does nothing.
        ChannelInterface.exit(activity, new IDispatcherCb() {

                        
                        public void onFinished(final int retcode, JSONObject data) {

                            switch (retcode) {
							case 25: // 退出渠道自定义界面

									UnityMainActivity.log("channel has exit ui");
									// content defaults to 33 when absent; any other value sends
									// the exit success callback, while 33, given or defaulted,
									// sends nothing to Unity.
									int result = data.optInt("content",33);
									if(result !=33){
										SdkUnityFunction.CBUnity("SdkEitSuccessCallBack", ""); 
									}

							break;

							case 26: 

									// From here on hasExitDialog returns false for this instance,
									// and Unity receives ShowGameExitCallBack instead of an exit
									// success.
									_hasExitDialog = false;
								UnityMainActivity.log("channel has not exit ui");
									SdkUnityFunction.CBUnity("ShowGameExitCallBack", "");

							break;

							}

                        }

                    });

	}
	
	
	@Override
	public boolean hasChannelCenter(Context context) {
		return false;
	}

	@Override
	public void openChannelCenter(Context context) {
	
	}

	/**
	 * The lifecycle hooks from here on pass the activity to the matching ChannelInterface method;
	 * configuration, saved-state and window-attribute changes have empty bodies.
	 */
	@Override
	public void onCreate(Activity gameActivity) {
		ChannelInterface.onCreate(gameActivity);
	}

	@Override
	public void onStart(Activity gameActivity) {
		ChannelInterface.onStart(gameActivity);
	}

	@Override
	public void onStop(Activity gameActivity) {
		ChannelInterface.onStop(gameActivity);
	}

	@Override
	public void onDestroy(Activity gameActivity) {
		ChannelInterface.onDestroy(gameActivity);
	}

	@Override
	public void onResume(Activity gameActivity) {
		ChannelInterface.onResume(gameActivity);
	}

	@Override
	public void onPause(Activity gameActivity) {
		ChannelInterface.onPause(gameActivity);
	}

	@Override
	public void onRestart(Activity gameActivity) {
		ChannelInterface.onRestart(gameActivity);
	}

	@Override
	public void onNewIntent(Activity gameActivity, Intent intent) {
		ChannelInterface.onNewIntent(gameActivity, intent);
	}

	@Override
	public void onActivityResult(Activity gameActivity, int requestCode, int resultCode, Intent data) {
		ChannelInterface.onActivityResult(gameActivity, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Activity gameActivity, Configuration newConfig) {
		
	}

	@Override
	public void onSaveInstanceState(Activity gameActivity, Bundle outState) {
		
	}

	@Override
	public void onRestoreInstanceState(Activity gameActivity, Bundle savedInstanceState) {
		
	}

	@Override
	public void onWindowFocusChanged(Activity gameActivity, boolean hasFocus) {
		ChannelInterface.onWindowFocusChanged(gameActivity, hasFocus);
	}

	@Override
	public void onWindowAttributesChanged(Activity gameActivity, WindowManager.LayoutParams params) {
		
	}

	@Override
	public String getGameChannelId() {
		// The same SDK value that login puts into game_channel_id.
		return ChannelInterface.getGameChannelId();
	}

	@Override
	public String getChannelParameter1() {
		// Both channel parameters are null for this channel.
		return null;
	}

	@Override
	public String getChannelParameter2() {
		return null;
	}

	@Override
	public void getRealNameInfo(Activity gameActivity) {
		UnityMainActivity.log("getRealNameInfo+++++");
		ChannelInterface.getPlayerInfo(gameActivity, new IDispatcherCb() {
			@Override
			public void onFinished(int retCode, JSONObject data) {
				// The switch has only a default branch, so every retCode is forwarded to Unity as
				// {"retCode":...,"data":...}, with data nested as a JSON object.
				switch (retCode) {

					default:{
						JSONObject json = new JSONObject();
						try {
							json.put("retCode", retCode);
							json.put("data", data);
							SdkUnityFunction.CBUnity("GetRealNameInfoCallBack", json.toString());
						}catch (JSONException e) {
							e.printStackTrace();
						}
						// Runs after the callback attempt, even when building the JSON failed.
						UnityMainActivity.log("getRealNameInfo:"+data.toString());
					}break;
				}

			}

		});
	}
	
}
