/*
 * Shows and changes the screen-lock state of the child device whose uuid is stored under
 * "tempchild". getDate reads the current lock from the server on first load and whenever the
 * fragment is shown again, then fills the switch, time text, remark and the empty or lock panel.
 * Three paths post to the same update-lock-status endpoint: the minute picker through lockabout,
 * which then closes the host activity; updateState, which the host calls with a scheduled lock;
 * and the switch. The last two go through doNext, which reads the shared start_at, end_at, remark,
 * startTimeStamp and status fields and then calls getDate again.
 */
package com.victor.victorparents.defend.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.LockBean;
import com.victor.victorparents.defend.ChooseLockTimeActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.DateUtils;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LockTimerFragment extends BaseFragment {
    private RelativeLayout rl_empty;
    private RelativeLayout rl_tishi;
    private LinearLayout ll_add;
    private LinearLayout ll_lock;
    private LinearLayout ll_temp;
    private TextView tv_remark;
    private TextView tv_time;
    private TextView tv_tishi;
    SwitchButton sb_ios;
    String start_at = "";
    String end_at = "";
    String remark = "";
    /**
     * Start of the current lock in seconds; doNext compares it with the current time in seconds to
     * decide whether start_at is sent.
     */
    long startTimeStamp = 0;
    /**
     * Status that doNext sends, 1 to lock and 0 to unlock; its onSuccess also uses it to pick the
     * toast.
     */
    private int status;
    private int mStatus;

    /**
     * Picker choices; every entry ends in the same two-character unit, which onOptionsSelect
     * strips to get the minute count.
     */
    private List<String> timelist;
    String time = "5分钟";

    public static LockTimerFragment newInstance() {
        return new LockTimerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_locktimer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fills timelist before any picker can open, and looks up views through getView(), so the
     * fragment's view must already exist when this runs.
     */
    @Override
    protected void initListener() {
        super.initListener();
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
        rl_empty = (RelativeLayout) getView().findViewById(R.id.rl_empty);
        rl_tishi = (RelativeLayout) getView().findViewById(R.id.rl_tishi);
        ll_add = (LinearLayout) getView().findViewById(R.id.ll_add);
        ll_lock = (LinearLayout) getView().findViewById(R.id.ll_lock);
        sb_ios = (SwitchButton) getView().findViewById(R.id.sb_ios);
        tv_remark = (TextView) getView().findViewById(R.id.tv_remark);
        tv_time = (TextView) getView().findViewById(R.id.tv_time);
        tv_tishi = (TextView) getView().findViewById(R.id.tv_tishi);
        ll_temp = (LinearLayout) getView().findViewById(R.id.ll_temp);

        // The add panel opens ChooseLockTimeActivity for a scheduled lock, while the temporary
        // panel opens the minute picker.
        ll_add.setOnClickListener(view -> {
            ChooseLockTimeActivity.start(getActivity());
        });
        ll_temp.setOnClickListener(view ->{
            initSelect();
        });
    }

    private void initSelect() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                time = timelist.get(options1);
                // isLockScreen and the times below are saved before the request is sent, so they
                // are kept even if the request fails.
                Settings.putBoolean("isLockScreen", true);
                // strip the trailing "分钟" to get the minute count
                int num = Integer.valueOf(time.substring(0, time.length() - 2));
                // Example: choosing 25 minutes at 23:50:00 gives an end time of 00:15:00 on the
                // next day, because Calendar.add carries minutes into hours and days. MONTH gets 1
                // added because Calendar months count from 0.
                Calendar calendar = Calendar.getInstance();
                start_at = calendar.get(Calendar.YEAR) + "-"
                        + formatTime(calendar.get(Calendar.MONTH) + 1) + "-"
                        + formatTime(calendar.get(Calendar.DAY_OF_MONTH)) + " "
                        + formatTime(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                        + formatTime(calendar.get(Calendar.MINUTE)) + ":"
                        + formatTime(calendar.get(Calendar.SECOND));
                calendar.add(Calendar.MINUTE, num);
                end_at = calendar.get(Calendar.YEAR) + "-"
                        + formatTime(calendar.get(Calendar.MONTH) + 1) + "-"
                        + formatTime(calendar.get(Calendar.DAY_OF_MONTH)) + " "
                        + formatTime(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                        + formatTime(calendar.get(Calendar.MINUTE)) + ":"
                        + formatTime(calendar.get(Calendar.SECOND));
                Settings.putString("start_at", start_at);
                Settings.putString("end_at", end_at);
                Settings.putInt("min", num);

                // This path sends end_at only; start_at is not given to the server.
                lockabout();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Runs while the wheel scrolls, before the user confirms, so the hint row
                        // shows the option currently under the cursor.
                        String tx = timelist.get(options1);
                        rl_tishi.setVisibility(View.VISIBLE);
                        tv_tishi.setText(Html.fromHtml("<font color='#505050'>温馨提示</font> " + "被守护的终端将在您操作后临时锁控" + tx));
                    }
                })
                .addOnCancelClickListener(view1 -> {

                })
                .build();

        // Shows timelist as a single wheel; options1 in both listeners is an index into it.
        pvOptions.setPicker(timelist);
        pvOptions.show();
    }

    /**
     * Pads to two digits: 7 becomes "07", while 12 stays "12".
     */
    private String formatTime(int time) {
        return time >= 10 ? "" + time : "0" + time;
    }

    /**
     * Always sends status 1 with the current remark field. On success the host activity closes
     * instead of the state being refreshed.
     */
    private void lockabout() {
        NetModule.postForm(getActivity(), "https://api.guardhost.example/guard/user-student-lock-screen/update-lock-status", "update-lock-status", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", Settings.getString("tempchild"))
                        .put("end_at", end_at)
                        .put("remark", remark)
                        .put("status", 1);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                getActivity().finish();
            }
        });
    }

    /**
     * Called by LockScreenMananger with a scheduled lock. start_at is parsed to milliseconds and
     * divided by 1000 to get seconds. If parsing fails, the exception is printed, startTimeStamp
     * keeps its previous value and the request is still sent. status is forced to 1, so doNext
     * always locks.
     */
    public void updateState(String start_at, String end_at,String remark) {
        this.start_at = start_at;
        try {
            startTimeStamp = DateUtils.dateToStamp(this.start_at) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.end_at = end_at;
        this.remark = remark;
        status=1;
        mStatus=1;
        doNext();
    }

    private void doNext() {
        NetModule.postForm(getActivity(), "https://api.guardhost.example/guard/user-student-lock-screen/update-lock-status", "update-lock-status", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Unlock sends no times, only the uuid, remark and status 0.
                if (status == 0) {
                    return super.getParam().put("user_uuid", Settings.getString("tempchild"))
                            .put("remark", remark)
                            .put("status", status);
                }
                if (status == 1) {
                    // Example: a lock starting ten minutes from now has startTimeStamp about 600
                    // above time, so start_at is included; a lock that has already started omits
                    // it and sends only the end.
                    long time = System.currentTimeMillis() / 1000;
                    // a lock starting in the future also sends its start time
                    if (startTimeStamp > time) {
                        return super.getParam().put("user_uuid", Settings.getString("tempchild"))
                                .put("start_at", start_at)
                                .put("end_at", end_at)
                                .put("remark", remark)
                                .put("status", status);
                    } else {
                        return super.getParam().put("user_uuid", Settings.getString("tempchild"))
                                .put("end_at", end_at)
                                .put("remark", remark)
                                .put("status", status);
                    }
                }
                return super.getParam().put("user_uuid", Settings.getString("tempchild"))
                        .put("end_at", end_at)
                        .put("remark", remark)
                        .put("status", status);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // status still holds the value used for the request, so the toast matches the
                // action; getDate then reloads the state from the server.
                if (status == 1) {
                    ToastUtils.show("锁定屏幕成功！");
                } else {
                    ToastUtils.show("解除锁定屏幕成功！");
                }
                getDate();
            }
        });
    }

    private void getDate() {
        NetModule.postForm(getActivity(), "https://api.guardhost.example/guard/user-student-lock-screen/get-status", "user-student-lock-screen/get-status", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", Settings.getString("tempchild"));
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // The whole response object, not a nested field, is mapped onto LockBean.
                LockBean bean = new Gson().fromJson(object.toString(), new TypeToken<LockBean>() {
                }.getType());
                if (bean != null) {
                    sb_ios.setOnCheckedChangeListener(null);
                    if (bean.status == 1) {
                        sb_ios.setChecked(true);
                    } else {
                        sb_ios.setChecked(false);
                    }
                    // The listener is taken off before setChecked and set again after it, so
                    // restoring the server state sends no request; every getDate replaces it.
                    sb_ios.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            Settings.putBoolean("isLockScreen", b);
                            if (b) {
                                status = 1;
                            } else {
                                status = 0;
                            }

                            doNext();
                        }
                    });

                    // A missing start or end text is treated as no lock: the empty panel is shown,
                    // and remark gets a default label that later requests send. Otherwise the
                    // server's times and remark replace the local fields, with startTimeStamp
                    // taken from the bean's start_at.
                    if (bean.start_at_text == null || bean.end_at_text == null) {
                        ll_lock.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        remark = "临时锁屏";
                    } else {
                        rl_empty.setVisibility(View.GONE);
                        ll_lock.setVisibility(View.VISIBLE);
                        start_at = bean.start_at_text;
                        startTimeStamp = bean.start_at;
                        end_at = bean.end_at_text;
                        remark = bean.remark;
                    }
                    // In the empty case start_at and end_at keep their previous values, so tv_time
                    // still shows the last known times.
                    tv_remark.setText("" + remark);
                    tv_time.setText("开始：" + start_at + "\n" + "结束：" + end_at);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getDate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            getDate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
