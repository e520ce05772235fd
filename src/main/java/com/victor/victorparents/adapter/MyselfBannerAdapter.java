/*
 * Fills a banner carousel with TaskFileDataBean items, drawing each into an ImageHolder inflated
 * from banner_image. The suffix of the url field picks what happens: ".mp4" goes to
 * ImageUtil.loadVideoScreenshot, "|imageslim" goes to ImageUtil.load, and any other url gets no
 * load at all.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.TaskFileDataBean;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MyselfBannerAdapter extends BannerAdapter<TaskFileDataBean, RecyclerView.ViewHolder> {
    private Context context;

    public MyselfBannerAdapter(Context context, List<TaskFileDataBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every page is an ImageHolder and the cast in onBindView holds.
        return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));

    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, TaskFileDataBean data, int position, int size) {
        ImageHolder imageHolder = (ImageHolder) holder;
        // A url that ends in neither .mp4 nor |imageslim loads nothing, so the recycled ImageView
        // is cleared of the image it last showed. A null url throws here.
        if (data.url.endsWith(".mp4")) {
            // Example: "clip.mp4" takes this branch, "pic.jpg|imageslim" takes the next one, and
            // "pic.jpg" takes the clearing branch.
            ImageUtil.loadVideoScreenshot(context, data.url, imageHolder.imageView, 1);
        } else {
            if (data.url.endsWith("|imageslim")) {
                ImageUtil.load(data.url, imageHolder.imageView, context, 1);
            } else {
                // Clearing through Glide cancels any request still pending for this view, so a
                // late result from an earlier bind cannot fill the emptied view; setting a null
                // drawable then removes what is already drawn.
                Glide.with(context).clear(imageHolder.imageView);
                imageHolder.imageView.setImageDrawable(null);
            }
        }

    }

}
