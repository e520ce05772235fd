/*
 * Lists another user's followed users or fans with avatar, name, notes and a follow button whose
 * look follows attention_state: "0" shows the red follow style and "1" the grey followed style. A
 * tap on the button flips the row and the bean's attention_state at once, then posts a follow or
 * unfollow request carrying that user's user_uuid. Unfollowing first asks for confirmation in a
 * CancelFousDialog. The overridden success callbacks add a toast, so the row already shows the new
 * state before the server answers.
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
import com.victor.victorparents.bean.OtherLikeorFanBean;
import com.victor.victorparents.custom.dialog.CancelFousDialog;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OhterfocusOrfanAdapter extends RecyclerView.Adapter<OhterfocusOrfanAdapter.MyViewHolder> {

    Context mcontext;
    private List<OtherLikeorFanBean> list;

    public interface OnMyChidListener {
        void OnChildClick(CheckBox view, ImageView iv_ring, AliveBean bean);

    }

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public OhterfocusOrfanAdapter(Context mcontext) {
        this.mcontext = mcontext;
        this.list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference and rebinds all rows.
     */
    public void setList(List<OtherLikeorFanBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_other_focuslike, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        final OtherLikeorFanBean bean = list.get(i);
        if (bean != null) {
            ImageUtil.load(bean.avatar, holder.iv_avatar, mcontext);
            holder.tv_name.setText("" + bean.user_name);
            holder.tv_intr.setText("" + bean.user_notes);
            // Values other than "0" and "1" match neither branch, so the button keeps the text and
            // colors of the last row this holder showed, and a tap on it does nothing.
            if (bean.attention_state.equals("0")) {
                holder.tv_fous.setText("关注");
                holder.tv_fous.setBackgroundResource(R.drawable.red_fous_shawow);
                holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
            } else if (bean.attention_state.equals("1")) {
                holder.tv_fous.setText("已关注");
                holder.tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
                holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.color_777777));
            }

        }

        // The listener captures this bean and holder, so a tap acts on the bean bound now. It
        // writes bean.attention_state directly, and that value drives the button's look on the
        // next bind.
        holder.tv_fous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.attention_state.equals("0")) {
                    holder.tv_fous.setText("已关注");
                    holder.tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
                    holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.color_777777));
                    // The state changes before the request is sent, so a second tap right away
                    // takes the unfollow branch.
                    bean.attention_state = "1";
                    GetAttention(bean);
                } else if (bean.attention_state.equals("1")) {
                    // Ask for confirmation before unfollowing
                    CancelFousDialog dialog = new CancelFousDialog(mcontext);
                    // Cancel only closes the dialog; the button and the bean stay in the followed
                    // state.
                    dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                    dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        dialog.dismiss();
                        holder.tv_fous.setText("关注");
                        holder.tv_fous.setBackgroundResource(R.drawable.red_fous_shawow);
                        holder.tv_fous.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
                        bean.attention_state = "0";
                        GetUnAttention(bean);
                    });
                    dialog.show();
                }
            }
        });

    }

    /**
     * Posts to the unfriended endpoint, passing both the full URL and a path string to
     * NetModule.postForm. getParam extends the base parameters with the listed user's user_uuid
     * under the key issuer_uuid.
     */
    final void GetUnAttention(OtherLikeorFanBean bean) {
        final String url = "https://api.family-app.example/community/user-relationship/unfriended";
        NetModule.postForm(mcontext, url, "user-relationship/unfriended", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("issuer_uuid", bean.user_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                ToastUtils.show("取消关注成功");
            }
        });
    }

    /**
     * Same request shape as GetUnAttention, sent to the attention endpoint; the success toast
     * confirms the follow.
     */
    final void GetAttention(OtherLikeorFanBean bean) {
        final String url = "https://api.family-app.example/community/user-relationship/attention";
        NetModule.postForm(mcontext, url, "user-relationship/attention", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("issuer_uuid", bean.user_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                ToastUtils.show("你已经是他的粉丝了");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_name, tv_intr, tv_fous;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_intr = itemView.findViewById(R.id.tv_intr);
            tv_fous = itemView.findViewById(R.id.tv_fous);
        }
    }
}
