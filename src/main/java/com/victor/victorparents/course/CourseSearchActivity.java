/*
 * Searches and browses courses: a keyboard search or a category pick posts a course-list request,
 * and the returned courses are shown in a vertical list. There are two category views. One is the
 * row adapter in recycle_type, and the other is a two-column grid inside a drop-down popup. Their
 * selected positions are kept in step through mIndex and mmIndex. Each trigger clears motallist,
 * sets type to say where the category id comes from, and calls refreshListData. That call appends
 * the response to motallist and hands the list to DetialAdapter.
 */
package com.victor.victorparents.course;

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
import com.victor.victorparents.bean.CourseListBean;
import com.victor.victorparents.bean.CourseTypeBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseSearchActivity extends BaseActivity {
    /**
     * Launches the screen with a plain explicit intent and no extras, so it opens with no query
     * and type still 1.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CourseSearchActivity.class));
    }

    private View view;
    /**
     * Picks the source of course_system_uuid in refreshListData: 1 uses the row adapter's
     * selection, 2 the popup grid's selection, 3 sends an empty id for a text search.
     */
    private int type = 1;
    private TypeAdapter mTypeAdapter = new TypeAdapter();
    private DetialAdapter detialAdapter = new DetialAdapter();
    /**
     * Sent as the page parameter of each course-list request.
     */
    private int pageNo = 1;

    private TypeAdapter2 typeAdapter2;
    private PopupWindow popupWindow = new PopupWindow();
    /**
     * Accumulated results of the current query. After the first non-empty response, DetialAdapter
     * holds this same list object, so clearing it here also empties what the adapter shows.
     */
    List<CourseListBean> motallist = new ArrayList<>();
    RecyclerView poplist;
    private ImageView tv_cancle, iv_finish;
    private RecyclerView recycle_type;
    private XRecyclerView recycler_details;
    private EditText et_content;
    private RelativeLayout rl_empty;
    private LinearLayout ll_top, ll_kind;
    private RelativeLayout rl_search;
    /**
     * Last submitted search text. It stays null until a search is made, and it is still sent with
     * category picks made after a search.
     */
    private String serchName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courselist_search);
        iv_moreother = findViewById(R.id.iv_moreother);
        ll_top = findViewById(R.id.ll_top);
        ll_kind = findViewById(R.id.ll_kind);
        // ll_kind stays hidden but still serves as the anchor the category popup drops down from.
        ll_kind.setVisibility(View.GONE);
        rl_empty = findViewById(R.id.rl_empty);
        rl_search = findViewById(R.id.rl_search);
        iv_finish = findViewById(R.id.iv_finish);
        et_content = findViewById(R.id.et_content);
        iv_moreother.setOnClickListener(this);
        recycle_type = findViewById(R.id.recycle_type);
        recycler_details = findViewById(R.id.recycler_details);
        recycler_details.setRefreshProgressStyle(-1);
        //设置加载更多的样式
        recycler_details.setLoadingMoreProgressStyle(-1);
        recycler_details.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recycler_details.setAdapter(detialAdapter);
        // Both pull gestures only close their own indicator at once and make no request, so
        // pulling neither reloads nor pages the list.
        recycler_details.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recycler_details.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                recycler_details.loadMoreComplete();
            }
        });
        // The popup content is inflated once and reused on every show; the grid and its cancel
        // button live inside it.
        view = LayoutInflater.from(mContext).inflate(R.layout.top_pop, null, false);
        poplist = view.findViewById(R.id.poplist);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // them to the default handling.
        et_content.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                serchName = et_content.getText().toString();
                // An empty query shows a toast and sends nothing; any non-empty text, even spaces,
                // starts a text search with type 3.
                if (serchName.isEmpty()) {
                    ToastUtils.show("搜索栏不能为空！");
                } else {
                    type = 3;
                    // Clearing before the request makes the response replace rather than extend
                    // the earlier results. It also lets onSuccess tell a query with no matches
                    // apart from the end of a list.
                    motallist.clear();
                    refreshListData();
                }
                return true;
            }
            return false;
        });
        poplist.setPadding(10, 10, 10, 20);
        poplist.setLayoutManager(new GridLayoutManager(mContext, 2));
        popupWindow.setAnimationStyle(R.style.RightAnimation);
        // Restores full window opacity whenever the popup closes, whether by cancel, a category
        // pick or a second tap on the menu icon.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        typeAdapter2 = new TypeAdapter2();
        poplist.setAdapter(typeAdapter2);
    }

    //屏幕透明度
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private ImageView iv_moreother;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_moreother:
                // An already showing PopupWindow ignores showAsDropDown, so it is dismissed first
                // and then shown again at the anchor.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                Getdata();
                break;
            default:
                break;
        }
    }

    //PopupWindow的显示界面
    private void Getdata() {
        // The popup is sized to its content and made focusable so it takes input focus while
        // shown. Gravity.END lines its end edge up with the end of ll_kind.
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(ll_kind, 0, 0, Gravity.END);
    }

    @Override
    protected void postExecute() {
        super.postExecute();
    }

    /**
     * Grid of category tags shown in the popup. Its selected position is the outer mmIndex, which
     * TypeAdapter also writes so both views highlight the same category.
     */
    private class TypeAdapter2 extends RecyclerView.Adapter<TypeAdapter2.SectionHolder> {
        private List<CourseTypeBean> mlist = new ArrayList<>();

        public void setMlist(List<CourseTypeBean> mlist) {
            this.mlist = mlist;
            // A new list always starts with its first item selected.
            mmIndex = 0;
            notifyDataSetChanged();
        }

        /**
         * ArrayList.get throws IndexOutOfBoundsException for mmIndex -1 or for any index past the
         * end, for example index 0 of an empty list, and that lands in the catch.
         */
        public String getIndexId() {
            try {
                return mlist.get(mmIndex).course_system_uuid;
            } catch (IndexOutOfBoundsException e) {
                // 没有选中项时返回 "-1"
            }
            return "-1";
        }

        @Override
        public TypeAdapter2.SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TypeAdapter2.SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(TypeAdapter2.SectionHolder holder, int position) {
            holder.tv_title.setText(mlist.get(position).name);
            // Selection is shown only through text colour and background; the CheckBox checked
            // state is never set here.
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

        /**
         * Each tag is a CheckBox, and the pick is driven by its checked-change callback rather
         * than by a click listener.
         */
        class SectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
            CheckBox tv_title;

            SectionHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_title.setOnCheckedChangeListener(this);
            }

            @Override
            public void onClick(View view) {

            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("kkkkk", "====");
                // Tapping the already selected tag changes nothing and keeps the popup open.
                if (mmIndex == getAdapterPosition()) {
                    return;
                }
                mmIndex = getAdapterPosition();
                notifyDataSetChanged();
                // The old results are cleared and redrawn before the request, so the list is empty
                // while the new category loads.
                motallist.clear();
                detialAdapter.notifyDataSetChanged();
                type = 2;
                refreshListData();
                popupWindow.dismiss();
                // Mirrors the pick into the row adapter and scrolls the row so the same category
                // is visible there.
                mTypeAdapter.mIndex = mmIndex;
                mTypeAdapter.notifyDataSetChanged();
                recycle_type.scrollToPosition(mmIndex);
            }
        }
    }

    /**
     * Category row above the results. It keeps its own mIndex, starting at -1, and copies it into
     * mmIndex on each pick.
     */
    private class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.SectionHolder> {
        private List<CourseTypeBean> mlist = new ArrayList<>();
        int mIndex = -1;

        public void setMlist(List<CourseTypeBean> mlist) {
            this.mlist = mlist;
            mIndex = 0;
            notifyDataSetChanged();

        }

        public String getIndexId() {
            try {
                return mlist.get(mIndex).course_system_uuid;
            } catch (IndexOutOfBoundsException e) {
                // 没有选中项时返回 "-1"
            }
            return "-1";
        }

        @Override
        public TypeAdapter.SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TypeAdapter.SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_title_point, parent, false));
        }

        @Override
        public void onBindViewHolder(TypeAdapter.SectionHolder holder, int position) {
            holder.title.setText(mlist.get(position).name);
            // The selected entry shows its point marker and a bold title at size 18; the others
            // hide the marker and use size 16.
            if (mIndex == position) {
                holder.point.setVisibility(View.VISIBLE);
                holder.title.setTextColor(getResources().getColor(R.color.color_505050));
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
            private View point;

            SectionHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                point = itemView.findViewById(R.id.point);
                // The whole item view is the click target.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Tapping the current entry is ignored, so no duplicate request is sent.
                if (mIndex == getAdapterPosition()) {
                    return;
                }
                mIndex = getAdapterPosition();
                notifyDataSetChanged();
                motallist.clear();
                detialAdapter.notifyDataSetChanged();
                // type 1 makes the request read the id from this adapter. mmIndex is then synced
                // so the popup grid highlights the same entry when it opens.
                type = 1;
                refreshListData();
                mmIndex = mIndex;
                typeAdapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Selected position of the popup grid, also written by TypeAdapter's clicks; -1 means none,
     * which makes getIndexId return "-1".
     */
    private int mmIndex = -1;

    /**
     * Posts the course-list form with name, page, state 0 and course_system_uuid, then appends the
     * parsed courses to motallist. With type 3 the uuid is empty, so only the name filters.
     */
    private void refreshListData() {
        NetModule.postForm(mContext, "https://api.courses.example/course/course/course-list", "course-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // If type were outside 1 to 3, s would stay null. org.json's put removes a key
                // whose value is null, which likewise drops name while serchName is null.
                String s = null;
                if (type == 1) {
                    s = mTypeAdapter.getIndexId();
                } else if (type == 2) {
                    s = typeAdapter2.getIndexId();
                } else if (type == 3) {
                    s = "";
                }
                return super.getParam().put("name", serchName)
                        .put("page", pageNo).put("state", 0).put("course_system_uuid", s);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // The list field is read as a JSON array string and mapped onto CourseListBean by
                // Gson. A TypeToken supplies the generic List type, which a plain class literal
                // cannot express.
                List<CourseListBean> list = new Gson().fromJson(data.getString("list"), new TypeToken<List<CourseListBean>>() {
                }.getType());
                // Three cases follow. New items are appended and the whole list is handed to the
                // adapter. No items on a cleared list shows the empty view. No items on a
                // non-empty list tells XRecyclerView there is no more to load.
                if (!list.isEmpty()) {
                    rl_empty.setVisibility(View.GONE);
                    motallist.addAll(list);
                    detialAdapter.setMlist(motallist);
                } else if (list.isEmpty() && motallist.isEmpty()) {
                    motallist.clear();
                    detialAdapter.notifyDataSetChanged();
                    rl_empty.setVisibility(View.VISIBLE);
                } else if (list.isEmpty() && !motallist.isEmpty()) {
                    recycler_details.setNoMore(true);
                }
            }
        });
    }

    /**
     * Vertical list of course cards; after setMlist it reads motallist directly.
     */
    private class DetialAdapter extends RecyclerView.Adapter<DetialAdapter.SectionHolder> {
        private List<CourseListBean> mlist = new ArrayList<>();

        public void setMlist(List<CourseListBean> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        @Override
        public DetialAdapter.SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DetialAdapter.SectionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_course, parent, false));
        }

        @Override
        public void onBindViewHolder(DetialAdapter.SectionHolder holder, int position) {
            if (!mlist.isEmpty()) {
                // A course without covers gets the placeholder. Any pending Glide load on this
                // recycled view is cleared first, so an earlier cover cannot arrive late over it.
                if (!mlist.get(position).cover_list.isEmpty()) {
                    Glide.with((Activity) mContext)
                            .load(mlist.get(position).cover_list.get(0).url)
                            .placeholder(R.drawable.victor_place_holder)
                            .error(R.drawable.victor_place_holder)
                            .into(holder.iv_image);
                } else {
                    Glide.with((Activity) mContext).clear(holder.iv_image);
                    holder.iv_image.setImageResource(R.drawable.victor_place_holder);
                }
                holder.tv_title.setText("" + mlist.get(position).name);
                holder.tv_desc.setText("" + mlist.get(position).introduction);
                // fee is divided by 100.0, so a fee of 1990 shows as ￥19.9 and 2000 as ￥20.0.
                holder.tv_price.setText("￥" + mlist.get(position).fee / 100.0);
            }
            // The listener captures the bind-time position and opens that course's detail url.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseWebDetialActivity.start(mContext, mlist.get(position).course_detail_url);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        class SectionHolder extends RecyclerView.ViewHolder {
            ImageView iv_image;
            TextView tv_title, tv_desc, tv_price;

            SectionHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_desc = itemView.findViewById(R.id.tv_desc);
                tv_price = itemView.findViewById(R.id.tv_price);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on each resume, so the status bar style is set again whenever this screen
        // returns to the foreground.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
