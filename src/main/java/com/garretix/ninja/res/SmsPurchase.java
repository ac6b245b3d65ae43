/*
 * Sends one text message and reports the outcome to the listener. It does this through a receiver
 * for the SENT action, registered just before the send. The receiver unregisters itself on the
 * first answer it gets, so each registration yields at most one callback, and any result code
 * other than RESULT_OK is passed on as a failure.
 */
package com.garretix.ninja.res;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import android.widget.Toast;

/**
 * Sends a purchase SMS. The carrier's answer on the sent PendingIntent decides the callback: only
 * Activity.RESULT_OK counts as paid.
 */
public class SmsPurchase {
	private static final String SENT = "com.garretix.ninja.SMS_SENT";

	private Context context;
	private ISMSPurchase listener;
	private String successNotice;

	public SmsPurchase(Context context, ISMSPurchase listener) {
		this.context = context;
		this.listener = listener;
	}

	public void setSuccessNotice(String notice) {
		successNotice = notice;
	}

	public void send(String number, String text) {
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				// Unregistered before the callbacks run, so later SENT broadcasts no longer reach
				// it.
				c.unregisterReceiver(this);
				if (getResultCode() == Activity.RESULT_OK) {
					if (successNotice != null)
						Toast.makeText(c, successNotice, Toast.LENGTH_SHORT).show();
					listener.onSuccessPuschaseSMS();
				} else {
					listener.onFalsePuschaseSMS(getResultCode());
				}
			}
		};
		// From API 33 a receiver must say whether it is exported; the package set on the intent
		// below keeps the broadcast inside this app.
		if (Build.VERSION.SDK_INT >= 33)
			context.registerReceiver(receiver, new IntentFilter(SENT), Context.RECEIVER_NOT_EXPORTED);
		else
			context.registerReceiver(receiver, new IntentFilter(SENT));
		PendingIntent sent = PendingIntent.getBroadcast(context, 0,
				new Intent(SENT).setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
		SmsManager.getDefault().sendTextMessage(number, null, text, sent, null);
	}
}
