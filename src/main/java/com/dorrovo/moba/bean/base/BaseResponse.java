/*
 * Status code, message and message envelope header shared by every response bean;
 * BaseActivity.CheckResult reads the code and message.
 */
package com.dorrovo.moba.bean.base;

import com.dorrovo.moba.request.base.MessageEnvelope;

import java.io.Serializable;

public class BaseResponse implements Serializable
{
	public String code;
	public String message;
	public MessageEnvelope responseHeader;
}
