/*
 * Seeds a DatePicker from the "date" extra. On OK it formats the picked date as yyyy-MM-dd and
 * posts it with the caller's "code" on the default EventBus. Both buttons close the sheet with a
 * slide-down exit.
 */
package com.telnotix.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.telnotix.util.event.EventMessage;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * Date picker sheet. Opens on the "date" extra (yyyy-MM-dd, may be empty) and posts the picked
 * date as EventMessage(date, "code") before closing.
 */
public class DateActivity extends BaseActivity implements View.OnClickListener {

    private DatePicker datePicker;
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_date);
        // 0 when the caller gives no code.
        code = getIntent().getIntExtra("code", 0);
        datePicker = (DatePicker) findViewById(R.id.dp_date);
        String date = getIntent().getStringExtra("date");
        if (!TextUtils.isEmpty(date)) {
            String[] parts = date.split("-");
            // DatePicker months are zero-based, hence the -1. Only the first two day characters
            // are read, so a value like yyyy-MM-dd HH:mm keeps its day and drops the time.
            datePicker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2].substring(0, 2)));
        }
        findViewById(R.id.btn_date_ok).setOnClickListener(this);
        findViewById(R.id.btn_date_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_date_ok) {
            // Locale.US keeps the digits ASCII, and the month goes back to one-based.
            String date = String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            EventBus.getDefault().post(new EventMessage(date, code));
        }
        finish();
        overridePendingTransition(0, R.anim.push_buttom_out);
    }
}
