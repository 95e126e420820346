/*
 * Shows the push messages loaded from PushMessageModel in a sliding list. A delete flow removes a
 * message from storage and from the same list the adapter shows.
 */
package com.telnotix.hamster.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnotix.component.view.LeftSlidingListView;
import com.telnotix.hamster.adapter.PushMessageAdapter;
import com.telnotix.hamster.model.PushMessage;
import com.telnotix.hamster.model.PushMessageModel;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * The push messages kept on the device; swiping a row left shows its delete button.
 */
public class PushMessageFragment extends Fragment {
	PushMessageModel itemModel;
	/**
	 * Shared by reference with the adapter; the confirm listener removes from it and then notifies
	 * the adapter.
	 */
	ArrayList<PushMessage> itemList;
	LeftSlidingListView listView;
	PushMessageAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_push, container, false);
		itemModel = new PushMessageModel(getActivity());
		itemList = itemModel.getMessages();
		listView = (LeftSlidingListView) view.findViewById(R.id.listView);
		// Shown in place of the list while the adapter has no rows.
		listView.setEmptyView(view.findViewById(R.id.fl_null));
		// The delete view width comes from the list, so each row reveals exactly as far as the
		// list slides.
		adapter = new PushMessageAdapter(getActivity(), itemList, listView.getRightViewWidth(), new ItemDeleteButtonListener(this));
		listView.setAdapter(adapter);
		return view;
	}
}
