/*
 * Fills a banner carousel with PictureorVideoBean items, each drawn into an ImageHolder inflated
 * from banner_image. The suffix of file_url picks the loader: only a url ending in "|imageslim"
 * goes to ImageUtil.load, and every other url, .mp4 or not, goes to ImageUtil.loadVideoScreenshot.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.PictureorVideoBean;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MyselfBanner2Adapter extends BannerAdapter<PictureorVideoBean, RecyclerView.ViewHolder> {
    private Context context;

    public MyselfBanner2Adapter(Context context, List<PictureorVideoBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every page gets the same holder kind, which the ImageHolder cast
        // in onBindView depends on.
        return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));

    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, PictureorVideoBean data, int position, int size) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // A null file_url throws here. Example: "a.mp4" and "a.jpg" both end up in
        // loadVideoScreenshot, while "a.jpg|imageslim" reaches load.
        if (data.file_url.endsWith(".mp4")) {
            ImageUtil.loadVideoScreenshot(context, data.file_url, imageHolder.imageView, 1);
        } else {
            if (data.file_url.endsWith("|imageslim")) {
                ImageUtil.load(data.file_url, imageHolder.imageView, context, 1);
            } else {
                ImageUtil.loadVideoScreenshot(context, data.file_url, imageHolder.imageView, 1);
            }
        }
    }
}
