/*
 * Shows another user's follow list, fan list and recommended follows under three tabs, with a
 * header built from the name, avatar and counts passed in through start. Selecting a tab updates
 * the indicator views and the shared fields type and isFocus, then posts a form request.
 * postExecute runs from the keyboard search action and repeats whichever request the current tab
 * needs, filtered by the typed name. Both response handlers check isFocus, and the list handler
 * also checks type, so a reply for a tab no longer shown is dropped before it reaches the shared
 * adapter and empty view.
 */
package com.victor.victorparents.community.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.victor.victorparents.adapter.CommonAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.ComlikeRecomendbean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OhterPersonLikeActivity extends BaseActivity {

    private TabLayout tab_tietle;
    private ImageView iv_avatar, v1, v2, v3;
    private EditText et_serch;
    private RelativeLayout rl_empty;
    private TextView tv_name;
    private Toolbar id_toolbar;
    private RecyclerView rc_like;
    private CommonAdapter adapter;
    /**
     * Read from the type extra, and 0 when that extra is absent; any value other than 2 leaves the
     * follow tab selected on open.
     */
    private int stype;//2：默认打开粉丝列表
    /**
     * serchName stays null until the first search action, then is kept for every later request,
     * across tab switches.
     */
    private String name, avatar, get_like_num, focus_numm, fan_numm, serchName;

    /**
     * Each value is put under the same key that onCreate reads back; the counts are strings shown
     * as they are on the tab labels.
     */
    public static void start(Context context, String name, String avatar, String get_like_num, String focus_numm, String fan_numm, String issuer_uuid, int type) {
        Intent intent = new Intent(context, OhterPersonLikeActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("avatar", avatar);
        intent.putExtra("get_like_num", get_like_num);
        intent.putExtra("focus_numm", focus_numm);
        intent.putExtra("fan_numm", fan_numm);
        intent.putExtra("issuer_uuid", issuer_uuid);
        intent.putExtra("type", type);
        context.startActivity(intent);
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
        stype = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_other_person_like);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        tab_tietle = findViewById(R.id.tab_title);
        et_serch = findViewById(R.id.et_serch);
        rl_empty = findViewById(R.id.rl_empty);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_name = findViewById(R.id.tv_name);
        id_toolbar = findViewById(R.id.id_toolbar);
        rc_like = findViewById(R.id.rc_like);
        rc_like.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter(this);
        rc_like.setAdapter(adapter);
        ImageUtil.load(avatar, iv_avatar, mContext);
        tv_name.setText(name);
        // v1, v2 and v3 sit under the three tabs, and exactly one is visible at a time; the follow
        // tab's indicator shows first.
        v1.setVisibility(View.VISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        // The tab listener compares tab text against these exact strings, so renaming a title here
        // without changing it there stops that tab from loading.
        titles = new String[]{"关注", "粉丝", "推荐关注"};
        tab_tietle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Branches match on the tab's text, which initTab sets from titles, rather than on
                // its position.
                if ("关注".equals(tab.getText().toString())) {
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    v3.setVisibility(View.INVISIBLE);
                    if (stype==2){
                        v3.setVisibility(View.INVISIBLE);
                    }
                    // type is the relationship value sent to the server; GetLikeOrFan's onSuccess
                    // compares it with the value captured when the request was made.
                    type = "friended";
                    positon = 0;
                    GetLikeOrFan();
                    isFocus = false;
                } else if ("粉丝".equals(tab.getText().toString())) {
                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    v3.setVisibility(View.INVISIBLE);
                    type = "fans";
                    positon = 1;
                    GetLikeOrFan();
                    isFocus = false;
                } else if ("推荐关注".equals(tab.getText().toString())) {
                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    v3.setVisibility(View.VISIBLE);
                    // Set before getRecomend is called so its reply passes the isFocus check,
                    // while any list reply arriving later is dropped.
                    isFocus = true;
                    getRecomend();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        id_toolbar.setNavigationOnClickListener(view -> finish());
        et_serch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The text is stored even when empty, so after an empty search, later tab loads
                // send an empty name instead of leaving it out.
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
        // Tab counts in title order; the recommend tab shows no count. A missing extra reaches
        // makeTabView as null and is shown as the text null through string concatenation.
        pictext = new String[]{focus_numm, fan_numm, ""};
        // In TabLayout, adding the first tab selects it, which fires the listener registered above
        // and loads the follow list; this is how the list gets filled on open.
        initTab();
        if (stype==2){
            // Selecting the fans tab fires the listener; the lines below then set the same state
            // and request the fan list again.
            tab_tietle.getTabAt(1).select();
            v1.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.VISIBLE);
            v3.setVisibility(View.INVISIBLE);
            type = "fans";
            positon = 1;
            GetLikeOrFan();
            isFocus = false;
        }
    }

    /**
     * Holds the last recommended list received; the relationship list is kept only in a local
     * variable.
     */
    List<ComlikeRecomendbean> listfouorfan;
    /**
     * True while the recommend tab is active; it decides which request postExecute sends and which
     * replies are applied.
     */
    boolean isFocus = false;
    String mFocusname = "";

    private void getRecomend() {
        NetModule.postForm(mContext, "https://api.app-host.example/community/user-relationship/recommend-follow", "recommend-follow", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Before any search, serchName is null, and org.json's put with a null value
                // leaves name out of the request. Only page 1 is requested.
                return super.getParam().put("name", serchName).put("page", 1);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                // Drops a reply that arrives after the user has left the recommend tab, so it
                // cannot overwrite the list shown there.
                if (!isFocus) {
                    return;
                }
                Gson gson = new Gson();
                listfouorfan = gson.fromJson(response.getString("list"), new TypeToken<List<ComlikeRecomendbean>>() {
                }.getType());
                // An empty result shows the empty placeholder; the adapter is updated either way,
                // so old rows are cleared.
                if (listfouorfan.size() != 0) {
                    rl_empty.setVisibility(View.GONE);
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                }
                adapter.setList(listfouorfan);
            }
        });
    }

    TextView textviewValue1, textviewValue2, textviewValue3;
    String[] titles;
    private String[] pictext;

    private void initTab() {
        // Tabs are added and given custom views in title order, so tab index i matches titles[i]
        // and pictext[i], which makeTabView relies on.
        for (int i = 0; i < titles.length; i++) {
            tab_tietle.addTab(tab_tietle.newTab().setText(titles[i]));
            tab_tietle.getTabAt(i).setCustomView(makeTabView(i));
        }
    }

    private View makeTabView(int position) {
        // Each tab gets its own inflated view, and its value text view is kept in a field for that
        // position.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.tab_text_value_other_person_like, null);
        TextView tv_text = (TextView) view.findViewById(R.id.textview);
        if (position == 0) {
            textviewValue1 = (TextView) view.findViewById(R.id.textview_value);
            textviewValue1.setText(pictext[0] + "");
        } else if (position == 1) {
            textviewValue2 = (TextView) view.findViewById(R.id.textview_value);
            textviewValue2.setText(pictext[1] + "");
        } else if (position == 2) {
            textviewValue3 = (TextView) view.findViewById(R.id.textview_value);
            textviewValue3.setText(pictext[2] + "");
        }
        tv_text.setText(titles[position]);
        return view;
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        if (!isFocus) {
            GetLikeOrFan();
        } else {
            getRecomend();
        }
    }

    //关注列表,粉丝列表
    private String type = "friended", issuer_uuid;
    private int positon;

    private void GetLikeOrFan() {
        String url = "user-relationship/relationship-list";
        // Captures the tab type when the request is made; onSuccess compares it with the current
        // type, so a fans reply arriving after a switch to follows, or the reverse, is ignored.
        final String reqType = type;
        NetModule.postForm(mContext, "https://api.app-host.example/" + "community/" + url, url, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // issuer_uuid comes from the start extras; type is read from the field when
                // getParam runs, and user_name is left out while serchName is null.
                return super.getParam().put("page", 1).put("type", type).put("issuer_uuid", issuer_uuid).put("user_name", serchName);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                if (isFocus || !reqType.equals(type)) {
                    return;
                }
                Gson gson = new Gson();
                List<ComlikeRecomendbean> likeList = gson.fromJson(response.getString("list"), new TypeToken<List<ComlikeRecomendbean>>() {
                }.getType());
                if (likeList.size() != 0) {
                    rl_empty.setVisibility(View.GONE);
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                }
                // The tab labels keep the counts passed in through start: this is page 1 only,
                // filtered by any search, not the total (for example 20 of 120 fans).
                // getRecomend never resets this, so the adapter keeps type 0 after switching to
                // the recommend tab.
                adapter.type = 0;
                adapter.setList(likeList);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, after the base class's onResume.
        StatusBarUtil.StatusBarLightMode(OhterPersonLikeActivity.this);
    }
}
