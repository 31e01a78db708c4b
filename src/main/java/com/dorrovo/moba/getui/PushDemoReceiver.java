/*
 * Broadcast receiver that reads the intent's extras and takes no further action; the static log
 * builder is shared by all instances.
 */
package com.dorrovo.moba.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushDemoReceiver extends BroadcastReceiver
{

	public static StringBuilder logBuilder = new StringBuilder();

	@Override
	public void onReceive(final Context context, Intent intent)
	{
		intent.getExtras();
	}

}
