/*
 * Names the three clickable parts of the title bar: left button, right button and right text.
 */
package com.dorrovo.moba.titlebar;

public enum TitleBarEvent
{
	/**
	 * 左按钮点击事件
	 */
	LEFT_BUTTON_CLICKED,
	/**
	 * 右按钮点击事件
	 */
	RIGHT_BUTTON_CLICKED,
	/**
	 * 右文字点击事件
	 */
	RIGHT_TEXT_CLICKED;
}
