/*
 * Lets the user pick a community topic and hands it back to the calling screen. Categories are
 * fetched from the postExecute hook. The same list feeds two pickers: a horizontal tab strip, and
 * a two-column grid inside a drop-down popup. Choosing in either picker copies the selected index
 * into the other and reloads the topic list. The shared field type records which picker, or the
 * search box, the request in refreshListData reads its category from. Tapping a topic row sets
 * RESULT_OK with the topic's uuid and name, then finishes.
 */
package com.victor.victorparents.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.TopicCategoryBean;
import com.victor.victorparents.bean.TopicListBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//选择话题
public class ChooseTopicActivity extends BaseActivity {

    /**
     * Tab strip adapter. It is attached to recycle_type only after categories arrive, so the strip
     * stays empty until then.
     */
    private TypeAdapter mTypeAdapter = new TypeAdapter();

    private Toolbar       id_toolbar;
    private EditText      et_content;
    /**
     * iv_moreother opens the category popup; tv_cancle is found in the popup layout, not in the
     * activity layout.
     */
    private ImageView     iv_moreother, tv_cancle;
    private RelativeLayout rl_empty;
    private LinearLayout ll_kind;
    /**
     * Grid adapter shown inside the popup; it is given the same category list object as
     * mTypeAdapter.
     */
    private TypeAdapter2 typeAdapter2;
    private RecyclerView recycle_type;
    private XRecyclerView recycler_details;
    private DetialAdapter detialAdapter = new DetialAdapter();
    /**
     * A single PopupWindow is reused for every opening; Getdata sets its size and content view
     * each time.
     */
    private PopupWindow popupWindow      = new PopupWindow();
    /**
     * Popup content, inflated once in onCreate and handed to popupWindow on every opening.
     */
    private View       view;
    RecyclerView poplist;

    /**
     * Starts the screen with startActivity, so the result set by a tapped row is not delivered to
     * this caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseTopicActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_topic);
        iv_moreother = findViewById(R.id.iv_moreother);
        et_content = findViewById(R.id.et_content);
        id_toolbar = findViewById(R.id.id_toolbar);
        rl_empty = findViewById(R.id.rl_empty);
        ll_kind = findViewById(R.id.ll_kind);
        id_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The activity is the click listener here; onClick dispatches on the view id.
        iv_moreother.setOnClickListener(this);
        recycle_type = findViewById(R.id.recycle_type);
        recycle_type.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recycler_details = findViewById(R.id.recycler_details);
        recycler_details.setPullRefreshEnabled(false);//禁用下拉刷新
        recycler_details.setLoadingMoreEnabled(false);//禁用上拉加载更多
        recycler_details.setRefreshProgressStyle(-1);//刷新进度样式
        recycler_details.setLoadingMoreProgressStyle(-1);//加载更多进度样式
        recycler_details.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_details.setAdapter(detialAdapter);

        // Inflated without a parent, so its size comes from the WRAP_CONTENT values set on
        // popupWindow in Getdata.
        view = LayoutInflater.from(mContext).inflate(R.layout.top_pop, null, false);
        poplist = view.findViewById(R.id.poplist);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        // Cancel only dismisses the popup; the selection and the loaded list stay as they are.
        tv_cancle.setOnClickListener(v -> popupWindow.dismiss());
        //软键盘搜索
        et_content.setOnEditorActionListener((v, actionId, event) -> {
            // On the keyboard's search action the keyboard is hidden and the text is read. Empty
            // text shows a toast and sends no request. Returning true consumes the action; any
            // other action returns false so default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                serchName = et_content.getText().toString();
                if (serchName.isEmpty()) {
                    ToastUtils.show("搜索栏不能为空！");
                } else {

                    // Type 3 keeps serchName and uses list entry 0, which is the prepended "全部"
                    // entry once categories have loaded. Types 1 and 2 clear serchName inside
                    // getParam, so a later tab or popup pick drops the name filter from the
                    // request while the box keeps its text.
                    type = 3;
                    refreshListData();
                }

                return true;
            }
            return false;
        });

        // Padding values are in pixels.
        poplist.setPadding(10, 10, 10, 20);
        poplist.setLayoutManager(new GridLayoutManager(mContext, 2));
        popupWindow.setAnimationStyle(R.style.RightAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        typeAdapter2 = new TypeAdapter2();
        poplist.setAdapter(typeAdapter2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_moreother:
                // An open popup is dismissed and then shown again by Getdata, so this click never
                // leaves it closed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                Getdata();
                break;

        }

    }

    /**
     * Sizes the popup to its content and makes it focusable so it receives key events. It is then
     * shown below ll_kind, aligned to its end edge.
     */
    private void Getdata() {

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(ll_kind, 0, 0, Gravity.END);
    }

