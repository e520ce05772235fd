/*
 * Shows another user's community profile: header data, a follow toggle, a two-tab grid of that
 * user's posts or liked posts, and a report/block sheet. Requests are keyed by the CommunityBean
 * passed in through start(); its issuer_uuid names the profile and its is_focus holds the follow
 * state while this screen is open. onCreate binds views and listeners and then builds the tabs,
 * because GetMoreInfo later writes post and like counts into the tab views that makeTabView
 * creates. GetVideo and GetLikeList share one adapter and one empty-state view, so the grid shows
 * whichever response arrived last. Leaving through the toolbar arrow or back posts a TiktokEvent
 * carrying the final is_focus.
 */
package com.victor.victorparents.community.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.DiffRecyclerViewAdapter;
import com.victor.victorparents.community.dialog.BottomBlockDialog;
import com.victor.victorparents.custom.dialog.CancelFousDialog;
import com.victor.victorparents.event.TiktokEvent;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile screen for the user named by bean.issuer_uuid; the follow button and the block dialog
 * both act on that same user.
 */
public class OtherPersonalActivity extends BaseActivity {

  private ImageView iv_avatar;
  private NestedScrollView nsl;
  /**
   * Tab labels in tab order; index 0 is the posts tab and index 1 the likes tab, and onTabSelected
   * matches on these same texts.
   */
  String[] titles = {"作品", "喜欢"};
  /**
   * Initial counts shown in the two tab views until GetMoreInfo overwrites them with post_num and
   * like_num.
   */
  private int[] pictext = {0, 0};
  int totaldy;
  private Toolbar id_toolbar;
  private RelativeLayout rl_empty;
  private TabLayout tab_tietle;
  DiffRecyclerViewAdapter adapter;
  private RecyclerView rc_like;
  private LinearLayout ll_like;
  private TextView tv_name;
  private ImageView v1;
  private ImageView v2;
  private TextView tv_fous;
  private String name;
  private String avatar;
  private String get_like_num;
  private String focus_numm;
  private String fan_numm;
  private TextView tv_vip;
  private TextView tv_content;
  private String user_uuid;
  private TextView like_num;
  private TextView fous_num;
  private TextView fan_num;
  RefreshLayout refreshLayout;
  private TextView tv_block;
  /**
   * Read from the intent in onCreate and required non-null, since nearly every method reads
   * issuer_uuid or is_focus from it; is_focus is changed locally by onClick.
   */
  CommunityBean bean;
  TextView toolbar_title;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The extra must be put under the key "bean" as start() does; no null check follows, so the
    // first bean access would fail without it.
    bean = (CommunityBean) getIntent().getSerializableExtra("bean");
    setContentView(R.layout.activity_other_person);
    toolbar_title = findViewById(R.id.toolbar_title);
    nsl = findViewById(R.id.nsv);
    ll_like = findViewById(R.id.ll_like);
    rl_empty = findViewById(R.id.rl_empty);
    v1 = findViewById(R.id.v1);
    v2 = findViewById(R.id.v2);
    tab_tietle = findViewById(R.id.tab_title);
    tv_name = findViewById(R.id.tv_name);
    tv_content = findViewById(R.id.tv_content);
    tv_vip = findViewById(R.id.tv_vip);
    tv_fous = findViewById(R.id.tv_fous);
    iv_avatar = findViewById(R.id.iv_avatar);
    like_num = findViewById(R.id.tv_get_like);
    fous_num = findViewById(R.id.tv_fous_num);
    fan_num = findViewById(R.id.tv_fan_num);
    toolbar_title.setVisibility(View.VISIBLE);
    OtherPersonalActivity activity = this;
    tv_block = findViewById(R.id.tv_block);
    // Opens a bottom sheet with report, block and cancel rows; these local TextViews come from the
    // dialog's layout and shadow the tv_block field inside this lambda.
    tv_block.setOnClickListener(v -> {
      BottomBlockDialog dialog = new BottomBlockDialog(mContext);
      TextView tv_title = dialog.findViewById(R.id.tv_title);
      TextView tv_report = dialog.findViewById(R.id.tv_report);
      TextView tv_block = dialog.findViewById(R.id.tv_block);
      TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
      // The title uses the name cached by GetMoreInfo, so it only shows the real name after that
      // request has succeeded.
      tv_title.setText("Ta的用户名“" + activity.name + "”");
      // Reporting only shows a confirmation toast and dismisses the message dialog; no request is
      // made on this path.
      tv_report.setOnClickListener(v1 -> {
        dialog.dismiss();
        MessageDialog.show(((AppCompatActivity) activity.mContext), "", "确认举报该用户吗？", "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER).setFontSize(18).setBold(true)).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
          @Override
          public boolean onClick(BaseDialog baseDialog, View v) {
            ToastUtils.show("您已举报成功，我们将在二十四小时内对该用户审查，并向您反馈结果");
            baseDialog.doDismiss();
            return true;
          }
        });
      });
      // Blocking asks for confirmation and then calls doPost, which closes this screen on success.
      tv_block.setOnClickListener(v1 -> {
        dialog.dismiss();
        MessageDialog.show(((AppCompatActivity) activity.mContext), "", "您将无法看到他在社区发布的内容，确认要拉黑吗？", "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER).setBold(true).setFontSize(18)).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
          @Override
          public boolean onClick(BaseDialog baseDialog, View v) {
            activity.doPost();
            return false;
          }
        });
      });
      tv_cancel.setOnClickListener(v1 -> dialog.dismiss());
      dialog.show();
    });
    // Pull-to-refresh always reloads the profile header plus the list of whichever tab is
    // selected.
    refreshLayout = findViewById(R.id.refreshLayout);
    refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Tab 0 is the posts tab, so it reloads GetVideo; any other selection reloads the like
        // list.
        if (tab_tietle.getTabAt(0).isSelected()) {
          GetMoreInfo();
          GetVideo();
        } else {
          GetMoreInfo();
          GetLikeList();
        }
        // Closes the refresh header after a 2000 ms delay, independent of when the two requests
        // actually return.
        refreshLayout.finishRefresh(2000);
      }
    });
    // On the logged-in user's own profile the follow button is hidden, so onClick never runs for
    // it there.
    if (bean.issuer_uuid.equals(LoginHelper.getLoginInfo().user_uuid)) {
      tv_fous.setVisibility(View.GONE);
    }
    // Clicks go to this activity's onClick, which switches on the view id.
    tv_fous.setOnClickListener(this);
    id_toolbar = findViewById(R.id.id_toolbar);
    rc_like = findViewById(R.id.rc_like);
    rc_like.addItemDecoration(new GridSpacingItemDecoration(2, 30));
    // Both lists render as a two-column grid through one adapter, replaced wholesale by setList on
    // each response.
    rc_like.setLayoutManager(new GridLayoutManager(mContext, 2));
    adapter = new DiffRecyclerViewAdapter(this);
    rc_like.setAdapter(adapter);
    nsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      private int totalDy = 0;

      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      }
    });
    // Registered before initTab, so selecting the first added tab also reaches this listener; v1
    // and v2 are the underline markers of the two tabs.
    tab_tietle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Matching is done on the tab's text, so the strings here must stay equal to the entries
        // of titles.
        if (tab.getText().toString().contains("作品")) {
          v1.setVisibility(View.VISIBLE);
          v2.setVisibility(View.INVISIBLE);
          GetVideo();
        } else if (tab.getText().toString().contains("喜欢")) {
          v1.setVisibility(View.INVISIBLE);
          v2.setVisibility(View.VISIBLE);
          GetLikeList();
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // Passes the cached profile strings, which are still null if GetMoreInfo has not yet
    // succeeded.
    ll_like.setOnClickListener(v -> {
      OhterPersonLike2Activity.start(activity.mContext, activity.name, activity.avatar, activity.get_like_num, activity.focus_numm, activity.fan_numm, activity.bean.issuer_uuid);
    });
    // Posts the current follow state before closing, the same event onBackPressed sends.
    id_toolbar.setNavigationOnClickListener(v -> {
      EventBus.getDefault().post(new TiktokEvent(bean.is_focus));
      activity.finish();
    });
    // Must run after the listener is added and before any GetMoreInfo response, because that
    // response writes into textviewValue1 and textviewValue2.
    initTab();

  }

  /**
   * Sends user_uuid, which only GetMoreInfo fills in. Before that response arrives
   * bean.issuer_uuid is sent instead. On success the screen closes.
   */
  final void doPost() {
    // The request runs asynchronously; finish() in onSuccess only happens after the server
    // confirms.
    NetModule.postForm(mContext, "https://api.app.example/community/community-user-post-report/create", "community-user-post-report/create", new NetModule.Callback() {
      @Override
      public JSONObject getParam() throws JSONException {
        // Uses the uuid returned by the server, or bean.issuer_uuid while it is unknown.
        return super.getParam().put("ban_user_uuid", user_uuid != null ? user_uuid : bean.issuer_uuid);
      }

      @Override
      public void onSuccess(JSONObject response) throws JSONException {
        super.onSuccess(response);
        ToastUtils.show("您已成功拉黑对方");
        finish();
      }
    });
  }

  /**
   * Entry point for this screen; the bean travels as a Serializable extra and is cast back in
   * onCreate.
   */
  public static void start(Context context, CommunityBean bean) {
    Intent intent = new Intent(context, OtherPersonalActivity.class);
    intent.putExtra("bean", bean);
    context.startActivity(intent);
  }

  @Override
  public void onClick(View v) {
    // bean.is_focus is 0 for not followed and 1 for followed; other values leave the click without
    // effect.
    if (v.getId() == R.id.tv_fous) {
      if (bean.is_focus == 0) {//未关注
        tv_fous.setText("已关注");
        tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
        tv_fous.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
        // The button and bean change before the request is sent, so the UI shows the new state
        // immediately and GetAttention reads the updated bean.
        bean.is_focus = 1;
        GetAttention(bean);
      } else if (bean.is_focus == 1) {
        CancelFousDialog dialog = new CancelFousDialog(mContext);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dialog.dismiss());
        // Unfollowing needs confirmation; only the confirm button resets the button style, sets
        // is_focus to 0 and sends the request.
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
          dialog.dismiss();
          tv_fous.setText("关注");
          tv_fous.setBackgroundResource(R.drawable.yellow_fous_shawow);
          tv_fous.setTextColor(ContextCompat.getColor(mContext, R.color.white));
          bean.is_focus = 0;
          GetUnAttention(bean);
        });
        dialog.show();
      }
    }
  }

  private void GetAttention(CommunityBean bean) {
    NetModule.postForm(mContext, "https://api.app.example/community/user-relationship/attention", "user-relationship/attention", new NetModule.Callback() {
      @Override
      public JSONObject getParam() throws JSONException {
        return super.getParam().put("issuer_uuid", bean.issuer_uuid);
      }

      @Override
      public void onSuccess(JSONObject response) throws JSONException {
        super.onSuccess(response);
        ToastUtils.show("你已经是他的粉丝了");
      }
    });
  }

  private void GetUnAttention(CommunityBean bean) {
    NetModule.postForm(mContext, "https://api.app.example/community/user-relationship/unfriended", "user-relationship/unfriended", new NetModule.Callback() {
      @Override
      public JSONObject getParam() throws JSONException {
        return super.getParam().put("issuer_uuid", bean.issuer_uuid);
      }

      @Override
      public void onSuccess(JSONObject response) throws JSONException {
        super.onSuccess(response);
        ToastUtils.show("取消关注成功");
      }
    });
  }

  /**
   * Inflates the custom tab view for index po and keeps its value TextView in a field so
   * GetMoreInfo can update the count later; only 0 and 1 are stored.
   */
  private View makeTabView(int po) {
    View v = LayoutInflater.from(mContext).inflate(R.layout.tab_text_value_other_person, null);
    TextView textView = v.findViewById(R.id.textview);
    // For example po = 0 gives titles[0] with the count from pictext[0], which starts at 0.
    if (po == 0) {
      textviewValue1 = v.findViewById(R.id.textview_value);
      textviewValue1.setText(pictext[0] + "");
    } else if (po == 1) {
      textviewValue2 = v.findViewById(R.id.textview_value);
      textviewValue2.setText(pictext[1] + "");
    }
    textView.setText(titles[po]);
    return v;
  }

  /**
   * Loads the profile and the posts list, the same pair a refresh on the first tab loads.
   */
  @Override
  protected void postExecute() {
    super.postExecute();
    GetMoreInfo();
    GetVideo();
  }

  /**
   * Set by makeTabView during initTab; GetMoreInfo writes post_num and like_num into them.
   */
  TextView textviewValue1;
  TextView textviewValue2;

  /**
   * Runs on every return to this screen, so the profile and the selected tab's list are fetched
   * again each time, for example after coming back from OhterPersonLike2Activity.
   */
  @Override
  protected void onResume() {
    super.onResume();
    GetMoreInfo();
    if (tab_tietle.getTabAt(0).isSelected()) {
      GetVideo();
    } else {
      GetLikeList();
    }
  }

  /**
   * Fetches only page 1 of the posts this user liked and replaces the grid contents with it.
   */
  private void GetLikeList() {
    NetModule.postForm(mContext, "https://api.app.example/community/user-post/get-like-list", "user-post/get-like-list", new NetModule.Callback() {
      @Override
      public JSONObject getParam() throws JSONException {
        return super.getParam().put("page", 1).put("user_uuid", bean.issuer_uuid);
      }

      @Override
      public void onSuccess(JSONObject response) throws JSONException {
        super.onSuccess(response);
        // The list field arrives as a JSON string and is parsed with Gson into CommunityBean
        // objects.
        List<CommunityBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<CommunityBean>>() {
        }.getType());
        // An empty list shows the empty-state view; any item hides it, and the adapter is updated
        // in both cases.
        if (list.size() != 0) {
          rl_empty.setVisibility(View.GONE);
        } else {
          rl_empty.setVisibility(View.VISIBLE);
        }
        adapter.setList(list);
      }
    });
  }

  /**
   * Loads the profile header and stores name, avatar and counts in fields for the block dialog and
   * OhterPersonLike2Activity.
   */
  private void GetMoreInfo() {
    NetModule.postForm(mContext, "https://api.app.example/parents/parents/get-more-info", "parents/get-more-info", new NetModule.Callback() {
      @Override
      public JSONObject getParam() throws JSONException {
        return super.getParam().put("user_uuid", bean.issuer_uuid);
      }

      @Override
      public void onSuccess(JSONObject response) throws JSONException {
        super.onSuccess(response);
        // Each text field only overwrites the cached value and the view when non-empty, so an
        // empty string keeps the previous value.
        if (!TextUtils.isEmpty(response.getString("name"))) {
          name = response.getString("name");
          tv_name.setText(name);
          toolbar_title.setText(name);
        }
        if (!TextUtils.isEmpty(response.getString("notes"))) {
          tv_content.setText(response.getString("notes"));
        }
        if (!TextUtils.isEmpty(response.getString("avatar"))) {
          avatar = response.getString("avatar");
          ImageUtil.load(avatar, iv_avatar, mContext);
        }
        if (!TextUtils.isEmpty(response.getString("get_like_num"))) {
          get_like_num = response.getString("get_like_num");
          like_num.setText(get_like_num);
        }
        if (!TextUtils.isEmpty(response.getString("focus_num"))) {
          focus_numm = response.getString("focus_num");
          fous_num.setText(focus_numm);
        }
        if (!TextUtils.isEmpty(response.getString("fans_num"))) {
          fan_numm = response.getString("fans_num");
          fan_num.setText(fan_numm);
        }
        // A level of 100 or more picks the first label; for example 100 gives the first and 99 the
        // second.
        if (response.getInt("profession_level") >= 100) {
          tv_vip.setText("专家");
        } else {
          tv_vip.setText("入门级");
        }
        // This is the uuid doPost prefers over bean.issuer_uuid.
        if (!TextUtils.isEmpty(response.getString("user_uuid"))) {
          user_uuid = response.getString("user_uuid");
        }
        int post_num = response.getInt("post_num");

        int like_num = response.getInt("like_num");
        // Fills the counts into the tab views built by makeTabView, replacing the initial pictext
        // values.
        textviewValue1.setText(post_num + "");
        textviewValue2.setText(like_num + "");
        // Redraws the follow button from the local bean.is_focus, not from the response, so a
        // toggle made in onClick survives the next reload.
        if (bean.is_focus == 0) {
          tv_fous.setText("关注");
          tv_fous.setBackgroundResource(R.drawable.yellow_fous_shawow);
          tv_fous.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (bean.is_focus == 1) {
          tv_fous.setText("已关注");
          tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
          tv_fous.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
        }
      }
    });
  }

  /**
   * Adds one tab per title and then swaps in the custom view; the tab must exist before
   * getTabAt(i) can return it.
   */
  private void initTab() {
    for (int i = 0; i < titles.length; i++) {
      tab_tietle.addTab(tab_tietle.newTab().setText(titles[i]));
      tab_tietle.getTabAt(i).setCustomView(makeTabView(i));
    }
  }

  /**
   * Fetches only page 1 of this user's own posts and replaces the grid contents with it.
   */
  private void GetVideo() {
    NetModule.postForm(mContext, "https://api.app.example/community/user-post/get-list", "user-post/get-list", new NetModule.Callback() {
      @Override
      public JSONObject getParam() throws JSONException {
        // Sends an empty topic uuid and page as the string "1", unlike GetLikeList, which sends
        // page as a number.
        return super.getParam().put("community_topic_uuid", "").put("page", "1").put("user_uuid", bean.issuer_uuid);
      }

      @Override
      public void onSuccess(JSONObject response) throws JSONException {
        super.onSuccess(response);
        List<CommunityBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<CommunityBean>>() {
        }.getType());
        if (list.size() != 0) {
          rl_empty.setVisibility(View.GONE);
        } else {
          rl_empty.setVisibility(View.VISIBLE);
        }
        adapter.setList(list);
      }
    });
  }

  /**
   * The event is posted after super.onBackPressed() starts finishing the activity, carrying the
   * final is_focus.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    EventBus.getDefault().post(new TiktokEvent(bean.is_focus));
  }
}
