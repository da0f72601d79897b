/*
 * Receives callbacks from the Tencent XG push service and logs each one. Two of them act: a
 * successful registration tags the device with the channel ID from GameConfig, and a notification
 * click is stored in NetPushManager.s_clickResult, where GetPushAction hands its custom content to
 * the game once. The text, shown, unregister and tag-result callbacks only log.
 */
package com.android.netPush;

import android.content.Context;

import com.dravirel.manager.GameConfig;
import com.dravirel.utils.Logger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 推送服务广播接收器
 */
public class MessageReceiver extends XGPushBaseReceiver {
	
	/**
	 * 注册结果，注册成功时设置渠道标签
	 */
	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
		Logger.d("MessageReceiver onRegisterResult:" + errorCode + ";" + message.toString());
		// Error code 0 means success; on any other code no tag is set and nothing here retries.
		if (errorCode == 0) {
			XGPushManager.setTag(context, GameConfig.getChannelID(""));
		}
	}
	
	/**
	 * 消息透传结果，不使用
	 */
	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		Logger.d("MessageReceiver onTextMessage:" + message.toString());
		// The content is read but not used.
		message.getContent();
	}
	
	/**
	 * 通知点击回调，保存点击结果供游戏读取
	 */
	@Override
	public void onNotifactionClickedResult(Context context,
										   XGPushClickedResult message) {
		Logger.d("MessageReceiver onNotifactionClickedResult:" + message.toString());
		// Overwrites any click not yet read, so only the latest click reaches the game.
		NetPushManager.s_clickResult = message;
	}
	
	/**
	 * 通知展示，不使用
	 */
	@Override
	public void onNotifactionShowedResult(Context context,
										  XGPushShowedResult message) {
		Logger.d("MessageReceiver onNotifactionShowedResult:" + message.toString());
		
	}
	
	/**
	 * 反注册结果，不使用
	 */
	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		Logger.d("MessageReceiver onUnregisterResult:" + errorCode);
	}
	
	/**
	 * setTag结果，不使用
	 */
	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		Logger.d("MessageReceiver onSetTagResult:" + errorCode + ";" + tagName.toString());
	}
	
	/**
	 * deleteTag结果，不使用
	 */
	@Override
	public void onDeleteTagResult(Context context, int errorCode,
								  String tagName) {
		Logger.d("MessageReceiver onDeleteTagResult:" + errorCode + ";" + tagName);
	}

}
