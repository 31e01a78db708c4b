package com.yuntongxun.ecdemo.ui.chatting;

public abstract interface ChattingCallback {
}
