/*
 * Fills item_book rows from CoursePackageBean records with a cover, name and buyer count, and
 * opens each package's detail page in TestWebViewActivity on click. When the adapter's context is
 * a CourseListActivity it also shows the remark and the discounted price. In other hosts those
 * views keep whatever visibility the layout gives them.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.CoursePackageBean;
import com.victor.victorparents.course.CourseListActivity;
import com.victor.victorparents.parentscollege.TestWebViewActivity;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageAdapter extends RecyclerView.Adapter<CoursePackageAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * Starts empty so getItemCount returns 0 before setList; setList stores the caller's list
     * directly.
     */
    private List<CoursePackageBean> list;

    public CoursePackageAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public void setList(List<CoursePackageBean> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mcontext).inflate(R.layout.item_book, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CoursePackageBean bean = list.get(position);
        if (bean != null) {
            // TextUtils.isEmpty treats both null and "" as no cover, and either case gets the
            // bundled placeholder.
            if (!TextUtils.isEmpty(bean.cover_file_url)) {
                ImageUtil.load(bean.cover_file_url, holder.image, mcontext, 1);
            } else {
                holder.image.setImageResource(R.drawable.victor_place_holder);
            }


            holder.tv_title.setText("" + bean.name);
            holder.tv_haveJoin.setText(bean.buy_count + "人已加入");
            // Remark and price are filled only inside CourseListActivity; the same adapter in
            // another screen shows just the cover, title and buyer count.
            if (mcontext instanceof CourseListActivity) {
                holder.tv_intrduce.setText("" + bean.remark);
                // discount_price is in hundredths and is formatted to two decimals, so 1990
                // becomes "19.90" and 500 becomes "5.00".
                String divistValue = String.format("%.2f", Double.valueOf(bean.discount_price) / 100);
                holder.tv_price.setText("￥" + divistValue);
                holder.tv_intrduce.setVisibility(View.VISIBLE);
                holder.ll_content.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(v -> {
                // Reads the bean at the bound position from the list current at click time.
                TestWebViewActivity.start(mcontext, list.get(position).course_package_detail_url);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views; ll_content wraps the price area revealed in CourseListActivity.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tv_title, tv_haveJoin, tv_intrduce, tv_price;
        private LinearLayout ll_content;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_name);
            tv_haveJoin = itemView.findViewById(R.id.tv_haveJoin);
            tv_intrduce = itemView.findViewById(R.id.tv_intrduce);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }
}
