/*
 * Shows a horizontal strip of topic categories, a vertical list of topics for the chosen category,
 * and a popup grid that mirrors the same categories. initData requests the categories. When the
 * result is non-empty, the callback prepends two local entries, gives the same list to both
 * category adapters and then requests topics. The strip keeps its selection in TypeAdapter.mIndex
 * and the grid keeps its selection in the fragment field mmIndex. Selecting in either one copies
 * the position to the other, sets `type` and fetches the topic list again. refreshListData reads
 * `type` to decide which selection supplies the request's category uuid and own_topic value.
 */
package com.victor.victorparents.community.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.TopicCategoryBean;
import com.victor.victorparents.bean.TopicListBean;
import com.victor.victorparents.community.TopicDetailsListActivity;
import com.victor.victorparents.net.NetModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicFragment extends BaseFragment {
    private RecyclerView recycle_type;
    private ImageView tv_cancle;
    private RelativeLayout rl_empty;
    private XRecyclerView recycler_details;
    private LinearLayout ll_kind;
    private TypeAdapter mTypeAdapter = new TypeAdapter();
    private DetialAdapter detialAdapter = new DetialAdapter();
    /**
     * Created once and reused for the whole fragment; its size and content are applied on each
     * call to Getdata.
     */
    private PopupWindow popupWindow = new PopupWindow();
    /**
     * Selected position in the popup grid, written by TypeAdapter2 and by the strip's click
     * handler. It stays -1 until categories arrive, then TypeAdapter2.setMlist resets it to 0.
     */
    private int mmIndex = -1;
    private View view;
    RecyclerView poplist;
    private TypeAdapter2 typeAdapter2;
    /**
     * Selects where the next topic request gets its category: 1 uses the strip selection, 2 uses
     * the popup selection, and 3 uses the first list entry while keeping serchName.
     */
    private int type = 1;
    /**
     * Sent as "name" in the topic request; it is cleared to "" for types 1 and 2 and left as is
     * for type 3.
     */
    private String serchName;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_topic, container, false);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // The lookups go through getView(), so this needs the layout already returned by
        // onCreateView.
        rl_empty = getView().findViewById(R.id.rl_empty);
        ll_kind = getView().findViewById(R.id.ll_kind);
        recycle_type = getView().findViewById(R.id.recycle_type);
        recycle_type.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler_details = getView().findViewById(R.id.recycler_details);
        // Pull-to-refresh and load-more are both off, and refreshListData only ever asks for page
        // 1.
        recycler_details.setPullRefreshEnabled(false);
        recycler_details.setLoadingMoreEnabled(false);
        recycler_details.setRefreshProgressStyle(-1);
        recycler_details.setLoadingMoreProgressStyle(-1);
        recycler_details.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_details.setAdapter(detialAdapter);
        // The popup content is inflated once with no parent; Getdata attaches it to the
        // PopupWindow as its content view.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.top_pop, null, false);
        poplist = view.findViewById(R.id.poplist);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(view -> popupWindow.dismiss());
        poplist.setPadding(10, 10, 10, 20);
        poplist.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        popupWindow.setAnimationStyle(R.style.RightAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // This must exist before the category request completes, because that callback calls
        // setMlist on it.
        typeAdapter2 = new TypeAdapter2();
        poplist.setAdapter(typeAdapter2);

    }

    /**
     * Opens the category popup below ll_kind, sized to wrap its content; focusable lets the popup
     * take key input such as back.
     */
    private void Getdata() {
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // 显示PopupWindow
        popupWindow.showAsDropDown(ll_kind, 0, 0, 8388613);
    }


    @Override
    protected void initData() {
        super.initData();
        // Only categories are requested here; the first topic request is chained from the category
        // callback.
        GetTopictype();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void GetTopictype() {
        // getParam adds nothing, so the request carries only the base parameters.
        NetModule.postForm(getActivity(), "https://api.app.example/community/topic-category/get-list", "topic-category/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                Gson gson = new Gson();
                List<TopicCategoryBean> list = gson.fromJson(response.getString("list"), new TypeToken<List<TopicCategoryBean>>() {
                }.getType());
                // On an empty list nothing is set, and no topic request is made, so both lists
                // stay as they were.
                if (!list.isEmpty()) {
                    // Two local entries take positions 0 and 1, and the server's categories shift
                    // to position 2 onward. For example, three server categories become a list of
                    // five.
                    list.add(0, (new TopicCategoryBean("全部", 0)));
                    list.add(1, (new TopicCategoryBean("已参与", 1)));
                    // The strip's adapter is attached only once there is data to show.
                    recycle_type.setAdapter(mTypeAdapter);
                    // Both adapters hold the same list instance, so a position means the same
                    // category in the strip and the grid. That is why selection indexes can be
                    // copied between them. Each setMlist resets its selection to 0.
                    typeAdapter2.setMlist(list);
                    mTypeAdapter.setMlist(list);
                    // `type` still holds its initial value 1 here, so the first request uses strip
                    // position 0.
                    refreshListData();
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshListData() {

        NetModule.postForm(getActivity(), "https://api.app.example/community/topic/get-list", "topic/get-list", new NetModule.Callback() {


            @Override
            public JSONObject getParam() throws JSONException {
                // For example, tapping strip position 2 sets type to 1 and mIndex to 2, so the
                // request sends the uuid and own_topic of list entry 2 with an empty name.
                TopicCategoryBean typeid = null;
                if (type == 1) {
                    serchName = "";
                    typeid = mTypeAdapter.getIndexIdBean();
                } else if (type == 2) {
                    serchName = "";
                    typeid = typeAdapter2.getIndexIdBean();
                } else if (type == 3) {
                    typeid = mTypeAdapter.getIndexIdBeanOne();
                }
                // page is always 1 and status always 0. The category fields come from whichever
                // entry the branch above picked.
                return super.getParam()
                        .put("community_topic_category_uuid", typeid.community_topic_category_uuid)
                        .put("page", 1)
                        .put("status", 0)
                        .put("own_topic", typeid.own_topic)
                        .put("name", serchName);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                Gson gson = new Gson();
                List<TopicListBean> detailList = gson.fromJson(response.getString("list"), new TypeToken<List<TopicListBean>>() {
                }.getType());
                //如果是空布局显示
                if (!detailList.isEmpty()) {
                    recycler_details.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                } else {
                    recycler_details.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
                detialAdapter.setMlist(detailList);
            }
        });
    }

    /**
     * Adapter for the horizontal category strip; mIndex is the highlighted position and is -1
     * until the first setMlist.
     */
    private class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.SectionHolder> {
        private List<TopicCategoryBean> mlist = new ArrayList<>();
        int mIndex = -1;

        public void setMlist(List<TopicCategoryBean> mlist) {
            this.mlist = mlist;
            mIndex = 0;
            notifyDataSetChanged();
        }

        /**
         * Always returns position 0, the first inserted entry, whatever is selected. It returns
         * null only when the list is empty.
         */
        public TopicCategoryBean getIndexIdBeanOne() {
            try {
                return mlist.get(0);
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }

        /**
         * Returns null when mIndex is out of range, for example -1 before any data arrives.
         */
        public TopicCategoryBean getIndexIdBean() {
            try {
                return mlist.get(mIndex);
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }

        /**
         * Falls back to the string "-1" instead of throwing when the selection is out of range.
         */
        public String getIndexId() {
            try {
                return mlist.get(mIndex).community_topic_category_uuid;
            } catch (IndexOutOfBoundsException e) {
                return "-1";

            }
        }

        @Override
        public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SectionHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_title_point_yellow, parent, false));
        }

        @Override
        public void onBindViewHolder(SectionHolder holder, int position) {
            holder.title.setText(mlist.get(position).name);
            if (mIndex == position) {
                holder.title.setTextColor(getResources().getColor(R.color.color_F49602));
                holder.itemView.setBackgroundResource(R.drawable.yello_tp_bg_shape);
            } else {
                holder.title.setTextColor(getResources().getColor(R.color.color_666666));
                holder.itemView.setBackgroundResource(R.drawable.grey_topic_shape);
            }
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        class SectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView title;

            SectionHolder(View view) {
                super(view);
                title = view.findViewById(R.id.title);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Tapping the chip that is already selected does nothing, so no duplicate request
                // is sent.
                if (mIndex == getAdapterPosition()) {
                    return;
                }
                mIndex = getAdapterPosition();
                notifyDataSetChanged();
                // Rebinds the current topics right away; they stay on screen until the new
                // response replaces them.
                detialAdapter.notifyDataSetChanged();
                type = 1;
                refreshListData();
                // The strip position can be copied straight into the grid index because both
                // adapters share one list.
                mmIndex = mIndex;
                typeAdapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter for the popup grid. Its selection is the fragment field mmIndex rather than its own
     * field, so the strip's click handler can update it.
     */
    private class TypeAdapter2 extends RecyclerView.Adapter<TypeAdapter2.SectionHolder> {
        private List<TopicCategoryBean> mlist = new ArrayList<>();


        public void setMlist(List<TopicCategoryBean> mlist) {
            this.mlist = mlist;
            mmIndex = 0;
            notifyDataSetChanged();
        }

        public TopicCategoryBean getIndexIdBean() {
            try {
                return mlist.get(mmIndex);
            } catch (IndexOutOfBoundsException e) {
                return null;
            }
        }

        public String getIndexId() {
            try {
                return mlist.get(mmIndex).community_topic_category_uuid;
            } catch (IndexOutOfBoundsException e) {
                return "-1";

            }
        }

        @Override
        public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SectionHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_top_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(SectionHolder holder, int position) {
            holder.tv_title.setText(mlist.get(position).name);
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
         * Selection is driven by the CheckBox's checked-change event; onClick is never registered,
         * so it is not called.
         */
        class SectionHolder extends RecyclerView.ViewHolder implements View.OnClickListener ,CompoundButton.OnCheckedChangeListener {
            private CheckBox tv_title;

            SectionHolder(View view) {
                super(view);
                tv_title = view.findViewById(R.id.tv_title);
                tv_title.setOnCheckedChangeListener(this);
            }

            @Override
            public void onClick(View view) {
            }


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("kkkkk","====");
                // Both checking and unchecking arrive here, and isChecked is ignored; only a
                // change of position counts.
                if (mmIndex == getAdapterPosition()) {
                    return;
                }
                // `type` is set to 2 before refreshListData so the request parameters read the
                // popup selection.
                mmIndex = getAdapterPosition();
                notifyDataSetChanged();
                detialAdapter.notifyDataSetChanged();
                type = 2;
                refreshListData();
                popupWindow.dismiss();
                // The grid choice is mirrored into the strip, and the strip scrolls so the chosen
                // chip is visible.
                mTypeAdapter.mIndex = mmIndex;
                mTypeAdapter.notifyDataSetChanged();
                recycle_type.scrollToPosition(mmIndex);

            }
        }

    }

    /**
     * Adapter for the topic list; setMlist replaces the whole list rather than appending to it.
     */
    private class DetialAdapter extends RecyclerView.Adapter<DetialAdapter.SectionHolder> {

        private List<TopicListBean> mlist = new ArrayList<>();

        public void setMlist(List<TopicListBean> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        @Override
        public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SectionHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_topic_new, parent, false));
        }

        @Override
        public void onBindViewHolder(SectionHolder holder, int position) {
            if (!mlist.isEmpty()) {
                // An empty cover URL clears any image Glide put into this recycled holder, so a
                // cover from another row does not show.
                if (!mlist.get(position).cover_file_url.isEmpty()) {
                    Glide.with(getActivity()).load(mlist.get(position).cover_file_url)
                            .placeholder(R.drawable.victor_place_holder).error(R.drawable.victor_place_holder).into(holder.iv_image);
                } else {
                    Glide.with(getActivity()).clear(holder.iv_image);
                }
                // The topic name is wrapped in '#', for example "#name#".
                holder.tv_title.setText("#" + mlist.get(position).name + "#");
                // For example, post_count 12 and browse_count 340 give "12内容 ｜ 340浏览".
                holder.tv_seenum.setText(mlist.get(position).post_count + "内容 ｜ " + mlist.get(position).browse_count + "浏览");
                // The lambda captures the position at bind time and opens the details screen with
                // that row's bean.
                holder.itemView.setOnClickListener(view -> {
                    TopicDetailsListActivity.start(getActivity(), mlist.get(position));
                });
            }

        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        /**
         * Only iv_image, tv_title and tv_seenum are looked up; the other view fields stay null.
         */
        class SectionHolder extends RecyclerView.ViewHolder {
            ImageView iv_image;
            TextView tv_title;
            TextView tv_seenum;
            TextView tv_desc;
            TextView tv_count;
            TextView tv_tag;

            SectionHolder(View view) {
                super(view);
                iv_image = view.findViewById(R.id.iv_avatar);
                tv_title = view.findViewById(R.id.tv_title);
                tv_seenum = view.findViewById(R.id.tv_seenum);
            }


        }
    }


}
