/*
 * Search screen for community content: a text box and tappable history tags feed one keyword into
 * one of three paged result fragments. The int positon, kept up to date by both the tab listener
 * and the page listener, picks which fragment gets the keyword. Each fragment has a public name
 * field that is set before its load method is called. Each submitted keyword is inserted into the
 * search table reached through MyApp.mDaoSession, and postExecute reloads that table into the tag
 * flow layout, newest first and without repeats. The history panel ll_serch hides while results
 * show and comes back when the box is emptied.
 */
package com.victor.victorparents.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.MyApp;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MyPagerAdapter2;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.SearchDao;
import com.victor.victorparents.community.serch.SerachFousFragment;
import com.victor.victorparents.community.serch.SerarchTopicFragment;
import com.victor.victorparents.community.serch.SerchVideoFragment;
import com.victor.victorparents.custom.flow.FlowLayout;
import com.victor.victorparents.custom.flow.TagAdapter;
import com.victor.victorparents.custom.flow.TagFlowLayout;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicSearchActivity extends BaseActivity {


    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.iv_transh)
    ImageView iv_transh;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.ll_serch)
    LinearLayout ll_serch;
    @BindView(R.id.iv_cancel)
    TextView iv_cancel;
    /**
     * Raw history names, copied from the table in load order by postExecute, duplicates included.
     */
    List<String> mslist;
    /**
     * Deduplicated, newest-first history that backs tagAdapter; a tag's click position is an index
     * into this list.
     */
    List<String> noRepeat;
    private TextView tv;
    TagAdapter tagAdapter;
    private SerchVideoFragment sFragment;
    private SerarchTopicFragment tFragment;
    private SerachFousFragment fousFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles;
    private MyPagerAdapter2 pagerAdapter;
    /**
     * Page index 0 to 2 whose fragment receives searches; it starts at 0, matching the first tab
     * selected in initView.
     */
    private int positon;
    /**
     * Last submitted trimmed keyword; selecting a tab hands it to that tab's fragment, so
     * switching tabs reruns the same search there.
     */
    String keyword="";

    public static void start(Context context) {
        context.startActivity(new Intent(context, TopicSearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topiclist_search);
        // Must run before initView, which uses every bound view.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // Title order must match the order fragments are added below, since positon 0, 1 and 2 map
        // to sFragment, tFragment and fousFragment.
        titles = new ArrayList<>();
        titles.add("发布");
        titles.add("话题");
        titles.add("用户");
        for (int i = 0; i < titles.size(); i++) {
            tabTitle.addTab(tabTitle.newTab().setText(titles.get(i)), false);
        }
        // The first tab is selected before the listener is attached, so this select starts no
        // search.
        tabTitle.getTabAt(0).select();
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The fragment is chosen by the tab's text rather than its index, and positon is
                // set to match.
                if ("发布".equals(tab.getText().toString())){
                    positon=0;
                    sFragment.serachname=keyword;
                    sFragment.GetVideo();
                }else if ("话题".equals(tab.getText().toString())){
                    positon=1;
                    tFragment.serchName=keyword;
                    tFragment.refreshListData();
                }else if ("用户".equals(tab.getText().toString())){
                    positon=2;
                    fousFragment.serchName=keyword;
                    fousFragment.getRecomend();
                }
                // The selected tab gets a fresh 18sp TextView as its custom view; onTabUnselected
                // sets it back to null, so only the selected tab carries this style.
                TextView tab_item_textview = new TextView(mContext);
                tab_item_textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tab_item_textview.setTextColor(getResources().getColor(R.color.color_505050));
                tab_item_textview.setText(tab.getText());
                tab.setCustomView(tab_item_textview);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        sFragment = new SerchVideoFragment();
        tFragment = new SerarchTopicFragment();
        fousFragment=new SerachFousFragment();
        fragments.add(sFragment);
        fragments.add(tFragment);
        fragments.add(fousFragment);

        // The titles and fragments lists go to the adapter in the same order.
        pagerAdapter = new MyPagerAdapter2(getSupportFragmentManager(), titles, fragments);
        tabTitle.setupWithViewPager(vpContent);
        vpContent.setAdapter(pagerAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public void onTagClick(View view, int position, View.OnClickListener onClickListener) {

                // position indexes noRepeat, the same list the current tagAdapter was built from.
                et_content.setText(noRepeat.get(position));
                ll_serch.setVisibility(View.GONE);
                // The keyword is read back from the box and trimmed, so it matches what a typed
                // search would store.
                keyword=et_content.getText().toString().trim();
                //文字光标可以在最后面
                Editable etext = et_content.getText();
                // Moves the cursor to the end of the text that was filled in.
                Selection.setSelection(etext, etext.length());
                if (positon==0){
                    sFragment.serachname=keyword;
                    sFragment.GetVideo();
                }else if (positon==1){
                    tFragment.serchName=keyword;
                    tFragment.refreshListData();
                }else if (positon==2){
                    fousFragment.serchName=keyword;
                    fousFragment.getRecomend();
                }
                // A new row is inserted on every search, even for a keyword already stored;
                // repeats are merged later by getNoRepeat.
                SearchDao searchDao=new SearchDao(keyword);
                MyApp.mDaoSession.getSearchDaoDao().insert(searchDao);
                // Rebuilds the tags so the chosen keyword moves to the front.
                postExecute();
            }
        });
        iv_finish.setOnClickListener(view -> finish());
        iv_cancel.setOnClickListener(view -> finish());
        // Emptying the box fires the text watcher, which hides the clear icon and shows the
        // history panel again.
        iv_clear.setOnClickListener(view -> et_content.setText(""));

        iv_transh.setOnClickListener(v -> MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确认要清除搜索记录吗？", "确定", "取消")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Skips the clear when postExecute has never filled noRepeat (null) or the
                        // history is already empty; the dialog is dismissed either way.
                        if (noRepeat!=null&&noRepeat.size()!=0){
                            noRepeat.clear();
                            tagFlowLayout.setLimit(true);
                            tagAdapter.notifyDataChanged();
                            MyApp.mDaoSession.getSearchDaoDao().deleteAll();
                        }
                        baseDialog.doDismiss();
                        return true;
                    }
                }));

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even spaces, shows the clear icon; only an empty box brings back the
                // history panel.
                if (s.length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                    ll_serch.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 判断是否是搜索键
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Input made only of whitespace counts as empty: a toast is shown and nothing
                    // is searched or stored.
                    if (et_content.getText().toString().trim().isEmpty()) {
                        ToastUtils.show("搜索栏不能为空！");
                    } else {
                        ll_serch.setVisibility(View.GONE);
                        keyword=et_content.getText().toString().trim();
                        if (positon==0){
                            sFragment.serachname=keyword;
                            sFragment.GetVideo();
                        }else if (positon==1){
                            tFragment.serchName=keyword;
                            tFragment.refreshListData();
                        }else if (positon==2){
                            fousFragment.serchName=keyword;
                            fousFragment.getRecomend();
                        }
                        SearchDao searchDao=new SearchDao(keyword);
                        MyApp.mDaoSession.getSearchDaoDao().insert(searchDao);
                        postExecute();

                    }
                    // Returning true consumes the search action whether or not a search ran.
                    return true;
                }

                return false;
            }
        });

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("wpositon",""+position);
               // Keeps positon in step with swipes, so the next typed or tag search goes to the
               // page now on screen.
               positon=position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void postExecute() {
        super.postExecute();
        // Loads every stored row; each search adds one, so this grows with use.
        List<SearchDao> list = MyApp.mDaoSession.getSearchDaoDao().loadAll();
        // With an empty table, noRepeat and the current tags are left as they were.
        if (!list.isEmpty()) {
            mslist = new ArrayList<>();
            // The count is of stored rows before repeats are merged, so 7 searches for the same
            // word also reach this.
            if (list.size() >= 7) {
                tagFlowLayout.setLimit(true);

            }
            for (int i = 0; i < list.size(); i++) {
                mslist.add(list.get(i).getName());
            }

            // Example: stored names [a, b, a] become [b, a] here, then [a, b] after the reverse,
            // so the latest search is shown first.
            noRepeat = getNoRepeat(mslist);
            Collections.reverse(noRepeat);
            // A new adapter is built on each call; getView inflates one tv_tag_l TextView per tag.
            tagAdapter = new TagAdapter<String>(noRepeat) {
                @Override
                public View getView(FlowLayout parent, int position, String toption) {

                    // tv is a shared field and ends up holding only the most recently inflated tag
                    // view.
                    tv = (TextView) mInflater.inflate(
                            R.layout.tv_tag_l, tagFlowLayout, false);
                    tv.setText(toption);
                    return tv;
                }

            };


            tagFlowLayout.setAdapter(tagAdapter);
        }


    }

    /**
     * 将集合里前后相同的字符保留一个
     *
     * @param list 要处理的集合
     * @return 返回一个无重复内容的集合
     */
    public List<String> getNoRepeat(List<String> list) {
        // Each repeat is moved to the end: remove(Object) drops the earlier copy, compared with
        // equals, and the string is added again. So each string keeps the position of its last
        // occurrence, e.g. [a, b, a, c] gives [b, a, c]. contains and remove scan the list, so the
        // cost grows with the square of the size.
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            if (!result.contains(str)) {
                result.add(str);

            } else {
                result.remove(str);
                result.add(str);

            }
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
    /**
     * Gives the box focus before asking the input method to show the keyboard; SHOW_IMPLICIT marks
     * it as a request the user did not explicitly make.
     */
    public void showInput(EditText search){
    //请求获得焦点
    search.requestFocus();
    //调用系统输入法
    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    //弹出软键盘
    inputManager.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
}


}
