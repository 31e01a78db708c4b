/*
 * Declares an empty callback interface for the chatting package, with no methods.
 */
package com.yuntongxun.ecdemo.ui.chatting;

public interface ChattingCallback {
}
