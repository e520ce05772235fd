/*
 * Home tab that shows a banner view and a two-column grid of book items. During setup it builds a
 * local list of four entries, each with the same image address, and hands it to the adapter.
 */
package com.victor.victorparents.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.BookAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.TestBean;
import com.victor.victorparents.custom.RecycleGridDivider;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private Banner banner;
    private XRecyclerView rc_book;
    private BookAdapter adapter;
    /**
     * Entries handed to the adapter; initListener appends to it.
     */
    List<TestBean>  list=new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_l, container, false);
        return view;
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initListener() {
        // Builds the four grid entries before the views are looked up.
        for (int i=0;i<4;i++){
            TestBean bean=new TestBean("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1117873590,968467714&fm=26&gp=0.jpg");
            list.add(bean);
        }
        super.initListener();
        banner=getView().findViewById(R.id.banner);
        rc_book=getView().findViewById(R.id.rc_recond);
        adapter=new BookAdapter(getActivity());
        // Loading more and pull-to-refresh are both turned off, so the grid shows only the local
        // list.
        rc_book.setLoadingMoreEnabled(false);
        rc_book.setPullRefreshEnabled(false);
        // Two columns per row, with RecycleGridDivider spacing between cells.
        rc_book.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rc_book.addItemDecoration(new RecycleGridDivider());
        rc_book.setAdapter(adapter);
        adapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
