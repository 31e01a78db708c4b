/*
 * Receives the click of an InfoDialog button; InfoDialogButtonListener always passes false as t.
 */
package com.dorrovo.moba.custom_control;

public interface InfoDialogCallback
{
    public void onConfirm(boolean t);
}
