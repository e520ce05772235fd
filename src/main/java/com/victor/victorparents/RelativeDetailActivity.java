/*
 * Shows one relative from the relatives list next to the main child, fetches that relative's title
 * and avatar from the server, and lets the user remove a relative who is not level 1. All inputs
 * come through the intent extras written by start and are read at the top of onCreate, before any
 * view is filled, because bean and mianbean are used right away. postExecute is called once at the
 * end of onCreate to load the details. Deleting asks for confirmation, shows a wait dialog, posts
 * the student and relative uuids, and closes the screen on success.
 */
package com.victor.victorparents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.MainChildBean;
import com.victor.victorparents.bean.RelationshipBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RelativeDetailActivity extends BaseActivity {

    private TextView tv_call;
    private ImageView iamge;
    private TextView tv_title;
    private TextView tv_parent_name;
    private ImageView iv_child;
    private TextView tv_child_name;
    private TextView tv_bindtime;
    private TextView tv_delete;
    private Toolbar toolbar;
    private RelationshipBean bean;
    /**
     * Starts as an empty string but is replaced in onCreate by the extra, which is null if the
     * caller did not supply it.
     */
    String student_uuid = "";
    private MainChildBean mianbean;

    /**
     * The extra keys here must match the reads in onCreate, including the spelling "mianbeam" used
     * on both sides; both beans are read back with getSerializableExtra.
     */
    public static void start(Context context, String student_uuid, RelationshipBean bean, MainChildBean mianbean) {
        Intent intent = new Intent(context, RelativeDetailActivity.class);
        intent.putExtra("student_uuid", student_uuid);
        intent.putExtra("bean", bean);
        intent.putExtra("mianbeam", mianbean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relaiondetail);
        student_uuid = getIntent().getStringExtra("student_uuid");
        // Both beans must be present, because their fields are read below without null checks.
        mianbean = (MainChildBean) getIntent().getSerializableExtra("mianbeam");
        bean = (RelationshipBean) getIntent().getSerializableExtra("bean");
        tv_call = (TextView) findViewById(R.id.tv_call);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_parent_name = (TextView) findViewById(R.id.tv_parent_name);
        iamge = (ImageView) findViewById(R.id.iv_login);
        iv_child = (ImageView) findViewById(R.id.iv_child);
        tv_child_name = (TextView) findViewById(R.id.tv_child_name);
        tv_bindtime = (TextView) findViewById(R.id.tv_bindtime);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        tv_title.setText(bean.name);
        tv_parent_name.setText(bean.name);
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
        tv_bindtime.setText("绑定于：" + mianbean.bind_time_text);
        tv_child_name.setText(mianbean.name);
        ImageUtil.load(mianbean.avatar, iv_child, mContext);
        // A level-1 relative cannot be removed from this screen, so the delete action is hidden.
        if (bean.level == 1) {
            tv_delete.setVisibility(View.GONE);
        }
        tv_delete.setOnClickListener((v) -> {
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确认从亲友团中删除该账号吗？", "确定", "取消")
                    .setMessageTextInfo(new TextInfo().setGravity(Gravity.LEFT)).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(final BaseDialog baseDialog, View v) {
                    // The wait dialog appears before the request starts; on success the activity
                    // finishes.
                    WaitDialog.show((AppCompatActivity) mContext,
                            "正在删除中...");
                    DeleteRelation();
                    return true;
                }
            });
        });
        postExecute();
    }

    /**
     * Removes the link between this student and this relative, identified by student_uuid and the
     * relative bean's user_uuid.
     */
    final void DeleteRelation() {
        NetModule.postForm(mContext, "https://api.app.example/parents/parents/delete-secondary-account", "delete-secondary-account", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("student_uuid", student_uuid).put("parents_uuid", bean.user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // Closing returns to the relatives list, whose onResume reloads it, so the removed
                // relative disappears.
                finish();
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // Posts the same pair of uuids as the delete request and uses the reply to fill the call
        // label and the relative's image.
        NetModule.postForm(mContext, "https://api.app.example/parents/parents/get-relation-detail", "raltion_details", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("student_uuid", student_uuid).put("parents_uuid", bean.user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // optString yields an empty string for a missing key, so an absent title or avatar
                // leaves the current text or image unchanged.
                if (!"".equals(object.optString("title"))) {
                    String title = object.optString("title");
                    tv_call.setText(title);
                }
                if (!"".equals(object.optString("avatar"))) {
                    ImageUtil.load((object.optString("avatar")), iamge, mContext);
                }
            }
        });
    }

    /**
     * Unlike the list screen, nothing reloads on resume; the details load once from onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
