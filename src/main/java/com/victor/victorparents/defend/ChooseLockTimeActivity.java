/*
 * Collects a start date, an end date and an optional remark. confirm validates them and posts a
 * LockEvent on the default EventBus, then finishes. The dates are stored only when a picker
 * reports a selection, and the labels show the same formatted text that is later sent.
 */
package com.victor.victorparents.defend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.event.LockEvent;
import com.victor.victorparents.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Picks a scheduled lock window: start, end and a remark. On confirm the window goes back to
 * LockScreenMananger as a LockEvent (times as "yyyy-MM-dd HH:mm:ss"), which has its
 * LockTimerFragment send it, and this screen closes.
 */
public class ChooseLockTimeActivity extends BaseActivity {

    private Toolbar id_toolbar;
    private TextView toolbar_title;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private EditText et_remark;
    /**
     * Both dates stay null until their picker reports a selection. confirm refuses to go on while
     * either is null.
     */
    private Date startDate;
    private Date endDate;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseLockTimeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_lock_time_gs);
        id_toolbar = findViewById(R.id.id_toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        et_remark = findViewById(R.id.et_remark);
        // The toolbar title is a fixed text, which is also the default remark used in confirm.
        toolbar_title.setText("定时锁屏");
        id_toolbar.setNavigationIcon(R.drawable.video_back_v);
        id_toolbar.setNavigationOnClickListener(v -> finish());
        // Each tap builds a new picker. The type array shows year, month, day, hour and minute,
        // but no seconds.
        tv_start_time.setOnClickListener(v -> new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                startDate = date;
                tv_start_time.setText(format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build().show());
        tv_end_time.setOnClickListener(v -> new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                endDate = date;
                tv_end_time.setText(format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build().show());
        findViewById(R.id.tv_sure).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // The checks run in order (start, end, then their order), so only the first problem is
        // shown as a toast.
        if (startDate == null) {
            ToastUtils.show("请选择开始时间");
            return;
        }
        if (endDate == null) {
            ToastUtils.show("请选择结束时间");
            return;
        }
        // Compared as the texts that are sent, i.e. to the minute.
        if (format(endDate).compareTo(format(startDate)) <= 0) {
            // Equal minutes count as not later: start and end both at 08:30 give compareTo 0 and
            // are refused. String order matches time order here because every field is zero-padded
            // and fixed in width, with the largest unit first.
            ToastUtils.show("结束时间必须大于开始时间");
            return;
        }
        // A remark that is empty or only spaces falls back to the default text.
        String remark = et_remark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            remark = "定时锁屏";
        }
        // EventBus delivers the event only to subscribers registered at the time of the post,
        // which happens before this screen finishes.
        EventBus.getDefault().post(new LockEvent(format(startDate), format(endDate), remark));
        finish();
    }

    /**
     * The picker has no seconds column, so seconds come out as "00".
     */
    private String format(Date date) {
        // A new formatter is made on each call, using the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Light status bar mode is applied again on every resume.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
