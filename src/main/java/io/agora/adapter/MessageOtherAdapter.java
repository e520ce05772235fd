/*
 * RecyclerView adapter that shows chat messages in msg_item_other_layout rows, with a background
 * on the rl_top container that depends on the message kind. It keeps the list it was given rather
 * than a copy, and it reads items by position on each bind. setupView escapes the sender name into
 * an HTML prefix and wires a click that passes the bean to the listener. It then renders the row
 * as a bean-marked image, an RTM text message or an RTM image thumbnail.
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
import android.widget.RelativeLayout;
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

public class MessageOtherAdapter  extends RecyclerView.Adapter<MessageOtherAdapter.MyViewHolder> {
    private OnItemClickListener listener;

    private LayoutInflater inflater;
    private List<MessageBean> messageBeanList;
    private Context context;

    public MessageOtherAdapter(Context context, List<MessageBean> messageBeanList, @NonNull OnItemClickListener listener) {
        // Only an Activity works as context here; the cast fails for any other Context.
        this.inflater = ((Activity) context).getLayoutInflater();
        this.messageBeanList = messageBeanList;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public MessageOtherAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.msg_item_other_layout, parent, false);
        return new MessageOtherAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageOtherAdapter.MyViewHolder holder, int position) {
        setupView(holder, position);
    }

    @Override
    public int getItemCount() {
        return messageBeanList.size();
    }

    private void setupView(final MessageOtherAdapter.MyViewHolder holder, int position) {
        final MessageBean bean = messageBeanList.get(position);
        // Escaping keeps a name like "x<y" from being read as markup inside the coloured bold
        // prefix; a null name is rendered as the word "null".
        String userName ="<font color='#E6884B' ><strong>"+htmlText(bean.getName())+"</strong></font>: ";


        // Rebinding replaces the handler of the recycled holder, so the captured bean always
        // matches the row on screen.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
        Log.e("lsdfjajsf", bean.toString());
        if ("image".equals(bean.getTextType())){
            // Image rows drop the rl_top background while other rows set the drawable below; both
            // branches set it because a recycled holder keeps whatever the previous row used.
            holder.rl_top.setBackground(null);
            // Beans marked "image" show bean.getImage() scaled to 200 by 200 with the sender
            // prefix above it; their RTM message is not read.
            RequestBuilder<Drawable> requestBuilder = Glide.with(holder.itemView).load(bean.getImage())
                    .override(200,200);
            holder.tv_msg.setVisibility(View.VISIBLE);
            holder.tv_msg.setText(Html.fromHtml(userName));
            holder.iv_msg.setVisibility(View.VISIBLE);
            requestBuilder.into(holder.iv_msg);
        }else {
            holder.rl_top.setBackgroundResource(R.drawable.drawing_575757ff_bg360);

            // Non-image beans are rendered by RTM message type. Type 1 shows prefix plus escaped
            // text with the image hidden. Type 4 shows the thumbnail with the text hidden. Any
            // other type leaves both views as they were.
            RtmMessage rtmMessage = bean.getRtmessage();
            RequestBuilder<Drawable> requestBuilder;

            switch (rtmMessage.getMessageType()) {
                case 1: // text message
                    // Visibility is set for both views each time, since the holder may last have
                    // displayed an image row.
                    holder.tv_msg.setVisibility(View.VISIBLE);
                    holder.tv_msg.setText(Html.fromHtml(userName + htmlText(bean.getMessage())));
                    holder.iv_msg.setVisibility(View.GONE);
                    break;
                case 4: // image message
                    RtmImageMessage imageMessage = (RtmImageMessage) rtmMessage;
                    // The override uses the thumbnail's reported dimensions, so the image keeps
                    // the size the RTM image message gives.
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
     * A null input gives the literal "null"; otherwise characters like < > & are turned into
     * entities, so "a&b" becomes "a&amp;b".
     */
    private static String htmlText(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name,tv_msg;
        private ImageView iv_msg;
        private RelativeLayout rl_top;
        MyViewHolder(View itemView) {
            super(itemView);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);
            iv_msg = (ImageView) itemView.findViewById(R.id.iv_msg);
            rl_top = (RelativeLayout) itemView.findViewById(R.id.rl_top);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(MessageBean item);
    }

}
