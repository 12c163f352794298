/*
 * Stand-in for the channel SDK's account listener (see ChannelInterface).
 */
package prj.chameleon.channelapi.cbinding;

public interface AccountActionListener {
	void onAccountLogout();
}
