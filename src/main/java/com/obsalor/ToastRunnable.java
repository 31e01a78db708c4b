package com.obsalor;

import android.content.Context;
import android.os.Handler;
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
	       // loop() then runs this thread until the short toast (2 s) has been shown and hidden.
	       Looper.prepare();
	        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
	        toast.show();
	        new Handler().postDelayed(Looper.myLooper()::quitSafely, 3500);
	        Looper.loop();
		
	}

}
