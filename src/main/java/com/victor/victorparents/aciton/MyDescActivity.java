/*
 * Lets the user edit a short profile description with a character counter shown against 20, then
 * saves it to the profile endpoint. start passes the current text as the desc extra, which
 * prefills the field and puts the cursor at its end. A text watcher strips spaces as they are
 * typed and updates the counter. The confirm button rejects blank text and otherwise posts the
 * text as notes, closing the screen from onSuccess.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.qiniu.android.utils.StringUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDescActivity extends BaseActivity {

    private EditText et_desc;
    private Toolbar toolbar;
    private TextView tv_num;
    private String child_uuid,desc;
    TextView tv_confim;

    public static void start(Context context,String desc){
        Intent intent = new Intent(context,MyDescActivity.class);
        intent.putExtra("desc",desc);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_desc);
        et_desc = findViewById(R.id.et_desc);
        toolbar = findViewById(R.id.id_toolbar);
        tv_num = findViewById(R.id.tv_num);
        tv_confim = findViewById(R.id.tv_confim);
        desc = getIntent().getStringExtra("desc");
        // With no desc extra, the field starts empty and the counter is first set by the watcher
        // on the first edit.
        if (!StringUtils.isNullOrEmpty(desc)){
            tv_num.setText(desc.length()+"/20");
            et_desc.setText(desc);
            et_desc.setSelection(desc.length());
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed by splitting on a space and joining the pieces, so typing "a
                // b" gives "ab". setText fires this watcher again, but the new text has no space,
                // so it stops after one round.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    et_desc.setText(str1);
                    // start is where the edit began in the old text. Clamping it to the new length
                    // keeps setSelection within the text, since an index past the end throws.
                    et_desc.setSelection(Math.min(start, str1.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is not capped here, so a 25-character text shows 25/20.
                int len = editable.toString().length();
                tv_num.setText(len + "/20");

            }
        });

        tv_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace counts as empty and is rejected with a toast.
                if (StringUtils.isNullOrEmpty(et_desc.getText().toString().trim())){
                    Toast.makeText(MyDescActivity.this, "个人简介不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    updateInfo();
                }
            }
        });

    }

    private void updateInfo() {
        NetModule.postForm(this, "https://api.service.example/user/profile/update-detail", "user/profile/update-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Sends the field's current text under the notes key.
                return super.getParam().put("notes",et_desc.getText().toString());
            }
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                Toast.makeText(MyDescActivity.this, "更新成功！", Toast.LENGTH_SHORT).show();
                // The screen closes only from onSuccess.
                finish();
            }
        });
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
}
