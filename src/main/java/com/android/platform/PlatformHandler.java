/*
 * Message handler that moves platform requests onto the looper it was built with, which
 * PlatformManager.init sets to the main looper. doCall packs the type and params into a Message,
 * handleMessage unpacks them, and processMessage maps the type to a call on
 * PlatformManager.mService. processMessage can also be called directly, and then runs on the
 * caller's thread.
 */
package com.android.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dravirel.utils.Logger;

public class PlatformHandler extends Handler {
	public PlatformHandler(Looper looper) {
		super(looper);
	}

	public void doCall(int msgType, String params) {
		Message msg = new Message();
		msg.what = msgType;
		// Params travel in the message's data bundle under "params", the key handleMessage reads
		// back.
		msg.getData().putString("params", params);
		sendMessage(msg);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String params = msg.getData().getString("params");
		processMessage(msg.what, params);
	}

	public void processMessage(int msgType, String params) {
		// Needs PlatformManager.mService set. Example: msgType 2 (MSG_LOGIN) calls accountLogin
		// with the whole params string. Types with no case, such as 0, 1 and 20, are only logged.
		switch (msgType) {
			case PlatformManager.MSG_LOGIN:
				PlatformManager.mService.accountLogin(params);
				break;
			case PlatformManager.MSG_CHARGE:
				PlatformManager.mService.charge(params);
				break;
			case PlatformManager.MSG_SWITCH_ACCOUNT:
				PlatformManager.mService.switchAccount(params);
				break;
			case PlatformManager.MSG_SHOW_USER_CENTER:
				PlatformManager.mService.showUserCenter(params);
				break;
			case PlatformManager.MSG_SHOW_PAUSE_PAGE:
				PlatformManager.mService.showPausePage(params);
				break;
			case PlatformManager.MSG_LOGOUT:
				PlatformManager.mService.logout(params);
				break;
			case PlatformManager.MSG_SHARE:
				PlatformManager.mService.share(params);
				break;
			case PlatformManager.MSG_SHOW_ACCOUNT_MANAGER:
				PlatformManager.mService.accountManager(params);
				break;
			case PlatformManager.MSG_ROLE_CREATE:
				PlatformManager.mService.roleCreate(params);
				break;
			case PlatformManager.MSG_SET_ROLE_INFO:
				PlatformManager.mService.setRoleInfo(params);
				break;
			default:
				Logger.d("processMsg:" + msgType + " not process");
				break;
		}
	}
}
