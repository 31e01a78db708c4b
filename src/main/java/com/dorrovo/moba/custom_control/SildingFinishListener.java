package com.dorrovo.moba.custom_control;

/**
 * 滑动关闭Activity时的回调
 */
public interface SildingFinishListener
{
	/**
	 * 滑动关闭Activity时的回调
	 */
	public void onFinish();
}
