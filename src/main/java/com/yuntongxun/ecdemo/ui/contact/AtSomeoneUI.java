/*
 * Builds a pick list from the senders of the group's stored messages and returns the tapped one to
 * the caller. onCreate fills members once; the adapter shows that same list, so a row position is
 * also an index into members.
 */
package com.yuntongxun.ecdemo.ui.contact;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yuntongxun.ecdemo.ui.chatting.MessageStore;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a member of the group "at_group_id" to mention: those who wrote in the group, but the user
 * "at_chat_user". The pick is answered in SELECT_USER.
 */
public class AtSomeoneUI extends ListActivity {
    public static final String SELECT_USER = "select_user";

    private final List<String> members = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String self = getIntent().getStringExtra("at_chat_user");
        for (ECMessage message : MessageStore.getMessages(getIntent().getStringExtra("at_group_id"))) {
            String from = message.getFrom();
            // Skips messages without a sender, the user's own, and senders already listed, keeping
            // first-seen order: senders a, self, b, a give [a, b].
            if (from != null && !from.equals(self) && !members.contains(from)) {
                members.add(from);
            }
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, members));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The result carries the sender string exactly as the message reported it.
        setResult(RESULT_OK, new Intent().putExtra(SELECT_USER, members.get(position)));
        finish();
    }
}
