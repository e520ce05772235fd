/*
 * Lists users with an avatar, name, notes and a follow button, treating a missing attention_state
 * as followed. Bind draws "0" as follow and any other state as followed, using the same labels and
 * styles as the click handler, so a row looks the same after a tap and after a rebind. A tap on
 * "0" flips the state to "1" and posts an attention request. A tap on "1" asks for confirmation,
 * then flips the state to "0" and posts an unfriended request. Both requests send the item's
 * user_uuid as issuer_uuid through NetModule.postForm and only show a toast on success.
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
import com.victor.victorparents.bean.ComlikeRecomendbean;
import com.victor.victorparents.custom.dialog.CancelFousDialog;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//关注adapter
public class CommonAdapter2 extends RecyclerView.Adapter<CommonAdapter2.MyViewHolder> {
    private Context mcontext;
    /**
     * Starts empty so getItemCount returns 0 until setList is called.
     */
    private List<ComlikeRecomendbean> list;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }


    public OnMyChidListener listener;
    public int type;

    public interface OnMyChidListener {

        void OnChildClick(CheckBox checkBox, ImageView iv, AliveBean bean);
    }


    public CommonAdapter2(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }


    public void setList(List<ComlikeRecomendbean> mlist) {
        this.list = mlist;
        this.type = type;
        notifyDataSetChanged();

    }

    /**
     * Keeps the given list itself and the type, then redraws every row.
     */
    public void setList(List<ComlikeRecomendbean> mlist, int type) {

        this.list = mlist;
        this.type = type;
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public CommonAdapter2.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_other_focuslike, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {
        ComlikeRecomendbean recomendbean = list.get(i);
        // A row without a state starts as followed; a toggled state is kept when the row is rebound.
        if (recomendbean.attention_state == null) recomendbean.attention_state = "1";
        if (recomendbean != null) {
            // Avatar, name and notes; a null name or note shows as the text "null" through the ""
            // + concatenation.
            ImageUtil.load(recomendbean.avatar, holder.iv_avatar, mcontext);
            holder.tv_name.setText("" + recomendbean.user_name);
            holder.tv_intr.setText("" + recomendbean.user_notes);
        }
        // Bind sets the button label from the state; this click handler updates it.
        if ("0".equals(recomendbean.attention_state)) {
            holder.tv_fous.setText("关注");
            holder.tv_fous.setBackgroundResource(R.drawable.yellow_fous_shawow);
            holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
        } else {
            // Any state other than "0", such as "2", draws as followed here, but the click handler
            // acts only on "0" and "1", so a tap on such a row does nothing.
            holder.tv_fous.setText("取消关注");
            holder.tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
            holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.color_777777));
        }
        holder.tv_fous.setOnClickListener(v -> {

            // The state flips to "1" and the button updates before the request goes out.
            if (recomendbean.attention_state.equals("0")) {
                holder.tv_fous.setText("取消关注");
                holder.tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
                holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.color_777777));
                recomendbean.attention_state = "1";
                GetAttention(recomendbean);

            } else if (recomendbean.attention_state.equals("1")) {

                // Cancel leaves the state and button as they were; only confirm changes them.
                CancelFousDialog dialog = new CancelFousDialog(mcontext);
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                // Confirm writes "0" and redraws before posting, so the next tap on the row
                // follows again without a dialog.
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {

                    dialog.dismiss();

                    holder.tv_fous.setText("关注");
                    holder.tv_fous.setBackgroundResource(R.drawable.yellow_fous_shawow);
                    holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
                    recomendbean.attention_state = "0";
                    GetUnAttention(recomendbean);

                });
                dialog.show();
            }

        });


    }

    //取消关注
    private void GetUnAttention(ComlikeRecomendbean bean) {

        // The request carries issuer_uuid added to the base callback's parameters; success runs
        // the base handling, then the toast.
        NetModule.postForm(mcontext, "https://api.parents.example/community/user-relationship/unfriended", "user-relationship/unfriended", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {


                return super.getParam().put("issuer_uuid", bean.user_uuid)
                        ;
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                super.onSuccess(result);

                ToastUtils.show("取消关注成功");


            }
        });


    }

    private void GetAttention(ComlikeRecomendbean bean) {

        // Mirrors GetUnAttention against the attention endpoint, with a different toast.
        NetModule.postForm(mcontext, "https://api.parents.example/community/user-relationship/attention", "user-relationship/attention", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {


                return super.getParam().put("issuer_uuid", bean.user_uuid)
                        ;
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                super.onSuccess(result);

                ToastUtils.show("你已经是他的粉丝了");


            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static holder; it only caches the four views found in item_other_focuslike.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_intr, tv_fous;
        ImageView iv_avatar;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_intr = itemView.findViewById(R.id.tv_intr);
            tv_fous = itemView.findViewById(R.id.tv_fous);

        }

    }


}
