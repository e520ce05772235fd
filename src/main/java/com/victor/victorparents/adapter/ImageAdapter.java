/*
 * Feeds a banner with poster items, and each page shows the item's picture loaded from its URL
 * beside a QR code generated from the item's code text. The banner base class holds the items in
 * mDatas, and updateData refills that same list and redraws.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.HaiBaoBean;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import me.devilsen.czxing.code.BarcodeWriter;
import me.devilsen.czxing.util.BarCodeUtil;

public class ImageAdapter extends BannerAdapter<HaiBaoBean, ImageHolder> {
    private Context context;
    private RecyclerView.ViewHolder viewHolder;

    public ImageAdapter(List<HaiBaoBean> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    public void updateData(List<HaiBaoBean> mDatas) {
        // The existing list is cleared and refilled rather than replaced, so the base class keeps
        // working on the same list object.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageHolder imageHolder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image_share));
        return imageHolder;
    }

    @Override
    public void onBindView(ImageHolder holder, HaiBaoBean data, int position, int size) {
        //图片加载自己实现
        ImageUtil.load(data.file_url, holder.imageView, context, 1);
        // 生成二维码图片
        BarcodeWriter writer = new BarcodeWriter();
        // The code is drawn in black at 200 dp, converted to pixels for this screen, and a new
        // bitmap is built on every bind.
        Bitmap bitmap = writer.write(data.Qrcode, BarCodeUtil.dp2px(context, 200.0F), context.getResources().getColor(R.color.black), null);

        holder.iv_qrcode.setImageBitmap(bitmap);
    }
}
