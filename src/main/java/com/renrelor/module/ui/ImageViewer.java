/*
 * Full-screen dialog that pages through images from either a list of files or a list of URLs, with
 * a page counter. A caller passes the list and a start index to one of the init methods. That
 * method stores the list, then builds the pager, sets the start page and shows the dialog in one
 * step. When the file list is set it is used for both the count and the loading, and page views
 * are recycled through a shared pool.
 */
package com.renrelor.module.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrelor.module.R;
import com.renrelor.module.ui.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageViewer extends Dialog implements View.OnClickListener {
    private List<String> mUrl;
    private List<File> mFile;
    /**
     * Image views removed by the pager, reused before any new one is created.
     */
    private List<ImageView> mCache = new ArrayList<>();
    private TextView mPage;

    public ImageViewer(@NonNull Context context) {
        this(context, android.R.style.Theme_Black_NoTitleBar);
    }

    public ImageViewer(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Page count comes from whichever list is set, files first, and is 0 when neither is set.
     */
    private int getSize() {
        if (mFile != null) {
            return mFile.size();
        } else if (mUrl != null) {
            return mUrl.size();
        }
        return 0;
    }

    private void loadImage(ImageView imageView, int position) {
        // Each source has its own bounds check, and the URL list is read only when no file list is
        // set.
        if (mFile != null && mFile.size() > position) {
            ImageLoader.load(mFile.get(position)).into(imageView);
        }
        if (mFile == null && mUrl != null && mUrl.size() > position) {
            ImageLoader.load(mUrl.get(position)).into(imageView);
        }
    }

    /**
     * @deprecated use {@link #initWithUrl(List, int)} instead.
     */
    @Deprecated
    public void init(List<String> url, int position) {
        initWithUrl(url, position);
    }

    private void init(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.image_viewer, null);
        mPage = view.findViewById(R.id.text);
        ViewPager pager = view.findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getSize();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView;
                if (mCache.isEmpty()) {
                    imageView = new ImageView(getContext());
                } else {
                    // Views come back in the order destroyItem pooled them, and loadImage then
                    // loads the image for the new position.
                    imageView = mCache.remove(0);
                }
                loadImage(imageView, position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                ImageView imageView = (ImageView) object;
                container.removeView(imageView);
                mCache.add(imageView);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: position 2 of 5 images shows 3/5.
                mPage.setText(String.format(Locale.CHINA, "%d/%d", position + 1, getSize()));
            }
        });
        // This jumps to the start page without animation. The label is also set directly below, so
        // the counter shows even when no page change is reported.
        pager.setCurrentItem(position, false);
        // With an empty list the counter keeps the text from the layout.
        if (getSize() > 0) {
            mPage.setText(String.format(Locale.CHINA, "%d/%d", pager.getCurrentItem() + 1, getSize()));
        }
        setContentView(view);
        // A click on the root view dismisses the dialog through onClick.
        view.setOnClickListener(this);
        show();
    }

    public void initWithFile(List<File> pics, int position) {
        mFile = pics;
        init(position);
    }

    public void initWithUrl(List<String> pics, int position) {
        mUrl = pics;
        init(position);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
