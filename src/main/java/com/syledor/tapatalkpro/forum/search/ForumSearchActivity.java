/*
 * Builds its screen in code: a search field above a list backed by a PeopleOnlineAdapter. Only on
 * the member channel does a text watcher pass each edit to searchMembers, which filters the
 * forum's full member list (type 0) on every change. Any other channel leaves the list empty.
 */
package com.syledor.tapatalkpro.forum.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tapatalk.base.model.UserBean;

import app.people.PeopleOnlineAdapter;

import base.ForumBaseActivity;
import base.ForumRepository;

import java.util.ArrayList;

/**
 * Searches the forum: on the member channel ("extra_channel" "channel_member") it lists the
 * forum's members whose name holds the typed text. The field shows the "extra_hint" extra.
 */
public class ForumSearchActivity extends ForumBaseActivity {
    public EditText searchField;
    public PeopleOnlineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that forumId is read before searchMembers can use it.
        super.onCreate(savedInstanceState);
        searchField = new EditText(this);
        searchField.setHint(getIntent().getStringExtra("extra_hint"));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PeopleOnlineAdapter(this);
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchField);
        layout.addView(list);
        setContentView(layout);
        if ("channel_member".equals(getIntent().getStringExtra("extra_channel"))) {
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, so each keystroke rescans the whole member list.
                    searchMembers(s.toString());
                }
            });
        }
    }

    public void searchMembers(String text) {
        ArrayList<UserBean> found = new ArrayList<>();
        // Matching ignores case by lowering both sides: typing "ann" matches "JoAnna". Empty text
        // matches every name, so clearing the field lists all members. Members whose name is null
        // are never listed.
        String lowerText = text.toLowerCase();
        for (UserBean user : ForumRepository.getMembers(forumId, 0)) {
            String name = user.getForumUserDisplayNameOrUserName();
            if (name != null && name.toLowerCase().contains(lowerText)) {
                found.add(user);
            }
        }
        adapter.getItems().clear();
        // Notified after the clear, so the list drops its old rows before addUsers puts in the new
        // matches.
        adapter.notifyDataSetChanged();
        adapter.addUsers(found);
    }
}
