/*
 * Shows another user's following and fans lists, with a name search, under a header holding their
 * avatar and name. start() passes everything as string extras, and onCreate copies them into
 * fields before building the views and the two tabs. All requests go through GetLikeOrFan, which
 * reads three shared fields: type, set by tab selection; serchName, set by the search box; and
 * issuer_uuid. It runs on a tab change, from postExecute and after a non-empty search. Each
 * response replaces the contents of the single list adapter and switches the empty view on or off.
 */
package com.victor.victorparents.community.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.CommonAdapter2;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.ComlikeRecomendbean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OhterPersonLike2Activity extends BaseActivity {
    /**
     * type starts as "friended" to match the first tab; serchName stays null until a search is
     * submitted.
     */
    private String name, avatar, issuer_uuid, get_like_num, focus_numm, fan_numm, serchName, type = "friended";
    private ImageView iv_avatar;
    private TextView tv_name;
    private RecyclerView rc_like;

    /**
     * Only one of v1 and v2 is visible at a time: v1 while the first tab is selected and v2 while
     * the second is.
     */
    private ImageView v1, v2;
    private TabLayout tab_tietle;
    private EditText et_serch;
    String[] titles;
    private CommonAdapter2 adapter;
    private Toolbar id_toolbar;
    private RelativeLayout rl_empty;
    private String[] pictext;

    /**
     * Every value travels as a String extra, so the counts arrive already formatted for the tab
     * labels.
     */
    public static void start(Context context, String name, String avatar, String get_like_num, String focus_numm, String fan_numm, String issuer_uuid) {
        Intent it = new Intent(context, OhterPersonLike2Activity.class);
        it.putExtra("name", name);
        it.putExtra("avatar", avatar);
        it.putExtra("get_like_num", get_like_num);
        it.putExtra("focus_numm", focus_numm);
        it.putExtra("fan_numm", fan_numm);
        it.putExtra("issuer_uuid", issuer_uuid);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");
        get_like_num = getIntent().getStringExtra("get_like_num");
        focus_numm = getIntent().getStringExtra("focus_numm");
        fan_numm = getIntent().getStringExtra("fan_numm");
        issuer_uuid = getIntent().getStringExtra("issuer_uuid");
        setContentView(R.layout.activity_other_person_like_two);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        tab_tietle = findViewById(R.id.tab_title);
        et_serch = findViewById(R.id.et_serch);
        rl_empty = findViewById(R.id.rl_empty);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        id_toolbar = findViewById(R.id.id_toolbar);
        rc_like = findViewById(R.id.rc_like);
        rc_like.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter2(this);
        rc_like.setAdapter(adapter);
        ImageUtil.load(avatar, iv_avatar, mContext);
        tv_name.setText(name);
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
        titles = new String[]{"关注", "粉丝"};
        // This listener is attached before initTab adds the tabs, so the first tab's automatic
        // selection already runs the "friended" request.
        tab_tietle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("关注".equals(tab.getText().toString())) {
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    type = "friended";
                    positon = 0;
                    GetLikeOrFan();
                } else if ("粉丝".equals(tab.getText().toString())) {
                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    type = "fans";
                    positon = 1;
                    GetLikeOrFan();
                }

            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        id_toolbar.setNavigationOnClickListener(v -> finish());
        // A search hides the keyboard and then reruns the request with the current type and the
        // typed name; an empty box only shows a toast and sends nothing.
        et_serch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // serchName is kept after the search, so later tab switches are still filtered by
                // the last name submitted.
                serchName = et_serch.getText().toString();
                if (serchName.isEmpty()) {
                    ToastUtils.show("搜索栏不能为空！");
                } else {
                    postExecute();
                }

                return true;

            }
            return false;
        });
        // The counts have to be in place before initTab, because makeTabView reads pictext at the
        // tab's position.
        pictext = new String[]{focus_numm, fan_numm};
        initTab();
    }

    private void initTab() {
        TabLayout.Tab tabT;
        for (int i = 0; i < titles.length; i++) {
            tabT = tab_tietle.newTab().setText(titles[i]);
            tab_tietle.addTab(tabT);
            tab_tietle.getTabAt(i).setCustomView(makeTabView(i));
        }

    }

    /**
     * The count views for positions 0 and 1 are kept in textviewValue1 and textviewValue2, so they
     * stay reachable after the tabs are built.
     */
    private View makeTabView(int pos) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_text_value_other_person_like, null);
        TextView textView = v.findViewById(R.id.textview);
        if (pos == 0) {
            textviewValue1 = v.findViewById(R.id.textview_value);
            textviewValue1.setText(pictext[0] + "");
        } else if (pos == 1) {
            textviewValue2 = v.findViewById(R.id.textview_value);
            textviewValue2.setText(pictext[1] + "");
        }
        textView.setText(titles[pos]);
        return v;
    }

    TextView textviewValue1, textviewValue2;
    private int positon;

    @Override
    protected void postExecute() {
        super.postExecute();
        GetLikeOrFan();
    }

    private void GetLikeOrFan() {
        // reqType holds the tab type at the moment the request is made. getParam reads the fields
        // themselves, so it picks up the current type, name and issuer.
        final String reqType = type;
        NetModule.postForm(mContext, "https://api.community-app.example/community/user-relationship/relationship-list", "user-relationship/relationship-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", 1).put("type", type).put("issuer_uuid", issuer_uuid).put("user_name", serchName);
            }

            @Override
            public void onSuccess(JSONObject jo) throws JSONException {
                super.onSuccess(jo);
                // If the tab changed while the request was in flight, the response is dropped. For
                // example, a "friended" reply that arrives after switching to "fans" cannot
                // overwrite the fans list.
                if (!reqType.equals(type)) {
                    return;
                }
                Gson gson = new Gson();
                List<ComlikeRecomendbean> mBeambea1 = gson.fromJson(jo.getString("list"), new TypeToken<List<ComlikeRecomendbean>>() {
                }.getType());
                // The list is replaced even when it is empty; only rl_empty's visibility depends
                // on the size.
                if (mBeambea1.size() != 0) {
                    rl_empty.setVisibility(View.GONE);
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                }
                // The tab labels keep the totals passed in: the size of this first page is not the
                // total (for example 20 of 120 fans).

                adapter.type = 0;
                adapter.setList(mBeambea1);


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The light status bar mode is applied again on every resume.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
