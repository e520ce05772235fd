/*
 * Collects a parent's name and family role. The role comes either from two radio buttons, labelled
 * from the get-roles request in postExecute, or from MoreInfoActivity through an activity result.
 * The confirm button turns active only once the name is non-blank and category_id is set. On
 * confirm, type 1 with a key posts the name and role to info-add and finishes. Any other case
 * passes role and name to AllScanActivity. When type is 1 the name field is also prefilled from
 * get-more-info.
 */
package com.victor.victorparents.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.FamilyRoleBean;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.scan.AllScanActivity;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录入基本信息
 */
public class WriteNoInfoActivity extends BaseActivity {

    private RadioButton rb_mother;
    private EditText et_releation;
    private Toolbar toolbar;
    private RadioButton rb_father;
    private TextView tv_more, tv_confim;
    /**
     * Roles from get-roles, null until that request succeeds. Entry 0 backs the father button and
     * entry 1 the mother button.
     */
    private List<FamilyRoleBean> frlist;
    /**
     * Currently chosen role id, set by a radio button or by the More screen result.
     * checkButtonColor needs it to be non-empty.
     */
    private String category_id;
    private String key;
    private String name;
    /**
     * 0 when launched without extras. 1 makes onCreate prefill the name and lets doNext submit
     * directly with key.
     */
    private int type;
    PerMoreInfoBean bean;

    public static void start(Context context) {
        Intent intent = new Intent(context, WriteNoInfoActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int type, String key) {
        Intent intent = new Intent(context, WriteNoInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, the plain entry flow.
        type = getIntent().getIntExtra("type", 0);
        key = getIntent().getStringExtra("key");
        setContentView(R.layout.activity_write_info);

        rb_mother = findViewById(R.id.rb_mother);
        rb_father = findViewById(R.id.rb_father);
        rb_father.setOnClickListener(this);
        rb_mother.setOnClickListener(this);
        et_releation = findViewById(R.id.et_releation);
        toolbar = findViewById(R.id.id_toolbar);
        tv_more = findViewById(R.id.tv_more);
        tv_confim = findViewById(R.id.tv_confim);
        setOnClickListener(new int[]{R.id.tv_confim});
        tv_more.setOnClickListener(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_releation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the confirm state after every edit, so clearing the name greys the
                // button again.
                checkButtonColor();
            }
        });

        // Only type 1 loads existing data. The plain flow starts with an empty name.
        if (type == 1) {
            getPersonInfo();
        }

    }

    private void getPersonInfo() {
        NetModule.postForm(mContext, "https://api.school-app.example/parents/parents/get-more-info", "parents/get-more-info", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                Type iType = new TypeToken<PerMoreInfoBean>() {
                }.getType();
                // The whole response object is mapped onto PerMoreInfoBean, and only its name is
                // used here.
                bean = new Gson().fromJson(response.toString(), iType);
                if (bean != null) {
                    et_releation.setText(bean.name == null ? "" : bean.name);
                    // Puts the cursor after the prefilled text.
                    et_releation.setSelection(et_releation.getText().length());
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //更多的回调
        if (requestCode == 666 && resultCode == 2) {
            // The id arrives as an int and is stored as its decimal text, e.g. 5 becomes "5". A
            // missing extra yields "0".
            String integer = String.valueOf(data.getIntExtra("category_id", 0));
            if (TextUtils.isEmpty(integer)) {
                return;
            }
            category_id = integer;
            // A role picked on the More screen replaces any radio choice, so both buttons are
            // cleared and tv_more shows the chosen title.
            rb_father.setChecked(false);
            rb_mother.setChecked(false);
            String result = data.getStringExtra("title");
            Log.e("result", data.toString());
            tv_more.setText(result);

            checkButtonColor();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_father:
                // Before the roles have loaded there is no id to use, so the tap is undone.
                if (frlist == null) {
                    rb_father.setChecked(false);
                    break;
                }
                rb_father.setChecked(true);
                rb_mother.setChecked(false);
                // Resets the More label so only the radio button shows as the current choice.
                tv_more.setText("更多");
                Log.e("======", rb_father.isChecked() + "--" + rb_mother.isChecked());
                category_id = frlist.get(0).category_id;
                checkButtonColor();
                break;
            case R.id.rb_mother:
                if (frlist == null) {
                    rb_mother.setChecked(false);
                    break;
                }
                rb_father.setChecked(false);
                rb_mother.setChecked(true);
                tv_more.setText("更多");
                Log.e("======", rb_father.isChecked() + "--" + rb_mother.isChecked());
                category_id = frlist.get(1).category_id;
                checkButtonColor();

                break;
            case R.id.tv_more:
                // Request code 666 matches the check in onActivityResult, which also needs result
                // code 2.
                startActivityForResult(new Intent(this, MoreInfoActivity.class), 666);

                break;
            case R.id.tv_confim:
                doNext();

                break;
        }
    }

    private void doNext() {
        // Trimmed, so a name of only spaces is rejected.
        name = et_releation.getText().toString().trim();
        if ("".equals(name)) {
            ToastUtils.show("请输入您的姓名！");
            return;
        }
        // Direct submit needs both type 1 and a non-empty key. Otherwise the flow continues to
        // scanning with the role and name.
        if (type == 1 && !TextUtils.isEmpty(key)) {
            getWaitLogin(key);
        } else {
            AllScanActivity.start(this, 2, category_id, name);
        }

    }

    private void getWaitLogin(String key) {

        // Sends key, the logged-in user's uuid, the role id and the trimmed name. On success it
        // shows a toast and closes the screen.
        NetModule.postForm(mContext, "https://api.school-app.example/parents/parents/info-add", "家长完善信息", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {

                String user_uuid = LoginHelper.getLoginInfo().user_uuid;
                return super.getParam().put("key", key)
                        .put("user_uuid", user_uuid)
                        .put("family_role", category_id)
                        .put("name", name);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);

                ToastUtils.show("信息完善成功！");
                finish();
            }

        });
    }

    private void checkButtonColor() {
        // Both conditions must hold. For example, the name "abc" with no role chosen leaves the
        // button grey and not clickable.
        if (!et_releation.getText().toString().trim().isEmpty() && !TextUtils.isEmpty(category_id)) {
            tv_confim.setClickable(true);
            tv_confim.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
        } else {
            tv_confim.setClickable(false);
            tv_confim.setBackgroundResource(R.drawable.shape_circle_grey_30);

        }
    }


    @Override
    protected void postExecute() {
        super.postExecute();

        // The token is read once, when postExecute runs, and then sent with the roles request.
        final String token = LoginHelper.getToken();

        NetModule.postForm(mContext, "https://api.school-app.example/parents/parents/get-roles", "parent_get_role", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("token", token);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                // family_role is read as text, e.g. [{"category_id":…,"title":…},…], and parsed
                // into the list that the radio buttons depend on.
                frlist = new Gson().fromJson(response.getString("family_role"), new TypeToken<List<FamilyRoleBean>>() {
                }.getType());
                // Expects at least two roles: the first title labels the father button and the
                // second the mother button.
                rb_father.setText(frlist.get(0).title);
                rb_mother.setText(frlist.get(1).title);
            }
        });
    }

}
