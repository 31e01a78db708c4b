/*
 * Runs one chat screen. It reads the recipient from its arguments, wires the adapter, footer and
 * top bar, and sends text, picture, video, file, location and card messages, and it times voice
 * recordings for VoiceRecordListener. Each new message goes through send, which addresses it,
 * saves it for a row id and hands it to sendMessage. sendMessage marks it sending, redraws the
 * list and passes it to the SDK chat manager, and onSendMessageComplete marks failures. Picker and
 * camera results come back through onActivityResult. A consultation chat starts with
 * ConsultationManager in onCreate and is finished in onDestroy once onStarted has supplied its id.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.bom2.nmwork.R;
import com.yuntongxun.ecdemo.common.MediaOpener;
import com.yuntongxun.ecdemo.common.utils.StoragePaths;
import com.yuntongxun.ecdemo.common.utils.ToastUtil;
import com.yuntongxun.ecdemo.core.ClientUser;
import com.yuntongxun.ecdemo.ui.ECSdkHelper;
import com.yuntongxun.ecdemo.ui.chatting.model.LoadedImage;
import com.yuntongxun.ecdemo.ui.chatting.view.ChattingFooter;
import com.yuntongxun.ecdemo.ui.chatting.view.ChattingTopBar;
import com.yuntongxun.ecdemo.ui.contact.AtSomeoneUI;
import com.yuntongxun.ecdemo.ui.plugin.FileExplorerActivity;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A chat with one recipient (a group when the id starts with "g"). Arguments: RECIPIENTS, the
 * recipient's IM account; CONTACT_USER, the title; IS_CONSULTATION, a customer-service
 * consultation, opened with the chat and finished when it closes. Sizes are held to MessageLimits:
 * characters of a text, seconds of a voice message, KB of a picture, video or file.
 */
