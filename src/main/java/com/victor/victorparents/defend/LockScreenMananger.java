/*
 * Hosts the lock-screen controls for a child device in a ViewPager holding one page, a
 * LockTimerFragment. EventBus delivers LockEvent objects to onEventMainThread. That method
 * forwards each event's start, end and remark to the fragment's updateState, which sends the lock
 * to the server. The tab views and the resete and change helpers style two tabs with a selected or
 * unselected look.
 */
package com.victor.victorparents.defend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MyPagerAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.defend.fragment.LockTimerFragment;
import com.victor.victorparents.defend.fragment.TempMangerFragment;
import com.victor.victorparents.event.LockEvent;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockScreenMananger extends BaseActivity{
    private Toolbar toolbar;
    private ViewPager vp_content;
    private TextView tv_tempmager, tv_timemager;
    private View v0, v1;
    private int stats = 1;
    private MyPagerAdapter pagerAdapter;
    private List<Integer> datas;
    private List<BaseFragment> fragments = new ArrayList<>();
    private String user_uuid;
    TempMangerFragment tempMangerFragment;
    LockTimerFragment lockTimerFragment;
    String start_at;
    String end_at;
    String remark;

    public static void start(Context context) {
        Intent intent = new Intent(context, LockScreenMananger.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen_mananger);

        tv_tempmager = (TextView) findViewById(R.id.tv_tempmager);
        tv_timemager = (TextView) findViewById(R.id.tv_timemager);
        vp_content = (ViewPager) findViewById(R.id.vp_content);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        v0 = (View) findViewById(R.id.v0);
        v1 = (View) findViewById(R.id.v1);

        setOnClickListener(tv_tempmager, tv_timemager);
        initView();
    }

    /**
     * datas and fragments each get one entry here, so the pager shows a single page. The fragment
     * kept in lockTimerFragment is the one that receives event updates, so it must be the same
     * instance given to the adapter.
     */
    private void initView() {
        datas = new ArrayList<>();
        datas.add(1);
        lockTimerFragment = LockTimerFragment.newInstance();
        fragments.add(lockTimerFragment);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), datas, fragments);
        vp_content.setAdapter(pagerAdapter);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Marks a tab as unselected: light border and grey text. The indicator is hidden with
     * INVISIBLE, so it still takes space and the row layout does not shift.
     */
    private void resete(TextView tvName, View viewItem) {
        tvName.setBackgroundResource(R.drawable.white_boder_mytask);
        tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_99));
        viewItem.setVisibility(View.INVISIBLE);
    }

    /**
     * Opposite of resete: darker border and text, with the indicator shown.
     */
    private void change(TextView tvName, View viewItem) {
        tvName.setBackgroundResource(R.drawable.grey_boder_mytask_l);
        tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_505050));
        viewItem.setVisibility(View.VISIBLE);
    }

    @Override
    protected void postExecute() {
        super.postExecute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers this on the UI thread. lockTimerFragment is assigned in initView
     * during onCreate, so events delivered after that find it set; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockEvent event) {
        if (event != null) {
            Log.e("eeee", event.toString());
            lockTimerFragment.updateState(event.start_at, event.end_at, event.remark);
        }
    }
}
