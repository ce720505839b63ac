/*
 * Runs a Runnable on the Android main thread through one lazily created shared instance and a
 * static handler bound to the main looper.
 */
package com.yy.mobile.gen.base.thread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
	
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private static MainThreadRunner instance = null;
	
	public static MainThreadRunner getInstance() {
		if(instance == null)
			instance = new MainThreadRunner();
		return instance;
	}
	
	public void runOnMainThread(Runnable action) {
		// On the main thread the action runs synchronously before this returns; from any other
		// thread it is queued and runs later, in the looper's order.
		if (Looper.getMainLooper() == Looper.myLooper())
			action.run();
		else
			mainHandler.post(action);
	}
	
}