    @Override
    protected void postExecute() {
        // Categories are requested only after the base class's post-execute step. The topic list
        // is loaded only once categories arrive.
        super.postExecute();
        GetTopictype();
    }

    /**
     * Sets the whole window's alpha, where 1.0 is opaque and lower values dim the window.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //话题分类
    private void GetTopictype() {
        // Requests the category list with the default parameters only.
        NetModule.postForm(mContext, "https://api.parents-app.example/community/topic-category/get-list", "topic-category/get-list",
                new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam();
                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);
                        // The "list" field holds a JSON array as a string and is parsed into
                        // category beans.
                        List<TopicCategoryBean> list = new Gson().fromJson(data.getString("list"), new TypeToken<List<TopicCategoryBean>>() {
                        }.getType());
                        // On an empty response nothing changes: no adapter is attached to the tabs
                        // and no topic request is sent.
                        if (!list.isEmpty()) {
                            // Two fixed entries are put in front, so server categories start at
                            // index 2. For example, three server categories become five entries,
                            // with "全部" at 0 and "已参与" at 1.
                            list.add(0, new TopicCategoryBean("全部", 0));
                            list.add(1, new TopicCategoryBean("已参与", 1));
                            recycle_type.setAdapter(mTypeAdapter);
                            // Both adapters receive the same list object, not copies, and each
                            // resets its own selection to 0.
                            typeAdapter2.setMlist(list);
                            mTypeAdapter.setMlist(list);
                            // type still holds its initial 1 here, so the first load uses tab 0.
                            refreshListData();
                        }
                    }
                });
    }

    /**
     * Selected index in the popup grid; -1 until categories load. Tab clicks also write it to keep
     * the grid in step.
     */
    private int mmIndex = -1;
    /**
     * Chooses the source for the next request: 1 uses the tab strip, 2 the popup grid, 3 the
     * search box. getParam in refreshListData reads it.
     */
    private int type    = 1;

    /**
     * Popup grid of CheckBox chips. The selection is held in the activity field mmIndex, not in
     * this adapter.
     */
    private class TypeAdapter2 extends RecyclerView.Adapter<TypeAdapter2.SectionHolder> {
        private List<TopicCategoryBean> mlist = new ArrayList<>();

        public void setMlist(List<TopicCategoryBean> mlist) {

            this.mlist = mlist;
            mmIndex = 0;
            notifyDataSetChanged();
        }

        /**
         * Returns null when mmIndex is out of range, for example -1 before categories load.
         */
        public TopicCategoryBean getIndexIdBean() {
            try {
                return mlist.get(mmIndex);
            } catch (IndexOutOfBoundsException e) {
            }
            return null;
        }

        /**
         * Falls back to "-1" when mmIndex is out of range.
         */
        public String getIndexId() {
            try {
                return mlist.get(mmIndex).community_topic_category_uuid;
            } catch (IndexOutOfBoundsException e) {
            }
            return "-1";
        }

