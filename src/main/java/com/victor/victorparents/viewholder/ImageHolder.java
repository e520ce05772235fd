package com.victor.victorparents.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;

/**
 * Banner page holder: the page image and, on the share poster page, the QR code image.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView iv_qrcode;

    public ImageHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        iv_qrcode = view.findViewById(R.id.iv_qrcode);
    }
}
