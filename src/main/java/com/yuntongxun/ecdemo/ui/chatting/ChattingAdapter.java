/*
 * Binds one session's messages to list rows and routes taps and long presses on them. refresh
 * copies the session's messages from MessageStore. getView shows each message as text or, for a
 * picture, as a thumbnail. It tags the tappable view with a ChattingItemTag, which
 * ChattingItemClickListener reads, and long presses go back to the fragment's confirmDelete.
 * Thumbnails arrive later through putThumbnail, which stores them by local path and redraws the
 * list.
 */
package com.yuntongxun.ecdemo.ui.chatting;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bom2.nmwork.R;
import com.yuntongxun.ecdemo.ui.chatting.model.ChattingItemTag;
import com.yuntongxun.ecdemo.ui.chatting.model.LoadedImage;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a chat. A tap on a row's message goes to ChattingItemClickListener by tag type (1
 * file or video, 2 voice, 3 picture; a failed message's status, 4, resends); a long press asks to
 * delete it. playingPosition is the row whose voice plays, -1 for none.
 */
public class ChattingAdapter extends BaseAdapter implements View.OnLongClickListener {
    /**
     * getView compares this with each row's position to pick the "playing" voice text, and -1
     * matches no row. setPlayingPosition only stores the value, so the rows change on the next
     * redraw.
     */
    public int playingPosition = -1;

    private final ChattingFragment fragment;
    private final ChattingItemClickListener clickListener;
    /**
     * Thumbnails keyed by local picture path. A key mapped to null means a load has been started
     * and its result has not been stored yet.
     */
    private final Map<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();
    private List<ECMessage> messages = new ArrayList<ECMessage>();

    ChattingAdapter(ChattingFragment fragment, ChattingActivity activity) {
        this.fragment = fragment;
        // One listener serves every row and tells the rows apart by the ChattingItemTag on the
        // tapped view.
        clickListener = new ChattingItemClickListener(activity, fragment.getSessionId());
    }

    public void setPlayingPosition(int position) {
        playingPosition = position;
    }

    /** Reads the chat's messages again. */
    void refresh() {
        // getMessages builds a new list, so messages saved after this call appear only after the
        // next refresh.
        messages = MessageStore.getMessages(fragment.getSessionId());
        notifyDataSetChanged();
    }

    void putThumbnail(LoadedImage image) {
        thumbnails.put(image.path, image.bitmap);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ECMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row id that MessageStore handed out when the fragment saved the message.
        return messages.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Rows are recycled, so the text, visibility, tags and listeners below are set again on
        // every bind, not only when a row is inflated.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_chatting_item, parent, false);
        }
        ECMessage message = messages.get(position);
        TextView content = (TextView) row.findViewById(R.id.im_item_content);
        ImageView image = (ImageView) row.findViewById(R.id.im_item_image);
        TextView status = (TextView) row.findViewById(R.id.im_item_status);

        View target = content;
        int type = 0;
        if (message.getType() == ECMessage.Type.IMAGE) {
            String path = ((ECFileMessageBody) message.getBody()).getLocalUrl();
            Bitmap bitmap = thumbnails.get(path);
            // Starts at most one load per path. The null placeholder keeps later binds of the same
            // picture from starting another task. Until putThumbnail stores a bitmap,
            // setImageBitmap(null) leaves the image empty.
            if (bitmap == null && !thumbnails.containsKey(path)) {
                thumbnails.put(path, null);
                new LoadImageTask(fragment, parent.getContext()).execute(path);
            }
            image.setImageBitmap(bitmap);
            target = image;
            type = 3;
        } else if (message.getType() == ECMessage.Type.VOICE) {
            type = 2;
        } else if (message.getType() == ECMessage.Type.FILE || message.getType() == ECMessage.Type.VIDEO) {
            type = 1;
        }
        // The text is set even for a picture, whose text view is then hidden. In that case
        // describe falls to its default label.
        content.setText(describe(parent.getContext(), message, position == playingPosition));
        content.setVisibility(target == content ? View.VISIBLE : View.GONE);
        image.setVisibility(target == image ? View.VISIBLE : View.GONE);
        target.setTag(new ChattingItemTag(message, type, position));
        // Type 0 (text, location and any kind not matched above) gets no tap action, but every row
        // keeps the long press. For example, a voice message gets type 2 with its text view as
        // target, so a tap on the text reaches the listener with tag type 2.
        target.setOnClickListener(type == 0 ? null : clickListener);
        target.setOnLongClickListener(this);

        // SUCCESS hides the status. FAILED shows the failed text and resends on tap through tag
        // type 4. Any other status shows the sending text with no tap action.
        if (message.getMsgStatus() == ECMessage.MessageStatus.SUCCESS) {
            status.setVisibility(View.GONE);
        } else {
            boolean failed = message.getMsgStatus() == ECMessage.MessageStatus.FAILED;
            status.setVisibility(View.VISIBLE);
            status.setText(failed ? R.string.im_status_failed : R.string.im_status_sending);
            status.setTag(new ChattingItemTag(message, 4, position));
            status.setOnClickListener(failed ? clickListener : null);
        }
        return row;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the press, so no click follows the long press.
        fragment.confirmDelete(((ChattingItemTag) v.getTag()).message);
        return true;
    }

    /** The text a message shows in its row. */
    static String describe(Context context, ECMessage message, boolean playing) {
        // IMAGE and any type not listed here get the default picture label. For example, a voice
        // message in the row equal to playingPosition is formatted with im_voice_playing and its
        // duration, while other voice rows use im_voice.
        switch (message.getType()) {
            case TXT:
                return ((ECTextMessageBody) message.getBody()).getMessage();
            case VOICE:
                return context.getString(playing ? R.string.im_voice_playing : R.string.im_voice,
                        ((ECVoiceMessageBody) message.getBody()).getDuration());
            case LOCATION:
                ECLocationMessageBody location = (ECLocationMessageBody) message.getBody();
                return context.getString(R.string.im_location, location.getLatitude(), location.getLongitude());
            case VIDEO:
                return context.getString(R.string.im_video, ((ECFileMessageBody) message.getBody()).getFileName());
            case FILE:
                return context.getString(R.string.im_file, ((ECFileMessageBody) message.getBody()).getFileName());
            default:
                return context.getString(R.string.app_panel_pic);
        }
    }
}
