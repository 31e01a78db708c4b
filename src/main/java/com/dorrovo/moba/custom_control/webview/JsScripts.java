/*
 * Builds javascript: URL strings for a WebView. Two of them define a page function and two call
 * it, so each define script must be loaded before its call script. The title function passes the
 * value of the webtitlename element to window.commandImpl.setLocalWebtitlename.
 */
package com.dorrovo.moba.custom_control.webview;

/**
 * webview执行js脚本
 */
public class JsScripts {

    /**
     * 定义setWebtitlename函数的脚本，该函数读取webtitlename元素的值
     * 并传给window.commandImpl.setLocalWebtitlename方法
     */
    public static String getSetWebtitleScript() {
        return new StringBuilder().append("javascript:function setWebtitlename(){ var a = document.getElementById('")
                .append("webtitlename").append("'); window.commandImpl.setLocalWebtitlename(a.value)}").toString();
    }

    /**
     * 定义setosvalue函数的脚本，该函数把页面上id为os的元素的值设为osvalue
     *
     * @param osvalue
     */
    public static String getSetOsValueScript(String osvalue) {
        // 转义反斜杠和单引号，避免值跳出js字符串
        String escaped = osvalue == null ? null : osvalue.replace("\\", "\\\\").replace("'", "\\'");
        // Example: a'b becomes a\'b inside the quotes, and a null value is concatenated as the
        // text null.
        return "javascript:function setosvalue(){  document.getElementById('os').value='" + escaped + "'}";
    }

    /**
     * 调用setWebtitlename函数的脚本
     */
    public static String getSetWebtitleCallScript() {
        return "javascript:setWebtitlename()";
    }

    /**
     * 调用setosvalue函数的脚本
     */
    public static String getSetOsValueCallScript() {
        return "javascript:setosvalue()";
    }

}
