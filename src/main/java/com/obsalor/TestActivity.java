package com.obsalor;

import android.app.Activity;
import android.app.Dialog;

/**
 * Test page host; its helpers cancel the dialog, set the title and finish it.
 */
public class TestActivity extends Activity {
	Dialog dialog;
}
