/*
 * Shows one feedback thread and lets the shop answer it. onCreate reads the id, attaches itself to
 * a FeedbackRequest, builds the views and then asks for the messages. The request fills its own
 * messages list, which the adapter shows directly, so a successful load only needs a data-changed
 * call. A successful reply clears the box and loads the thread again.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.FeedbackRequest;
import com.telnotix.component.view.MessageDialog;
import com.telnotix.hamster.adapter.FeedbackAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

/**
 * 留言详情: the messages of one feedback thread (extra feedback_id) and the shop's reply.
 */
public class FeedbackMessagesActivity extends BaseActivity implements ApiResponseListener, View.OnClickListener {

	private FeedbackRequest feedbackRequest;
	private FeedbackAdapter adapter;
	private EditText replyEdit;
	private String feedbackId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_feedback_messages);
		// The id is kept for every later load and reply.
		feedbackId = getIntent().getStringExtra("feedback_id");
		feedbackRequest = new FeedbackRequest(this);
		feedbackRequest.attach(this);
		initViews();
		feedbackRequest.loadMessages(feedbackId);
	}

	@Override
	public void initViews() {
		((TextView) findViewById(R.id.top_view_text)).setText(getIntent().getStringExtra("user_name"));
		findViewById(R.id.top_view_back).setOnClickListener(this);
		findViewById(R.id.btn_feedback_reply).setOnClickListener(this);
		replyEdit = (EditText) findViewById(R.id.et_feedback_reply);
		// The adapter wraps the request's messages list itself, so initViews must run after
		// feedbackRequest is created, as onCreate does.
		adapter = new FeedbackAdapter(this, feedbackRequest.messages);
		((ListView) findViewById(R.id.lv_feedback_messages)).setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_feedback_reply) {
			// The text is trimmed before it is sent, and nothing here checks it for length.
			feedbackRequest.reply(feedbackId, replyEdit.getText().toString().trim());
		} else {
			// The only other click target is the top back view, which closes the screen.
			finish();
		}
	}

	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Any failure, whichever request it answers, shows the server's error text and changes
		// nothing else.
		if (result.getSucceed() != 1) {
			new MessageDialog(this, result.getErrorDesc()).show();
		} else if (url == "admin/feedback/messages") {
			adapter.notifyDataSetChanged();
		} else if (url == "admin/feedback/reply") {
			replyEdit.setText("");
			// Loading again after the reply lets the new message appear through the messages
			// branch above.
			feedbackRequest.loadMessages(feedbackId);
		}
	}
}
