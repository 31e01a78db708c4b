/*
 * Declares one test, intercept, that takes a MotionEvent and answers with a boolean; what true
 * means is left to its callers.
 */
package com.dorrovo.moba.custom_control;

import android.view.MotionEvent;

/**
 * 事件拦截器
 */
public interface TouchInterceptor
{
	public boolean intercept(MotionEvent event);
}
