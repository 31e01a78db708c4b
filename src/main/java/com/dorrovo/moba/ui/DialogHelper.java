/*
 * Holds a Tab_5Module reference and has no other members.
 */
package com.dorrovo.moba.ui;

/**
 * “我”页面的对话框帮助类
 */
class DialogHelper {

	final Tab_5Module module;

	DialogHelper(Tab_5Module module) {
		this.module = module;
	}
}
