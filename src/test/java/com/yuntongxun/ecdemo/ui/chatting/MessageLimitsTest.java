/*
 * Opens ChattingActivity on an emptied MessageStore before each test and checks three limits
 * through the screen's own views: text length, voice duration and file size. Whether something was
 * sent is judged by the row count of the chat list's adapter. The main looper is idled after each
 * action so that posted work has run.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.yuntongxun.ecdemo.ui.plugin.FileExplorerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

/** The chat holds texts, voice and files to MessageLimits. */
@RunWith(RobolectricTestRunner.class)
public class MessageLimitsTest {
    /**
     * Rebuilt for each test by openChat, together with its chat list.
     */
    private ChattingActivity activity;
    private ListView list;

    @Before
    public void openChat() {
        // Clearing the store first keeps messages from earlier tests out of the adapter counts.
        MessageStore.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class)
                .putExtra(ChattingFragment.RECIPIENTS, "13800000001")
                .putExtra(ChattingFragment.CONTACT_USER, "Shop");
        activity = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();
        list = (ListView) activity.findViewById(R.id.im_chatting_list);
    }

    /**
     * Builds a string of length 'a' characters by replacing the NUL characters of a new char
     * array, then clicks send.
     */
    private void sendText(int length) {
        ((EditText) activity.findViewById(R.id.im_footer_input)).setText(new String(new char[length]).replace('\0', 'a'));
        activity.findViewById(R.id.im_footer_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textOverTwoThousandCharactersIsOfferedToClear() {
        // 2001 characters send nothing and raise a dialog whose positive button empties the input.
        // 2000 characters then send one message, so 2000 is the largest length allowed.
        sendText(2001);
        assertEquals(0, list.getAdapter().getCount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) activity.findViewById(R.id.im_footer_input)).getText().toString());

        sendText(2000);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void voiceStopsAtSixtySeconds() {
        View voice = activity.findViewById(R.id.im_footer_voice);
        // Only ACTION_DOWN is sent and never ACTION_UP, so recording can end only through its time
        // limit.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // After 59 s nothing has been sent; the next second reaches 60 s and the recording is sent
        // as one row reading "[语音] 60秒".
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getCount());
        // Builds the row view from the adapter to read the text it shows.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("[语音] 60秒", ((TextView) row.findViewById(R.id.im_item_content)).getText().toString());
    }

    @Test
    public void fileOverOneMegabyteIsRefused() throws Exception {
        // 1025 * 1024 = 1,049,600 bytes is refused with a toast formatted with 1024. 1024 * 1024 =
        // 1,048,576 bytes is sent, so exactly 1 MiB passes.
        assertFalse(pickFile(1025 * 1024));
        assertEquals(activity.getString(R.string.im_file_too_large, 1024), ShadowToast.getTextOfLatestToast());
        assertTrue(pickFile(1024 * 1024));
    }

    /** Picks a file of that size through the more panel; answers whether it was sent. */
    private boolean pickFile(int size) throws Exception {
        File file = File.createTempFile("pick", ".bin");
        file.deleteOnExit();
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // setLength alone gives the file its size; only the size matters, not the content.
        raf.setLength(size);
        raf.close();
        int before = list.getAdapter().getCount();
        activity.findViewById(R.id.im_footer_more).performClick();
        activity.findViewById(R.id.im_panel_file).performClick();
        // The file button of the more panel must start FileExplorerActivity. The test then answers
        // that request with RESULT_OK and the path extra, standing in for the explorer.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileExplorerActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(FileExplorerActivity.EXTRA_PATH, file.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
        // Sent means exactly one more row than before the pick.
        return list.getAdapter().getCount() == before + 1;
    }
}
