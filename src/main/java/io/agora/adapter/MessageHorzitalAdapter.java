/*
 * RecyclerView adapter that shows chat messages in msg_item_horzital_layout rows. It stores the
 * caller's list itself rather than a copy, so the caller's changes show once the caller notifies
 * the adapter. Each bind builds an HTML sender prefix and sets a click handler that hands the
 * row's bean to the listener. It then fills the row in one of three ways: a bean marked as an
 * image, an RTM text message, or an RTM image message shown by its thumbnail.
 */
package io.agora.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.agora.model.MessageBean;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtmtutorial.R;

import java.util.List;

public class MessageHorzitalAdapter  extends RecyclerView.Adapter<MessageHorzitalAdapter.MyViewHolder> {
    private OnItemClickListener listener;

    private LayoutInflater inflater;
    private List<MessageBean> messageBeanList;
    private Context context;

    public MessageHorzitalAdapter(Context context, List<MessageBean> messageBeanList, @NonNull OnItemClickListener listener) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.inflater = ((Activity) context).getLayoutInflater();
        this.messageBeanList = messageBeanList;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public MessageHorzitalAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.msg_item_horzital_layout, parent, false);
        return new MessageHorzitalAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageHorzitalAdapter.MyViewHolder holder, int position) {
        setupView(holder, position);
    }

    @Override
    public int getItemCount() {
        return messageBeanList.size();
    }

    private void setupView(final MessageHorzitalAdapter.MyViewHolder holder, int position) {
        final MessageBean bean = messageBeanList.get(position);
        // The name is HTML-escaped before it goes inside the font markup, so a name such as "a<b"
        // shows as text; a null name shows as "null".
        String userName ="<font color='#E6884B' ><strong>"+htmlText(bean.getName())+"</strong></font>: ";


        // The handler is set again on every bind because holders are recycled; the lambda captures
        // this row's bean, so a click reports the item currently shown.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
        Log.e("lsdfjajsf", bean.toString());
        // The text type is checked first, so beans marked "image" never touch their RTM message;
        // they show bean.getImage() at 200 by 200 with only the sender prefix as text.
        if ("image".equals(bean.getTextType())){
            RequestBuilder<Drawable> requestBuilder = Glide.with(holder.itemView).load(bean.getImage())
                    .override(200,200);
            holder.tv_msg.setText(Html.fromHtml(userName));
            holder.tv_msg.setVisibility(View.VISIBLE);
            holder.iv_msg.setVisibility(View.VISIBLE);
            requestBuilder.into(holder.iv_msg);
        }else {
            // For other beans, the RTM message type decides. Type 1 shows the prefix plus the
            // escaped text and hides the image. Type 4 shows the thumbnail and hides the text.
            // Other types change neither view.
            RtmMessage rtmMessage = bean.getRtmessage();
            RequestBuilder<Drawable> requestBuilder;

            switch (rtmMessage.getMessageType()) {
                case 1: // text message
                    // Both views have their visibility set because a recycled holder may still
                    // show the other kind of content.
                    holder.tv_msg.setVisibility(View.VISIBLE);
                    holder.tv_msg.setText(Html.fromHtml(userName + htmlText(bean.getMessage())));
                    holder.iv_msg.setVisibility(View.GONE);
                    break;
                case 4: // image message
                    RtmImageMessage imageMessage = (RtmImageMessage) rtmMessage;
                    // The thumbnail is loaded at the width and height the RTM image message
                    // reports, not at a fixed size.
                    requestBuilder = Glide.with(holder.itemView).load(imageMessage.getThumbnail())
                            .override(imageMessage.getThumbnailWidth(), imageMessage.getThumbnailHeight());
                    holder.iv_msg.setVisibility(View.VISIBLE);
                    requestBuilder.into(holder.iv_msg);
                    holder.tv_msg.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * htmlEncode replaces characters such as < and & with entities, so "Tom & Jerry" becomes "Tom
     * &amp; Jerry", and Html.fromHtml turns it back into visible text.
     */
    private static String htmlText(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name,tv_msg;
        private ImageView iv_msg;
        MyViewHolder(View itemView) {
            super(itemView);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);
            iv_msg = (ImageView) itemView.findViewById(R.id.iv_msg);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(MessageBean item);
    }

}
