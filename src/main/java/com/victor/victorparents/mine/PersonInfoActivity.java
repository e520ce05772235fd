/*
 * Binds its views in onCreate and loads the profile in onResume through NetModule.postForm,
 * sending the logged-in user's uuid. The parsed PerMoreInfoBean is kept for click handling, and
 * each row passes the matching value from it to its editor. The editors are separate screens, so
 * this screen only shows values and starts them.
 */
package com.victor.victorparents.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parent's profile: avatar, name and nickname. Each row opens its editor (ChangePhotoActivity,
 * ChangeNameActivity type 1 or 2) with the current value; the profile is reloaded on every return.
 */
public class PersonInfoActivity extends BaseActivity {

    private Toolbar id_toolbar;
    private TextView toolbar_title;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_nickname;
    /**
     * The bean is null until the first successful load, then replaced on each success. Until a
     * reload answers, the views keep the old values.
     */
    private PerMoreInfoBean bean;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_gs);
        id_toolbar = findViewById(R.id.id_toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        tv_nickname = findViewById(R.id.tv_nickname);
        toolbar_title.setText("个人信息");
        id_toolbar.setNavigationIcon(R.drawable.video_back_v);
        id_toolbar.setNavigationOnClickListener(v -> finish());
        // Clicks on the three rows arrive in onClick below.
        setOnClickListener(new int[]{R.id.ll_avatar, R.id.ll_name, R.id.ll_nickname});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume right after onCreate, so there is no separate initial
        // load.
        StatusBarUtil.StatusBarLightMode(this);
        // The editors close after saving, so coming back here shows the saved value.
        getPersonInfo();
    }

    /**
     * Rows do nothing until the profile has loaded.
     */
    @Override
    public void onClick(View v) {
        if (bean == null) {
            return;
        }
        // The rows are told apart by view id. An id not listed here does nothing.
        switch (v.getId()) {
            case R.id.ll_avatar:
                ChangePhotoActivity.start(mContext, bean.avatar);
                break;
            case R.id.ll_name:
                // Name and nickname share one editor. The last argument, 1 or 2, tells it which
                // field it is editing.
                ChangeNameActivity.start(mContext, bean.name, 1);
                break;
            case R.id.ll_nickname:
                ChangeNameActivity.start(mContext, bean.nickname, 2);
                break;
        }
    }

    private void getPersonInfo() {
        NetModule.postForm(mContext, NetModule.API_PARENTS_GET_MORE_INFO, TAG, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The server's base parameters are kept, and user_uuid is added to them.
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                // The base handling runs first, before the response is parsed here.
                super.onSuccess(object);
                // The whole response object is parsed into the bean. A null result leaves the
                // views as they were and keeps the rows inactive.
                bean = new Gson().fromJson(object.toString(), new TypeToken<PerMoreInfoBean>() {
                }.getType());
                if (bean != null) {
                    tv_name.setText(bean.name);
                    tv_nickname.setText(bean.nickname);
                    // The avatar is loaded through ImageUtil, after the two texts are set.
                    ImageUtil.load(bean.avatar, iv_avatar, mContext);
                }
            }
        });
    }
}
