/*
 * Lets the user edit one text value, a name or a nickname chosen by the "type" extra, and send it
 * to the profile update endpoint. start packs the current value and type into the intent. onCreate
 * reads them, prefills the field and picks the title. The finish button checks the trimmed text
 * and calls changeMessage, which closes the screen only after the server reports success. A text
 * watcher keeps the clear icon in step with the field's contents.
 */
package com.victor.victorparents.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.net.NetModule;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeNameActivity extends BaseActivity {


    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;

    @BindView(R.id.clearEditText1)
    EditText cet;
    /**
     * Current value passed in through start; may be null when the caller gave none.
     */
    private String name;
    /**
     * 1 selects the name field and 2 the nickname field; onCreate falls back to 1 when the extra
     * is absent.
     */
    private int type = 1;

    public static void start(Context context,String name,int type) {
        Intent starter = new Intent(context, ChangeNameActivity.class);
        starter.putExtra("name",name);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type",1);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        // Registered before the prefill below, so setting a non-empty name already makes the clear
        // icon visible.
        cet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        if (!TextUtils.isEmpty(name)) {
            cet.setText(""+name);
            // Moves the cursor after the prefilled text, e.g. to position 3 for a 3-character
            // name.
            cet.setSelection(cet.getText().length());
        }
        // Only 1 gets the name title ("设置姓名"); every other value gets the nickname title, not just
        // 2.
        if (type == 1) {
            toolbarTitle.setText("设置姓名");
        } else {
            toolbarTitle.setText("设置昵称");
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_finish:
                // Whitespace-only input counts as empty, so "  " shows the prompt and sends
                // nothing.
                if (TextUtils.isEmpty(cet.getText().toString().trim())) {
                    ToastUtils.show("请输入名称！");
                    return;
                }
                // A type other than 1 or 2 passes the check above but sends no request and leaves
                // the screen open.
                if (type == 1) {
                    changeMessage("name",cet.getText().toString().trim());
                }else if (type == 2) {
                    changeMessage("nickname",cet.getText().toString().trim());
                }
                break;
        }
    }
    private void changeMessage(String key,String value) {
        // Adds the edited key and value, plus fixed version_device and version_app entries, to the
        // parameters the base callback builds. The screen finishes only in onSuccess, so a failed
        // request leaves the user on the form.
        NetModule.postForm(mContext, "https://api.sample-edu.example/user/profile/update-detail", TAG, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put(key, value).put("version_device", "android")
                        .put("version_app", "parent");
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                ToastUtils.show("修改成功！");
                finish();
            }
        });
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        // Clearing the text fires the watcher, which hides the clear icon again.
        cet.setText("");
    }
}