public class ChattingFragment extends Fragment implements View.OnClickListener,
        ECChatManager.OnSendMessageListener, ConsultationCallback {
    public static final String RECIPIENTS = "recipients";
    public static final String CONTACT_USER = "contact_user";
    public static final String IS_CONSULTATION = "is_consultation";

    /**
     * Request codes let onActivityResult tell apart the picker, camera, file explorer and mention
     * results. REQUEST_FILE and REQUEST_AT are package-visible because they are started outside
     * this class.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_PHOTO = 2;
    private static final int REQUEST_VIDEO = 3;
    static final int REQUEST_FILE = 42;
    static final int REQUEST_AT = 212;

    ChattingFooter chattingFooter;
    ECChatManager chatManager;
    String recipient;
    /**
     * Non-null only for a group chat, and then equal to recipient. isGroupChat tests this field.
     */
    String groupId;
    String titleText;
    int voiceDuration;
    /**
     * Set by onPause before it ends a running recording, and cleared again by prepareRecording for
     * the next one.
     */
    boolean recordDiscarded;
    boolean isConsultation;
    boolean isTesting;
    final Handler handler = new Handler();
    final Handler recordHandler = new Handler();
    /** Ends a recording at the voice limit; made by the first recording. */
    Runnable recordTimer;

    private ChattingTopBar topBar;
    private ListView listView;
    private ChattingAdapter adapter;
    private VoiceRecordListener voiceListener;
    private ProgressDialog downloadDialog;
    private File photoFile;
    private String consultationId;
    private boolean recording;
    private int testsLeft;

    private final Runnable testTask = new Runnable() {
        @Override
        public void run() {
            // Counts down one message per second. For example, testsLeft 3 sends "test 3", "test
            // 2" and "test 1", then a fourth run finds 0 and clears isTesting. Clearing isTesting
            // from outside also stops the loop at its next run.
            if (isTesting && testsLeft > 0) {
                send(textMessage("test " + testsLeft--));
                handler.postDelayed(this, 1000);
            } else {
                isTesting = false;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, an empty Bundle makes recipient null and titleText null instead of
        // throwing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        recipient = args.getString(RECIPIENTS);
        // The title falls back to the recipient id when no contact name is given.
        titleText = args.getString(CONTACT_USER, recipient);
        isConsultation = args.getBoolean(IS_CONSULTATION);
        if (recipient != null && recipient.startsWith("g")) {
            groupId = recipient;
        }
        chatManager = ECSdkHelper.getChatManager();
        if (isConsultation) {
            // Registers as the callback before starting, so finish errors have a receiver. The
            // start result comes back to this same object as the listener.
            ConsultationManager.getInstance().consultationCallback = this;
            ConsultationManager.getInstance().startConsultation(recipient, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.im_chatting_fragment, container, false);
        topBar = (ChattingTopBar) view.findViewById(R.id.im_chatting_topbar);
        listView = (ListView) view.findViewById(R.id.im_chatting_list);
        chattingFooter = (ChattingFooter) view.findViewById(R.id.im_chatting_footer);
        // The casts require the host activity to be a ChattingActivity.
        adapter = new ChattingAdapter(this, (ChattingActivity) getActivity());
        listView.setAdapter(adapter);
        voiceListener = new VoiceRecordListener(this, (ChattingActivity) getActivity());
        chattingFooter.setOnChattingFooterListener(voiceListener);
        chattingFooter.setOnChattingPanelClickListener(new ChattingMenuActions(this));
        chattingFooter.addTextChangedListener(new AtMentionWatcher(this));
        topBar.update(1, R.drawable.topbar_back_bt, -1, null, null, titleText, "", this);
        // Online state is asked only for a one-to-one chat; group chats skip it.
        if (!isGroupChat()) {
            ECDevice.getUserState(recipient, new UserStateListener(this));
        }
        // Registers this fragment as the current chat, which onDestroy undoes.
        ChatMessageHelper.getInstance().fragment = this;
        refresh();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A recording still running when the screen pauses is ended here. recordDiscarded is set
        // first, so it is already true when onRecordFinish runs.
        if (recording) {
            recordDiscarded = true;
            voiceListener.onRecordFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the registration only if it still points here, so a newer chat fragment that took
        // over stays registered.
        if (ChatMessageHelper.getInstance().fragment == this) {
            ChatMessageHelper.getInstance().fragment = null;
        }
        // consultationId is non-null only between onStarted and onConsultationFinished, so a
        // finish is requested only for a consultation that actually started.
        if (consultationId != null) {
            ConsultationManager.getInstance().finishConsultation(consultationId);
        }
    }

    /** The back button of the top bar. */
    @Override
    public void onClick(View v) {
        getActivity().finish();
    }

    ChattingTopBar getTopBar() {
        return topBar;
    }

    View findView(int id) {
        return getView().findViewById(id);
    }

    Activity getHostActivity() {
        return getActivity();
    }

    boolean isGroupChat() {
        return groupId != null;
    }

    String getSessionId() {
        return recipient;
    }

    ChattingAdapter getChattingAdapter() {
        return adapter;
    }

    /**
     * Reloads the rows and scrolls to the last one, at index count - 1.
     */
    private void refresh() {
        adapter.refresh();
        ListViewSelection.selectPosition(listView, adapter.getCount() - 1, false);
    }

    void openPanel() {
        // Hides the soft keyboard before showing the panel, so the two do not compete for the
        // space under the list.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(chattingFooter.getWindowToken(), 0);
        chattingFooter.showMorePanel();
    }

    void closePanel() {
        chattingFooter.hideMorePanel();
    }

    // Voice recording (see VoiceRecordListener)

    void setRecording(boolean recording) {
        this.recording = recording;
        // Stopping a recording cancels the pending limit timer, so the timer cannot end a later
        // recording early.
        if (!recording && recordTimer != null) {
            handler.removeCallbacks(recordTimer);
        }
    }

    void prepareRecording() {
        recordDiscarded = false;
        // The timer Runnable is created once and reused. removeCallbacks in setRecording needs
        // this same instance to cancel it.
        if (recordTimer == null) {
            recordTimer = new Runnable() {
                @Override
                public void run() {
                    voiceListener.onRecordFinish();
                }
            };
        }
        // The limit is in seconds, multiplied by 1000L to get milliseconds as a long. For example,
        // a 60 s limit posts the timer 60000 ms ahead.
        handler.postDelayed(recordTimer, MessageLimits.maxLengthFor(ECMessage.Type.VOICE) * 1000L);
        chattingFooter.showRecordPreparing();
    }

    // Sending

    private ECMessage textMessage(String text) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setBody(new ECTextMessageBody(text));
        return message;
    }

    /** Addresses, keeps and sends a new message. */
    private void send(ECMessage message) {
        // The recipient must be set before saving, because MessageStore.getMessages picks a
        // session's messages by getTo.
        message.setTo(recipient);
        // Consultation messages are saved through ConsultationManager, which stores them in the
        // same MessageStore, so their ids come from the same counter.
        message.setId(isConsultation ? ConsultationManager.saveMessage(message)
                : MessageStore.saveMessage(message));
        sendMessage(message);
    }

    void sendTextMessage(CharSequence text) {
        String content = String.valueOf(text);
        // Empty or whitespace-only input sends nothing and leaves the input as it is.
        if (content.trim().length() == 0) {
            return;
        }
        int max = MessageLimits.maxLengthFor(ECMessage.Type.TXT);
        // The length is counted in chars. For example, with a limit of 500, a 501-char text opens
        // the dialog instead of sending, and the input is kept until the user picks clear or
        // cancel.
        if (content.length() > max) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.im_text_too_long, max))
                    .setPositiveButton(R.string.im_clear, new ConfirmActionListener(this))
                    .setNegativeButton(R.string.im_cancel, new DismissClickListener(this))
                    .show();
            return;
        }
        send(textMessage(content));
        // The input is cleared only after a send, so a rejected text stays editable.
        chattingFooter.clearInput();
    }

    void sendMessage(ECMessage message) {
        ClientUser user = MediaOpener.getClientUser();
        if (user != null) {
            message.setFrom(user.getUserId());
        }
        // The status is set and the list redrawn before the SDK call, so the row shows "sending"
        // while the send is in flight.
        message.setMsgStatus(ECMessage.MessageStatus.SENDING);
        refresh();
        chatManager.sendMessage(message, this);
    }

    @Override
    public void onSendMessageComplete(ECError error, ECMessage message) {
        // Only a failure changes the status here. The redraw then shows the failed text, which
        // resends on tap.
        if (error.errorCode != ECError.SUCCESS) {
            message.setMsgStatus(ECMessage.MessageStatus.FAILED);
        }
        // adapter exists only after onCreateView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void resendMessage(ECMessage message, int position) {
        // Resends the same message object, so it keeps its id and its row and is not saved a
        // second time.
        sendMessage(message);
        ListViewSelection.selectPosition(listView, position, false);
    }

    void startTest(String size) {
        try {
            // Surrounding spaces are trimmed. For example, " 5 " runs 5 test sends, and
            // non-numeric input starts nothing.
            testsLeft = Integer.parseInt(size.trim());
        } catch (NumberFormatException e) {
            return;
        }
        isTesting = true;
        chattingFooter.clearInput();
        handler.post(testTask);
    }

    /** A picture, video or file within its size limit. */
    private void sendFile(ECMessage.Type type, File file) {
        if (file == null || !file.isFile()) {
            ToastUtil.showMessage(getString(R.string.im_file_unreadable));
            return;
        }
        int maxKb = MessageLimits.maxLengthFor(type);
        // The limit is in KB and is compared in bytes as a long. For example, a 1024 KB limit
        // allows 1048576 bytes, and a 1048577-byte file is refused with a toast.
        if (file.length() > maxKb * 1024L) {
            ToastUtil.showMessage(getString(R.string.im_file_too_large, maxKb));
            return;
        }
        ECMessage message = ECMessage.createECMessage(type);
        // IMAGE and VIDEO get their own body types, and every other type is sent as a plain file
        // body.
        if (type == ECMessage.Type.IMAGE) {
            message.setBody(new ECImageMessageBody(file));
        } else if (type == ECMessage.Type.VIDEO) {
            message.setBody(new ECVideoMessageBody(file));
        } else {
            message.setBody(new ECFileMessageBody(file));
        }
        send(message);
    }

    void sendLocation() {
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // Picks the newest last-known fix among the enabled providers by fix time. No fix is
            // requested, so a device without a cached location gets the "no location" toast.
            for (String provider : lm.getProviders(true)) {
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            ToastUtil.showMessage(getString(R.string.im_no_location));
            return;
        }
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.LOCATION);
        message.setBody(new ECLocationMessageBody(location.getLatitude(), location.getLongitude()));
        send(message);
    }

    /** Sends the user's own card: the IM account. */
    void sendCard() {
        send(textMessage(getString(R.string.im_card, MediaOpener.getClientUser().getUserId())));
    }

    // Picking media

    void pickImage(Activity activity) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    void pickVideo(Activity activity) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO);
    }

    void takePhoto() {
        File dir = StoragePaths.getFileDir();
        if (dir == null) {
            ToastUtil.showMessage(getString(R.string.im_file_unreadable));
            return;
        }
        // Kept in a field because the camera writes to this path and the REQUEST_PHOTO result
        // carries no file of its own. The millisecond stamp gives each photo a distinct name.
        photoFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns without sending anything.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_AT:
                chattingFooter.insertMention(data.getStringExtra(AtSomeoneUI.SELECT_USER));
                break;
            case REQUEST_IMAGE:
                sendFile(ECMessage.Type.IMAGE, copy(data.getData()));
                break;
            case REQUEST_PHOTO:
                sendFile(ECMessage.Type.IMAGE, photoFile);
                break;
            case REQUEST_VIDEO:
                sendFile(ECMessage.Type.VIDEO, copy(data.getData()));
                break;
            case REQUEST_FILE:
                // The file explorer returns a plain path extra, which is sent as-is without
                // copying.
                sendFile(ECMessage.Type.FILE, new File(data.getStringExtra(FileExplorerActivity.EXTRA_PATH)));
                break;
        }
    }

    /** Copies picked content into the file folder; null when it cannot be read. */
    private File copy(Uri uri) {
        File dir = StoragePaths.getFileDir();
        if (uri == null || dir == null) {
            return null;
        }
        // The display name from the content provider is preferred. The URI's last segment is used
        // only when that name is missing.
        String name = uri.getLastPathSegment();
        Cursor cursor = getActivity().getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // getName drops any directory part of the name, and the millisecond prefix keeps repeat
        // picks apart. For example, "report.pdf" becomes "<millis>_report.pdf" in the file folder.
        // A null name becomes the text "null".
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try {
            InputStream in = getActivity().getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns 0 or less.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file;
        } catch (IOException | RuntimeException e) {
            // Any read or write failure removes the partly written copy, and the caller then shows
            // the unreadable toast.
            file.delete();
            return null;
        }
    }

    // Rows

    void confirmDelete(ECMessage message) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.im_delete_message)
                .setPositiveButton(R.string.im_delete, new DeleteMessageListener(this, message.getId(),
                        ChattingAdapter.describe(getActivity(), message, false)))
                .setNegativeButton(R.string.im_cancel, new DismissClickListener(this))
                .show();
    }

    void deleteMessage(long id, String content) {
        // Deletes by id from the shared store, then reloads and scrolls to the end.
        MessageStore.deleteMessage(id);
        refresh();
    }

    void onImageLoaded(LoadedImage image) {
        adapter.putThumbnail(image);
    }

    void showDownloadProgress() {
        downloadDialog = ProgressDialog.show(getActivity(), null, getString(R.string.im_downloading));
    }

    /** A downloaded file opens at once. */
    void onDownloadComplete(ECError error, ECMessage message) {
        // The progress dialog is closed first, whatever the result.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
        if (error.errorCode != ECError.SUCCESS) {
            ToastUtil.showMessage(getString(R.string.im_download_failed, error.errorCode));
            return;
        }
        // On success the downloaded local file is opened at once.
        MediaOpener.openFile(getActivity(), ((ECFileMessageBody) message.getBody()).getLocalUrl());
    }

    // Consultation

    @Override
    public void onStarted(String session) {
        consultationId = session;
    }

    @Override
    public void onError(ECError error) {
        // The text comes from MediaOpener's context, not from the fragment's activity.
        ToastUtil.showMessage(MediaOpener.getContext().getString(R.string.im_consultation_failed, error.errorCode));
    }

    @Override
    public void onConsultationFailed(ECError error, ECMessage msg) {
        // Marks the given message failed before reporting the error. The row changes at the next
        // redraw.
        msg.setMsgStatus(ECMessage.MessageStatus.FAILED);
        onError(error);
    }

    @Override
    public void onConsultationFinished(String session) {
        consultationId = null;
    }
}
