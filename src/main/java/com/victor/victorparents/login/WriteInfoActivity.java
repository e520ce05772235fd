/*
 * Collects the parent's role and name plus the child's name, sex and birthday, then submits them.
 * postExecute loads the roles with the login token and puts the first two family_role entries on
 * the father and mother radio buttons. The More link opens MoreInfoActivity for other roles, and
 * its result overwrites the chosen category_id. Each input change calls checkButtonColor, which
 * keeps the Next button grey until all five values exist. doNext checks them again and shows a
 * toast for the first one missing. A successful submit stores check_code 1 and opens the photo
 * step with the returned child_user_uuid.
 */
package com.victor.victorparents.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.FamilyRoleBean;
import com.victor.victorparents.net.NetModule;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteInfoActivity extends BaseActivity {

    private RadioButton rb_mother;
    private RadioButton rb_father;
    private RadioButton rb_boy;
    private RadioButton rb_girl;
    private Toolbar toolbar;
    private TextView tv_more;
    /**
     * Role id set by the radio buttons or returned from MoreInfoActivity; the latest choice wins.
     */
    private String category_id;
    private TextView tv_next;
    private TextView tv_date;
    private EditText et_releation;
    private EditText et_child_name;
    private TimePickerView pvTime;
    /**
     * Birthday in yyyy-MM-dd form; it stays empty until the picker confirms a date, and while
     * empty it keeps Next disabled.
     */
    String time = "";
    /**
     * "1" after the boy button, "2" after the girl button, null until either is tapped.
     */
    private String child_sex;
    /**
     * Null until the roles request succeeds; the father and mother handlers use that to undo taps
     * made too early.
     */
    private List<FamilyRoleBean> frlist;

    public static void start(Context context) {
        Intent intent = new Intent(context, WriteInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_information_ws);
        rb_mother = findViewById(R.id.rb_mother);
        rb_father = findViewById(R.id.rb_father);
        rb_boy = findViewById(R.id.rb_boy);
        rb_girl = findViewById(R.id.rb_girl);
        toolbar = findViewById(R.id.id_toolbar);
        tv_more = findViewById(R.id.tv_more);
        tv_next = findViewById(R.id.tv_next);
        tv_date = findViewById(R.id.tv_date);
        et_releation = findViewById(R.id.et_releation);
        et_child_name = findViewById(R.id.et_child_name);
        setOnClickListener(R.id.tv_next);
        setOnClickListener(rb_father, rb_mother, tv_more, rb_boy, rb_girl, tv_date);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        et_releation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both text fields rerun the check after every edit, so the button state follows
                // typing and deleting.
                checkButtonColor();
            }
        });
        et_child_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonColor();
            }
        });

    }

    private void checkButtonColor() {
        // All five must be present: trimmed parent name, trimmed child name, role id, sex and
        // birthday. For example, a child name of only spaces trims to empty and keeps the button
        // grey and not clickable.
        if (!et_releation.getText().toString().trim().isEmpty()
                && !et_child_name.getText().toString().trim().isEmpty()
                && !TextUtils.isEmpty(category_id)
                && !TextUtils.isEmpty(child_sex)
                && !TextUtils.isEmpty(time)) {
            tv_next.setClickable(true);
            tv_next.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
        } else {
            tv_next.setClickable(false);
            tv_next.setBackgroundResource(R.drawable.shape_circle_grey_30);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                doNext();
                break;
            case R.id.rb_father:
                // Before the roles list loads there is no id to take, so the tap is undone.
                if (frlist == null) {
                    rb_father.setChecked(false);
                    break;
                }
                // The two role buttons are set by hand. The More label is reset because a built-in
                // role replaces any role picked there.
                rb_father.setChecked(true);
                rb_mother.setChecked(false);
                tv_more.setText("更多");
                Log.e("======", rb_father.isChecked() + "--" + rb_mother.isChecked());
                // Index 0 of family_role backs the father button and index 1 the mother button,
                // matching the labels set in postExecute.
                category_id = frlist.get(0).category_id;
                checkButtonColor();
                break;
            case R.id.rb_mother:
                if (frlist == null) {
                    rb_mother.setChecked(false);
                    break;
                }
                rb_mother.setChecked(true);
                rb_father.setChecked(false);
                tv_more.setText("更多");
                Log.e("======", rb_father.isChecked() + "--" + rb_mother.isChecked());
                category_id = frlist.get(1).category_id;
                checkButtonColor();
                break;
            case R.id.rb_boy:
                child_sex = "1";
                checkButtonColor();
                break;
            case R.id.rb_girl:
                child_sex = "2";
                checkButtonColor();
                break;
            case R.id.tv_more:
                // Request code 666 is what onActivityResult matches to read the returned role.
                startActivityForResult(new Intent(this,MoreInfoActivity.class), 666);
                break;
            case R.id.tv_date:
                // A new picker is built on every tap, opening at today's date each time.
                initTimePicker();
                break;

        }
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出

        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        // 总共三个日期： 当前日期 最大范围日期 和 选择的日期
        // 最大日期
        Calendar maxDate = Calendar.getInstance();
        //  设置开始时间

        // 起始日期
        Calendar minDate = Calendar.getInstance();
        // Calendar months start at 0, so month 1 here is February. With defaultDate as the upper
        // bound, birthdays run from this day up to today.
        minDate.set(1980, 1, 1);

        // 选择日期
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(year, month, day);


        // The select callback stores the formatted date in time, shows it on tv_date and rechecks
        // the Next button; setType limits the wheels to year, month and day.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = getTime(date);
                tv_date.setText(time);
                checkButtonColor();
                Log.i("pvTime", "onTimeSelect");

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(minDate, defaultDate)
                .setDate(defaultDate)
                .isAlphaGradient(true)
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // In dialog mode the picker is stretched to full width and pinned to the bottom, with
            // a slide animation and a 0.3 dim behind it.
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

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Four-digit year, then two-digit month and day, joined by hyphens; the same string is
        // sent as child_birthday.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void doNext() {
        String token = LoginHelper.getToken();
        // Locals are effectively final, so the anonymous callback below can capture exactly the
        // values checked here.
        String chidsex = child_sex;
        String name = et_releation.getText().toString().trim();
        String family_role = String.valueOf(category_id);
        String child_name = et_child_name.getText().toString().trim();
        // Checks run in this order and only the first missing value is reported. They repeat
        // checkButtonColor's five conditions, so doNext holds even when it runs with incomplete
        // input.
        if (TextUtils.isEmpty(category_id)){
            ToastUtils.show("请选择家长信息");
            return;
        }
        if (TextUtils.isEmpty(name)){
            ToastUtils.show("请填写你的姓名");
            return;
        }
        if (TextUtils.isEmpty(child_name)){
            ToastUtils.show("请填写孩子的姓名");
            return;
        }
        if (TextUtils.isEmpty(time)){
            ToastUtils.show("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(chidsex)){
            ToastUtils.show("请选择孩子的性别");
            return;
        }
        NetModule.postForm(mContext, "https://api.app.example/parents/parents/family-info-add", "parents-family-info-add", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("token", token)
                        .put("family_role", family_role)
                        .put("name", name)
                        .put("child_name", child_name)
                        .put("child_birthday", time)
                        .put("child_sex", chidsex);

            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // check_code 1 is stored before moving on. This activity is not finished, so going
                // back returns to the form.
                Settings.putInt("check_code",1);
                String child_user_uuid=data.getString("child_user_uuid");
                WriteInfoUpphotoActivity.start(mContext,child_user_uuid);
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        String token = LoginHelper.getToken();
        NetModule.postForm(mContext, "https://api.app.example/parents/parents/get-roles", "parent_get_role", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("token", token);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // Parsing family_role fills frlist, which also enables the father and mother
                // handlers. The first two entries name those buttons, so the list must have at
                // least two items.
                frlist = new Gson().fromJson(data.getString("family_role"),
                        new TypeToken<List<FamilyRoleBean>>() {
                        }.getType());
                rb_father.setText(frlist.get(0).title);
                rb_mother.setText(frlist.get(1).title);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the MoreInfoActivity request with result code 2 is handled; other results are
        // ignored.
        if (requestCode == 666 && resultCode == 2) {
            Log.e("======", rb_father.isChecked() + "--" + rb_mother.isChecked());
            // MoreInfoActivity sends category_id as an int, so it is read as one and turned into
            // the String this form stores; a missing extra gives "0".
            String category_id=String.valueOf(data.getIntExtra("category_id",0));
            if (TextUtils.isEmpty(category_id)){
                return;
            }
            // Both built-in role buttons are unchecked and the More label shows the returned
            // title, so only one role appears selected.
            rb_father.setChecked(false);
            rb_mother.setChecked(false);
            WriteInfoActivity.this.category_id=category_id;
            String title=data.getStringExtra("title");
            tv_more.setText(title);
            checkButtonColor();
        }
    }

}
