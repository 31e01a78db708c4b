package com.obsalor;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final Context context;
	final String message;
	ToastRunnable(Context context, String message){
		this.context = context;
		this.message = message;
	}
	@Override
	public void run() {
	       // The looper must be prepared before a Toast can be made on a thread without one;
	       // loop() then keeps this thread running.
	       Looper.prepare();
	        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
	        toast.show();
	        Looper.loop();
		
	}

}
