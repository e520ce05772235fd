/*
 * Shows recommended users as rows with avatar, name, note and a follow button, and lets the user
 * follow or unfollow straight from the row. onBindViewHolder styles the button from each bean's
 * attention_state and attaches a click handler. The handler restyles the button and rewrites
 * attention_state on the same bean that sits in the list. It then calls GetAttention or
 * GetUnAttention, which post that bean's user_uuid through NetModule. Following happens on the
 * first tap, while unfollowing waits for a CancelFousDialog confirm.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.AliveBean;
import com.victor.victorparents.bean.RecomendFousBean;
import com.victor.victorparents.custom.dialog.CancelFousDialog;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecomendAdapter extends RecyclerView.Adapter<RecomendAdapter.MyViewHolder> {


    /**
     * setList replaces this list as a whole. It starts empty, so getItemCount returns 0 until data
     * arrives.
     */
    private List<RecomendFousBean> list;
    private Context mcontext;

    public void setListener(RecomendAdapter.OnMyChidListener listener) {
        this.listener = listener;
    }

    public RecomendAdapter.OnMyChidListener listener;


    public RecomendAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }



    /**
     * Keeps the caller's list object instead of copying it, then redraws every row.
     */
    public void setList(List<RecomendFousBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecomendAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_other_focuslike, viewGroup, false);
        return new RecomendAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecomendAdapter.MyViewHolder holder, int i) {
        final RecomendFousBean bean = list.get(i);
        if (bean != null) {
            ImageUtil.load(bean.avatar, holder.iv_avatar, mcontext);
            // Appending "" turns the field into a String, so a null name or note shows as the text
            // null.
            holder.tv_name.setText(bean.user_name + "");
            holder.tv_intr.setText(bean.user_notes + "");
            // Only "1" counts as followed; any other value, null included, gets the follow look.
            // Both branches set text, background and color, so a recycled row never keeps the
            // previous row's style.
            if ("1".equals(bean.attention_state)) {
                holder.tv_fous.setText("已关注");
                holder.tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
                holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.color_777777));
            } else {
                holder.tv_fous.setText("关注");
                holder.tv_fous.setBackgroundResource(R.drawable.yellow_fous_shawow);
                holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            }
        }

        holder.tv_fous.setOnClickListener(v -> {

            // attention_state is read when the tap happens, not when the row was bound, so
            // repeated taps alternate between follow and the unfollow dialog. A value other than
            // "0" or "1" makes the tap do nothing.
            if (bean.attention_state.equals("0")) {
                holder.tv_fous.setText("已关注");
                holder.tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
                holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.color_777777));
                // Writing to the bean, which is the object held in list, keeps a later rebind of
                // this row in line with what the button shows. The view changes before the request
                // is sent.
                bean.attention_state = "1";
                GetAttention(bean);

            } else if (bean.attention_state.equals("1")) {

                // Unfollowing waits for the confirm button. Cancel only dismisses, leaving the
                // view and attention_state unchanged.
                final CancelFousDialog dialog = new CancelFousDialog(mcontext);
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> dialog.dismiss());
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                    dialog.dismiss();
                    holder.tv_fous.setText("关注");
                    holder.tv_fous.setBackgroundResource(R.drawable.yellow_fous_shawow);
                    holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
                    bean.attention_state = "0";

                    GetUnAttention(bean);


                });
                dialog.show();
            }
        });


    }

    private void GetUnAttention(final RecomendFousBean bean) {
        NetModule.postForm(mcontext, "https://api.parents-app.example/community/user-relationship/unfriended",
                "user-relationship/unfriended", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Adds issuer_uuid to the base parameters that NetModule.Callback supplies.
                return super.getParam().put("issuer_uuid", bean.user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // The shown callback only shows an "unfollowed" toast with the response.
                ToastUtils.show("取消关注成功");

            }
        });
    }

    private void GetAttention(final RecomendFousBean bean) {
        NetModule.postForm(mcontext, "https://api.parents-app.example/community/user-relationship/attention",
                "user-relationship/attention", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("issuer_uuid", bean.user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // The shown callback only shows a toast confirming the follow.
                ToastUtils.show("你已经是他的粉丝了");
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding needs no findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_avatar;
        TextView tv_intr;
        TextView tv_name;
        TextView tv_fous;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_intr = itemView.findViewById(R.id.tv_intr);
            tv_fous = itemView.findViewById(R.id.tv_fous);


        }
    }

    public interface OnMyChidListener {
        void OnChildClick(CheckBox view, ImageView imageView, AliveBean aliveBean);
    }
}
