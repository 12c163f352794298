/*
 * Stand-in for the channel SDK's result callback (see ChannelInterface).
 */
package prj.chameleon.channelapi;

import org.json.JSONObject;

public interface IDispatcherCb {
	void onFinished(int flag, JSONObject param);
}
