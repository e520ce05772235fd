/*
 * Lets a parent lock the chosen child's device for a picked number of minutes. initListener fills
 * the minute list, binds the views and wires two clicks. The picker (initSelect) stores the chosen
 * label in time. Confirm turns that label into minutes, builds start and end timestamps, saves
 * them through Settings and calls lockabout, which posts the lock and closes the host activity on
 * success. getDate asks for the current lock status for the same child id on initData and whenever
 * the fragment is shown again.
 */
package com.victor.victorparents.defend.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.LockBean;
import com.victor.victorparents.net.NetModule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TempMangerFragment extends BaseFragment {
    private RelativeLayout rl_choose;
    private TextView tv_confirm, tv_tishi;
    private TextView tv_choose;
    /**
     * Default label matching timelist's first entry, so confirming without opening the picker
     * locks for 5 minutes; the confirm handler relies on every label ending in the two characters
     * 分钟.
     */
    String time = "5分钟";
    private List<String> timelist;
    String remark;
    /**
     * Filled by the confirm handler and read by lockabout's getParam, so they must be set before
     * the request is posted.
     */
    private String start_at;
    private String end_at;
    public static TempMangerFragment newInstance() {

        return new TempMangerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tempmanger, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // initSelect and the hint text index into this list, so it must exist before either runs;
        // the options are minute labels from 5 to 120.
        timelist = new ArrayList<>();
        timelist.add("5分钟");
        timelist.add("10分钟");
        timelist.add("25分钟");
        timelist.add("30分钟");
        timelist.add("45分钟");
        timelist.add("60分钟");
        timelist.add("80分钟");
        timelist.add("100分钟");
        timelist.add("120分钟");
        // getView() must be non-null here, so this setup depends on running after onCreateView has
        // returned the layout.
        rl_choose = getView().findViewById(R.id.rl_choose);
        tv_choose = getView().findViewById(R.id.tv_choose);
        tv_confirm = getView().findViewById(R.id.tv_confirm);
        tv_tishi = getView().findViewById(R.id.tv_tishi);
        // The hint says the guarded device will be locked for the given time and then allows only
        // calls and texts; it starts with the first option and the picker's change listener
        // updates it.
        tv_tishi.setText(Html.fromHtml("<font color='#505050'>温馨提示</font> 被守护的终端将在您操作后临时锁控" + timelist.get(0) +
                "锁控后手机只能打电话和发短信等基本操作"));
        rl_choose.setOnClickListener(v -> {
            initSelect();
        });
        tv_confirm.setOnClickListener(v -> {
            // The flag, times and minute count are written locally before the request is sent, so
            // they are stored whatever the request's outcome.
            Settings.putBoolean("isLockScreen", true);
            // Drops the two-character 分钟 suffix to get the minutes: "120分钟" becomes "120", then
            // 120; a label without a numeric prefix would throw NumberFormatException.
            int a = Integer.valueOf(time.substring(0, time.length() - 2)).intValue();
            // Calendar.MONTH is zero-based, hence the +1; each field is zero-padded, so month
            // index 2 becomes "03" and the result reads as yyyy-MM-dd HH:mm:ss.
            Calendar calendar = Calendar.getInstance();
            // 添加当前时间为开始时间
            start_at = calendar.get(Calendar.YEAR) + "-" + formatTime(calendar.get(Calendar.MONTH)
                    + 1) + "-" + formatTime(calendar.get(Calendar.DAY_OF_MONTH)) + " "
                    + formatTime(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                    + formatTime(calendar.get(Calendar.MINUTE)) + ":"
                    + formatTime(calendar.get(Calendar.SECOND));
            // add carries over into hour, day, month and year, so 23:50 plus 25 minutes gives
            // 00:15 on the next day.
            calendar.add(Calendar.MINUTE, a);

            end_at = calendar.get(Calendar.YEAR) + "-" + formatTime(calendar.get(Calendar.MONTH)
                    + 1) + "-" + formatTime(calendar.get(Calendar.DAY_OF_MONTH)) + " "
                    + formatTime(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                    + formatTime(calendar.get(Calendar.MINUTE)) + ":"
                    + formatTime(calendar.get(Calendar.SECOND));
            Settings.putString("start_at", start_at);
            Settings.putString("end_at", end_at);
            Settings.putInt("min",a);
            lockabout();

        });

    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private String formatTime(int time) {
        return time >= 10 ? time + "" : "0" + time;
    }

    private void lockabout() {
        // Posts the lock with status 1 for the child id stored under tempchild; end_at must
        // already have been set by the confirm handler. On success the whole host activity is
        // finished, not just this fragment.
        NetModule.postForm(getActivity(), "https://api.guard.example/guard/user-student-lock-screen/update-lock-status", "update-lock-status", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid",
                        Settings.getString("tempchild"))
                        .put("end_at", end_at)
                        .put("remark", remark)
                        .put("status", 1);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                getActivity().finish();

            }
        });
    }

    private void initSelect() {
        // A new picker is built on each tap of rl_choose.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes timelist directly because setPicker gets a single level; only
                // this callback changes time, so scrolling alone does not change what gets locked.
                time = timelist.get(options1);
                tv_choose.setText(time);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Runs while scrolling, so until the selection is confirmed the hint can preview a
                // duration that differs from time.
                tv_tishi.setText(Html.fromHtml("<font color='#505050'>温馨提示</font> 被守护的终端将在您操作后临时锁控" + timelist.get(options1) +
                        "锁控后手机只能打电话和发短信等基本操作"));
            }
        }).build();
        pvOptions.setPicker(timelist);
        pvOptions.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the status each time the hidden fragment is shown again, in addition to the
        // first load from initData.
        if (!hidden) {
            getDate();
        }
    }

    private void getDate() {
        // Asks for the lock status of the child stored under tempchild and parses the whole
        // response into LockBean with Gson.
        NetModule.postForm(getActivity(), "https://api.guard.example/guard/user-student-lock-screen/get-status", "student-lock-screen/get-status", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", Settings.getString("tempchild"));
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                Gson gson = new Gson();
                LockBean bean = gson.fromJson(response.toString(), new TypeToken<LockBean>() {
                }.getType());
                if (bean != null) {
                    int status = bean.status;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getDate();

    }
}
