package com.dorrovo.moba.custom_control;

/**
 * 结果回调
 */
public interface ResultCallback
{
	//回调方法
	public void onResult(Object result,Object object);
}
