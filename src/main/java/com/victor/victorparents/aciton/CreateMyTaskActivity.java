/*
 * Collects a self-made task: name, target, deadline, reward text and a number of coins taken from
 * the user's available balance, then creates it on the server. The balance is fetched once setup
 * finishes, and two buttons move coins one at a time between the balance and the task's amount. A
 * bottom-sheet time picker fills the deadline and also caches the formatted string that the submit
 * check compares with the current time. On a successful create, the confirmation screen opens with
 * the returned task id.
 */
package com.victor.victorparents.aciton;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MytagAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.DateUtils;
import com.victor.victorparents.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also adapts its layout through AutoSize's CustomAdapt, using the width-based values below.
 */
public class CreateMyTaskActivity extends BaseActivity implements CustomAdapt {

    private Toolbar id_toolbar;
    private TimePickerView pvTime;
    private MytagAdapter rctagAdapter;
    private int temp;//获取校币的个数
    private int maxNum;//可获取的最大值
    /**
     * The add and subtract buttons keep temp + havaNum equal to the fetched balance; with a
     * balance of 2, two adds give temp 2 and havaNum 0, and a third add is refused.
     */
    private int havaNum;//大用户拥有的数量
    private RecyclerView rc_tag;
    private TextView tv_num;//获取校币的个数
    private TextView tv_choose_time;
    private TextView tv_have_num;
    /**
     * Preset rewards shown as tags; tapping one copies its text into the reward field, which stays
     * editable.
     */
    private List<String> stringList;
    private String time;
    private EditText et_task_name;
    private EditText et_task_target;
    private EditText et_you_want;

    public static void start(Context context) {
        Intent starter = new Intent(context, CreateMyTaskActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stringList = new ArrayList<>();
        stringList.add("看电影");
        stringList.add("去旅游");
        stringList.add("买玩具");
        stringList.add("买零食");
        stringList.add("去游乐园");
        setContentView(R.layout.activity_create_my_task);
        id_toolbar = findViewById(R.id.id_toolbar);
        et_task_name = findViewById(R.id.et_task_name);
        et_task_target = findViewById(R.id.et_task_target);
        et_you_want = findViewById(R.id.et_you_want);
        rc_tag = findViewById(R.id.rc_tag);
        rctagAdapter = new MytagAdapter(this);
        rc_tag.setLayoutManager(new GridLayoutManager(this, 3));
        rc_tag.setAdapter(rctagAdapter);
        rctagAdapter.setList(stringList);
        tv_choose_time = findViewById(R.id.tv_choose_time);
        tv_num = findViewById(R.id.tv_num);
        tv_have_num = findViewById(R.id.tv_have_num);

        setOnClickListener(R.id.iv_add, R.id.iv_jj, R.id.ll_confirm);

        // indexid marks the tapped tag so the adapter can redraw the selection on the full
        // refresh.
        rctagAdapter.setListener(position -> {
            rctagAdapter.indexid = position;
            et_you_want.setText(stringList.get(position));
            rctagAdapter.notifyDataSetChanged();

        });
        tv_choose_time.setOnClickListener(v -> initTimePicker());
        id_toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Builds a new picker on each tap. It allows any minute from now up to a fixed end date and
     * starts on now.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int mMonth = selectedDate.get(Calendar.MONTH);
        int mDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 1, 1);
        Calendar selectedDate1 = Calendar.getInstance();
        // set() changes only the date fields, so selectedDate1 keeps the current time of day and
        // the range starts at this minute.
        selectedDate1.set(year, mMonth, mDay);


        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = getTime(date);
                tv_choose_time.setText(time);
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(selectedDate1, endDate)//起始终止年月日设定
                .setDate(selectedDate1)
                .isAlphaGradient(true)
                .build();

        // When a dialog is available, its content is stretched to full width and anchored to the
        // bottom, with a slide animation and a dimmed backdrop.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    /**
     * Last picked deadline in yyyy-MM-dd HH:mm form, written by getTime and read by entryNext's
     * time check.
     */
    private String format1;

    /**
     * Formats the picked date to minute precision and stores the result in format1 as a side
     * effect before returning it.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format1 = format.format(date);
        return format.format(date);
    }

    /**
     * Screen adaptation scales this layout as if the screen were 390 dp wide.
     */
    @Override
    public float getSizeInDp() {
        return 390;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // havaNum > 0 is the limit that matters, because temp + havaNum never exceeds
                // maxNum, so temp is below maxNum whenever havaNum is positive.
                if (havaNum > 0 && temp <= maxNum) {
                    tv_num.setText((++temp) + "");
                    tv_have_num.setText((--havaNum) + "");
                }
                break;
            case R.id.iv_jj:
                // Subtracting at zero only redisplays 0, so temp never goes negative and the
                // balance is not raised.
                if (temp <= 0) {
                    tv_num.setText("0");
                } else {
                    tv_num.setText((--temp) + "");

                    tv_have_num.setText((++havaNum) + "");
                }

                break;
            case R.id.ll_confirm:
                entryNext();
                break;
        }
    }

    /**
     * Validates name, target and deadline in that order with a toast for the first missing one.
     * The reward may be empty.
     */
    private void entryNext() {
        String name = et_task_name.getText().toString();
        String target = et_task_target.getText().toString();
        String you_want = et_you_want.getText().toString();
        String time = tv_choose_time.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入任务名称");
            return;
        }
        if (TextUtils.isEmpty(target)) {
            ToastUtils.show("请输入任务目标");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.show("请选择任务提交截止时间");
            return;
        }
        // The current time uses the same pattern as format1, so both strings compare at minute
        // precision.
        Date d = new Date(System.currentTimeMillis());
        String s = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(d);
        // Continues only when DateUtils.timeCompare returns 3 for now against the picked time; any
        // other result stops with a toast.
        if (DateUtils.timeCompare(s, format1) != 3) {
            ToastUtils.show("选择的时间必须大于当前时间");
            return;
        }
        dopost(name, target, time, you_want);
    }

    /**
     * Sends the form with temp as account_number. On success it opens the confirmation screen with
     * mode 1, but only if a non-empty assignment_user_uuid comes back.
     */
    private void dopost(String name, String target, String time, String you_want) {
        NetModule.postForm(mContext, "https://api.school-app.example/assignment/assignment-user/create", "assignment-user/create", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("name", name)
                        .put("target", target)
                        .put("end_at", time)
                        .put("account_number", temp)
                        .put("reward", you_want);
            }

            @Override
            public void onSuccess(JSONObject retData) throws JSONException {
                super.onSuccess(retData);
                // getString throws JSONException if the key is missing, so the empty check below
                // handles only an empty value.
                String assignment_user_uuid = retData.getString("assignment_user_uuid");
                if (!TextUtils.isEmpty(assignment_user_uuid)) {
                    AssignconfirmActivity.start(mContext, assignment_user_uuid, 1);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
            }
        });
    }

    /**
     * Runs after the base class's step and then loads the balance that the coin buttons work
     * against.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        getHavaStar();
    }

    /**
     * Sets both the remaining balance and the cap to available_number. optInt gives 0 when the
     * field is absent, which keeps the add button inactive.
     */
    private void getHavaStar() {
        NetModule.postForm(mContext, "https://api.school-app.example/user/account/get-available-number", "user/account/get-available-number", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject retData) throws JSONException {
                super.onSuccess(retData);
                havaNum = retData.optInt("available_number");
                maxNum = havaNum;
                tv_have_num.setText(havaNum + "");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*更改状态栏字体色值*/
        StatusBarUtil.StatusBarLightMode(this);
    }
}
