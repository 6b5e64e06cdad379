/*
 * Builds a bare vertical list in code and fills it once, at view creation, from the repository's
 * member list for the host's forum and the "type" argument.
 */
package com.syledor.tapatalkpro.forum.home.people;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.people.PeopleOnlineAdapter;

import base.ForumBaseActivity;
import base.ForumRepository;

/**
 * A tab of the members screen: the forum's members of the type in its arguments.
 */
public class MembersFragment extends Fragment {
    public PeopleOnlineAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a ForumBaseActivity, and its forumStatus may still be null if the
        // status has not loaded.
        ForumBaseActivity activity = (ForumBaseActivity) getActivity();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PeopleOnlineAdapter(activity, activity.forumStatus);
        // getArguments must have been set, as MembersFragmentFactory does; a missing "type" reads
        // as 0, the full list.
        adapter.addUsers(ForumRepository.getMembers(activity.forumId, getArguments().getInt("type")));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
