/*
 * Searches topics by name and lists each match with its cover image, its name wrapped in '#' and
 * its post and view counts; tapping a row opens TopicDetailsListActivity for that topic.
 * initListener binds the views from this fragment's own root and sets up the detail list as a
 * plain list with refresh and load-more off. It also inflates a separate popup layout whose cancel
 * button dismisses popupWindow. Whenever the fragment is shown again, refreshListData fetches page
 * 1 for serchName, toggles the empty-state view and replaces the adapter's list in one step.
 */
package com.victor.victorparents.community.serch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.TopicListBean;
import com.victor.victorparents.community.TopicDetailsListActivity;
import com.victor.victorparents.net.NetModule;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SerarchTopicFragment extends BaseFragment {

    private RecyclerView recycle_type;
    private XRecyclerView recycler_details;
    /**
     * Created with the fragment, so it exists before initListener attaches it and before any
     * response arrives.
     */
    private DetialAdapter detialAdapter = new DetialAdapter();
    private LinearLayout ll_kind;
    private PopupWindow popupWindow = new PopupWindow();
    private int mmIndex = -1;
    private View view;
    RecyclerView poplist;
    private ImageView tv_cancle;
    private int type = 1;
    private RelativeLayout rl_empty;

    /**
     * Read only when refreshListData builds its request, so it must be set before the fragment is
     * shown.
     */
    public String serchName;

    public static SerarchTopicFragment newInstance() {
        SerarchTopicFragment fragment = new SerarchTopicFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic_serach,container,false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        rl_empty = getView(). findViewById(R.id.rl_empty);
        ll_kind = getView().findViewById(R.id.ll_kind);

        recycle_type = getView().findViewById(R.id.recycle_type);
        recycle_type.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));


        recycler_details =  getView().findViewById(R.id.recycler_details);
        // With pull-to-refresh and load-more both off, the list changes only when refreshListData
        // hands over a new result.
        recycler_details.setPullRefreshEnabled(false);
        recycler_details.setLoadingMoreEnabled(false);
        recycler_details.setRefreshProgressStyle(-1);
        recycler_details.setLoadingMoreProgressStyle(-1);
        recycler_details.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_details.setAdapter(detialAdapter);

        // Inflated with no parent and not attached, so this view lives outside the fragment's
        // layout; poplist and the cancel button come from it, not from getView().
        view = LayoutInflater.from(getActivity()).inflate(R.layout.top_pop,null,false);
        poplist = view.findViewById(R.id.poplist);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle = view.findViewById(R.id.tv_cancle);

        // The cancel icon in that popup layout only dismisses popupWindow.
        tv_cancle.setOnClickListener(v -> popupWindow.dismiss());
    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private class DetialAdapter extends RecyclerView.Adapter<DetialAdapter.SectionHolder> {

        /**
         * Starts empty so getItemCount reports 0 before the first response.
         */
        private List<TopicListBean> mlist = new ArrayList<>();


        /**
         * Keeps the given list itself and redraws every row; it must not be null because
         * getItemCount calls size() on it.
         */
        public void setMlist(List<TopicListBean> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SectionHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_topic_new, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
            if (!mlist.isEmpty()) {

                // An empty URL clears any pending or shown image, so a recycled row does not keep
                // the previous topic's cover.
                if (!mlist.get(position).cover_file_url.isEmpty()) {
                    Glide.with(getActivity())
                            .load(mlist.get(position).cover_file_url)
                            .placeholder(R.drawable.victor_place_holder)
                            .error(R.drawable.victor_place_holder)
                            .into(holder.iv_image);
                } else {
                    Glide.with(getActivity()).clear(holder.iv_image);
                }
                // For a topic named Reading the title reads "#Reading#".
                holder.tv_title.setText("#" + mlist.get(position).name + "#");
                // With post_count 12 and browse_count 340 this shows "12内容 ｜ 340浏览".
                holder.tv_seenum.setText(mlist.get(position).post_count + "内容" + " ｜ " + mlist.get(position).browse_count + "浏览");

                // The position is captured at bind time; this holds because any new list goes
                // through setMlist, which rebinds every row.
                holder.itemView.setOnClickListener(v -> TopicDetailsListActivity.start(getActivity(), mlist.get(position)));
            }
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }


        class SectionHolder extends RecyclerView.ViewHolder {
            ImageView iv_image;
            TextView tv_title, tv_seenum, tv_tag, tv_count, tv_desc;

            SectionHolder(View view) {
                super(view);
                // The cover image comes from the view with id iv_avatar in item_topic_new.
                iv_image = view.findViewById(R.id.iv_avatar);
                tv_title = view.findViewById(R.id.tv_title);
                tv_seenum = view.findViewById(R.id.tv_seenum);

            }
        }
    }

    public void refreshListData() {
        // Sends page 1, status 0 and the current search name; only the first page is ever shown.
        NetModule.postForm(getActivity(), "https://api.app.example/community/topic/get-list", "topic/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("page", 1)
                        .put("status",0)
                        .put("name",serchName);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);

                Type type = new TypeToken<List<TopicListBean>>() {
                }.getType();
                List<TopicListBean> list = new Gson().fromJson(object.getString("list"), type);
                // The empty-state view and the list are shown one at a time, and the list is still
                // passed on when empty so stale rows disappear.
                if(!list.isEmpty()){
                    recycler_details.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                }else{
                    recycler_details.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
                detialAdapter.setMlist(list);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment goes from hidden to shown it queries again with the current
        // serchName; hiding does nothing.
        if (!hidden) {
            refreshListData();
        }
    }
}