        @Override
        public ChooseTopicActivity.TypeAdapter2.SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChooseTopicActivity.TypeAdapter2.SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(ChooseTopicActivity.TypeAdapter2.SectionHolder holder, int position) {
            holder.tv_title.setText(mlist.get(position).name);
            // The highlight comes from mmIndex, not from the CheckBox's checked state.
            // notifyDataSetChanged rebinds and restyles every chip.
            if (mmIndex == position) {
                holder.tv_title.setTextColor(getResources().getColor(R.color.white));
                holder.tv_title.setBackgroundResource(R.drawable.blue_button_selected);
            } else {
                holder.tv_title.setTextColor(getResources().getColor(R.color.color_333333));
                holder.tv_title.setBackgroundResource(R.drawable.blue_button_selected_un);
            }
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        class SectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
            CheckBox tv_title;

            SectionHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                // Selection is handled through the CheckBox's checked-change callback.
                tv_title.setOnCheckedChangeListener(this);
            }

            @Override
            public void onClick(View v) {
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("kkkkk", "====");
                // Choosing the chip that is already selected is ignored, so no request is sent.
                if (mmIndex == getAdapterPosition()) {
                    return;
                }
                // Order matters here. The grid index is updated and redrawn, then type is set to 2
                // before refreshListData so getParam reads the grid selection. After that the
                // popup closes, and the tab strip receives the same index and scrolls to it.
                mmIndex = getAdapterPosition();
                notifyDataSetChanged();

                detialAdapter.notifyDataSetChanged();
                type = 2;
                refreshListData();
                popupWindow.dismiss();
                mTypeAdapter.mIndex = mmIndex;
                mTypeAdapter.notifyDataSetChanged();
                recycle_type.scrollToPosition(mmIndex);

            }
        }
    }

    /**
     * Search text sent as the "name" parameter; getParam clears it for types 1 and 2.
     */
    private String serchName;

    /**
     * Tab strip adapter with its own mIndex. The selected tab shows its point view and uses bold
     * 18sp text; the others use normal 16sp text.
     */
    private class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.SectionHolder> {
        private List<TopicCategoryBean> mlist = new ArrayList<>();
        int                             mIndex = -1;

        public void setMlist(List<TopicCategoryBean> mlist) {

            this.mlist = mlist;
            mIndex = 0;
            notifyDataSetChanged();
        }

        /**
         * Always returns entry 0, whatever tab is selected; the search path uses it.
         */
        public TopicCategoryBean getIndexIdBeanOne() {
            try {
                return mlist.get(0);
            } catch (IndexOutOfBoundsException e) {
            }
            return null;
        }

        public TopicCategoryBean getIndexIdBean() {
            try {
                return mlist.get(mIndex);
            } catch (IndexOutOfBoundsException e) {
            }
            return null;
        }

        public String getIndexId() {
            try {
                return mlist.get(mIndex).community_topic_category_uuid;
            } catch (IndexOutOfBoundsException e) {
            }
            return "-1";
        }

        @Override
        public ChooseTopicActivity.TypeAdapter.SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChooseTopicActivity.TypeAdapter.SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_title_point, parent, false));
        }

        @Override
        public void onBindViewHolder(ChooseTopicActivity.TypeAdapter.SectionHolder holder, int position) {
            holder.title.setText(mlist.get(position).name);
            if (mIndex == position) {
                holder.point.setVisibility(View.VISIBLE);
                holder.title.setTextColor(getResources().getColor(R.color.color_505050));
                // setTextSize with a bare float is in sp.
                holder.title.setTextSize(18);
                holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.point.setVisibility(View.INVISIBLE);
                holder.title.setTextColor(getResources().getColor(R.color.color_666666));
                holder.title.setTextSize(16);
                holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        class SectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView title;
            private View     point;

            SectionHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                point = itemView.findViewById(R.id.point);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // A click on the tab that is already selected does nothing.
                if (mIndex == getAdapterPosition()) {
                    return;
                }
                // Mirrors the popup path. The tab index is updated, type is set to 1, the list is
                // reloaded, and the index is copied into mmIndex so the grid highlights the same
                // category.
                mIndex = getAdapterPosition();
                notifyDataSetChanged();

                detialAdapter.notifyDataSetChanged();
                type = 1;
                refreshListData();
                mmIndex = mIndex;
                typeAdapter2.notifyDataSetChanged();

            }
        }
    }

    /**
     * Loads page 1 of topics for the current source. getParam sends the chosen category's uuid and
     * own_topic, status 0 and the name filter. On success the rows are replaced, not appended.
     */
    private void refreshListData() {
        NetModule.postForm(mContext, "https://api.parents-app.example/community/topic/get-list", "topic/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                TopicCategoryBean indexIdBean = null;
                if (type == 1) {
                    serchName = "";
                    indexIdBean = mTypeAdapter.getIndexIdBean();
                } else if (type == 2) {
                    serchName = "";
                    indexIdBean = typeAdapter2.getIndexIdBean();
                } else if (type == 3) {
                    indexIdBean = mTypeAdapter.getIndexIdBeanOne();
                }

                // Example: picking the grid's second chip gives type 2 and mmIndex 1, so the "已参与"
                // entry's uuid and own_topic are sent with an empty name.
                return super.getParam()
                        .put("community_topic_category_uuid", indexIdBean.community_topic_category_uuid)
                        .put("page", 1)
                        .put("status", 0)
                        .put("own_topic", indexIdBean.own_topic)
                        .put("name", serchName);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<TopicListBean> list = new Gson().fromJson(data.getString("list"), new TypeToken<List<TopicListBean>>() {
                }.getType());
                // A non-empty result shows the list; an empty one hides it and shows the empty
                // placeholder instead.
                if (!list.isEmpty()) {
                    recycler_details.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                } else {
                    recycler_details.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
                // The list is handed over even when empty, so old rows are cleared.
                detialAdapter.setMlist(list);
            }
        });
    }

    /**
     * Rows of topics. Tapping one returns its uuid and name to the caller and closes the screen.
     */
    private class DetialAdapter extends RecyclerView.Adapter<DetialAdapter.SectionHolder> {
        private List<TopicListBean> mlist = new ArrayList<>();

        public void setMlist(List<TopicListBean> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        @Override
        public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false));
        }

        @Override
        public void onBindViewHolder(SectionHolder holder, int position) {
            if (!mlist.isEmpty()) {
                // A cover URL is loaded when present; otherwise the recycled image view is cleared.
                if (!mlist.get(position).cover_file_url.isEmpty()) {
                    // The context is cast to Activity, so this adapter needs mContext to be the
                    // activity.
                    Glide.with((Activity) mContext)
                            .load(mlist.get(position).cover_file_url)
                            .placeholder(R.drawable.victor_place_holder)
                            .error(R.drawable.victor_place_holder)
                            .into(holder.iv_image);
                } else {
                    Glide.with((Activity) mContext).clear(holder.iv_image);
                }
                holder.tv_title.setText("#" + mlist.get(position).name);
                holder.tv_desc.setText("" + mlist.get(position).intro);
                holder.tv_seenum.setText("浏览量： " + mlist.get(position).browse_count);
                holder.tv_count.setText("帖子： " + mlist.get(position).post_count);
                holder.tv_tag.setText("" + mlist.get(position).topic_category_name);
            }

            // The listener captures the position from bind time. setMlist calls
            // notifyDataSetChanged, which rebinds the rows and renews their listeners.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("community_topic_uuid", mlist.get(position).community_topic_uuid);
                    intent.putExtra("topic_name", mlist.get(position).name);
                    // The extras "community_topic_uuid" and "topic_name" are what the caller reads
                    // from the returned intent.
                    setResult(RESULT_OK, intent);

                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        class SectionHolder extends RecyclerView.ViewHolder {
            TextView  tv_title, tv_desc, tv_seenum, tv_count, tv_tag;
            ImageView iv_image;

            SectionHolder(View itemView) {
                super(itemView);
                // The row's image is in the view with id iv_avatar, and tv_desc maps to
                // tv_content.
                iv_image = itemView.findViewById(R.id.iv_avatar);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_desc = itemView.findViewById(R.id.tv_content);
                tv_seenum = itemView.findViewById(R.id.tv_seenum);
                tv_count = itemView.findViewById(R.id.tv_count);
                tv_tag = itemView.findViewById(R.id.tv_tag);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Light status-bar mode is applied again on every resume.
        StatusBarUtil.StatusBarLightMode(this);

    }
}
