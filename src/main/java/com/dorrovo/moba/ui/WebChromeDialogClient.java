/*
 * Handles JavaScript dialogs and file-chooser requests for the Tab_4Module web view. Alerts go to
 * the module's systemDialog and are confirmed at once. Confirms go through a ConfirmDialog whose
 * JsConfirmCallback settles the result. Prompts get an AlertDialog with an EditText wired to
 * PromptConfirmListener, PromptCancelListener and PromptKeyListener. Each openFileChooser stores
 * the upload callback in module.mUploadMessage and opens the module's loading dialog;
 * UploadCancelListener later answers the callback and clears it.
 */
package com.dorrovo.moba.ui;

import android.app.AlertDialog;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorrovo.moba.custom_control.ConfirmDialog;

public final class WebChromeDialogClient extends WebChromeClient {

    String webtitle = "";
    final Tab_4Module module;

    public WebChromeDialogClient(Tab_4Module module) {
        super();
        this.module = module;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        // Closing the web window also cancels the module's login dialog.
        module.loginDialog.cancel();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        module.systemDialog.showMessage(message);
        // The result is confirmed right after the message is shown, so the script does not wait
        // for the user to dismiss it.
        result.confirm();
        // Returning true tells the WebView that the dialog is handled here, so it shows no dialog
        // of its own.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        (new ConfirmDialog(module,
                new JsConfirmCallback(this, result))).showMessage(message);
        // The JsResult stays open until JsConfirmCallback confirms or cancels it.
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                view.getContext());
        builder.setTitle("\u5BF9\u8BDD\u6846").setMessage(message);
        final EditText input = new EditText(view.getContext());
        // The input is a single line, filled in advance with the default value the page gives.
        input.setSingleLine();
        input.setText(defaultValue);
        // The positive button confirms the prompt with the typed text; the neutral button cancels
        // it.
        builder.setView(input)
                .setPositiveButton("\u786E\u5B9A",
                        new PromptConfirmListener(this, result, input))
                .setNeutralButton("\u53D6\u6D88",
                        new PromptCancelListener(this, result));
        // The key listener consumes every key, so keys such as Back cannot close the dialog.
        builder.setOnKeyListener(new PromptKeyListener(this));
        builder.create().show();
        // Returning true means the JsPromptResult is settled only by the dialog's buttons.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * The three overloads take different argument lists and do the same work; the accept-type and
     * capture arguments are ignored.
     */
    public void openFileChooser(ValueCallback valuecallback) {
        System.gc();
        // The callback is stored before the loading dialog opens, so the later cancel or pick step
        // can answer it.
        module.mUploadMessage = valuecallback;
        module.createLoadingDialog(module);
    }

    public void openFileChooser(ValueCallback valuecallback, String acceptType) {
        System.gc();
        module.mUploadMessage = valuecallback;
        module.createLoadingDialog(module);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType,
                                String capture) {
        System.gc();
        module.mUploadMessage = uploadMsg;
        module.createLoadingDialog(module);
    }

}
