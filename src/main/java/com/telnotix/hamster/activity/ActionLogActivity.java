/*
 * Displays a list of action-log entries handed over by the caller. onCreate parses the intent's
 * "data" extra as a JSON object and turns each element of its "action_logs" array into an ACTION.
 * Only then does it call initViews, because initViews relies on the filled list both to choose
 * between the empty and non-empty frames and to give the list to the adapter.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.hamster.adapter.ActionLogAdapter;
import com.telnotix.hamster.model.ACTION;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作日志界面
 */
public class ActionLogActivity extends BaseActivity {
    /**
     * Filled only in onCreate, before initViews runs; the adapter gets this same list object.
     */
    private ArrayList<ACTION> actionLogs;
    private ListView listView;
    private ActionLogAdapter adapter;
    private TextView titleView;
    private ImageView backButton;
    private FrameLayout emptyLayout;
    private FrameLayout notEmptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_action_log);

        titleView = (TextView) findViewById(R.id.top_view_text);
        titleView.setText(resources.getString(R.string.action_log));
        backButton = (ImageView) findViewById(R.id.top_view_back);

        backButton.setOnClickListener(new ActionLogBackListener(this));

        actionLogs = new ArrayList<ACTION>();
        String data = getIntent().getStringExtra("data");
        // A missing or empty extra leaves the list empty, so the empty frame is shown instead of
        // an error.
        if (data != null && data.length() > 0) {
            try {
                JSONObject json = new JSONObject(data);
                JSONArray array = json.optJSONArray("action_logs");
                actionLogs.clear();
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        ACTION item = ACTION.fromJson(array.getJSONObject(i));
                        actionLogs.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        initViews();
    }

    public void initViews() {
        emptyLayout = (FrameLayout) findViewById(R.id.fl_null);
        notEmptyLayout = (FrameLayout) findViewById(R.id.fl_notnull);

        // Exactly one frame is visible: the list frame when at least one entry parsed, otherwise
        // the empty frame.
        if (actionLogs.size() > 0) {
            notEmptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            notEmptyLayout.setVisibility(View.GONE);
        }

        listView = (ListView) findViewById(R.id.listView);
        adapter = new ActionLogAdapter(this, actionLogs);
        listView.setAdapter(adapter);
    }
}
