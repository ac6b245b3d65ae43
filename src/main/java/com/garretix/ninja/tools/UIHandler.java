package com.garretix.ninja.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A Handler on the given Looper that hands each message to onHandleMessage.
 */
public abstract class UIHandler extends Handler {

	public UIHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		onHandleMessage(msg);
	}

	public abstract void onHandleMessage(Message msg);
}
