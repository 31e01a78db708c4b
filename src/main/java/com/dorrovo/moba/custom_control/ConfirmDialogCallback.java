/*
 * Receives the outcome of a ConfirmDialog: onConfirm for its first button, onCancel for its
 * second.
 */
package com.dorrovo.moba.custom_control;

public interface ConfirmDialogCallback
{
    public void onConfirm();

    public void onCancel();
}
