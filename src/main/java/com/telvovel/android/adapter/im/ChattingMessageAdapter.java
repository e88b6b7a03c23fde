/*
 * Feeds a RecyclerView with the messages of one chat room, drawing each as a left or right bubble
 * chosen by its answer type. onCreateViewHolder picks the layout through getItemViewType, and
 * onBindViewHolder fills avatar, timestamp, text, optional link and optional image for each
 * position. setTimeState shares two lists across all binds, so whether a row shows its time
 * depends on which positions were bound earlier.
 */
package com.telvovel.android.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.ChattingMessageData;
import com.telvovel.android.entity.ChattingRoomInfo;
import com.telvovel.android.ui.activity.im.BigImageActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ImageLoader;
import com.telvovel.android.util.PhotoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChattingMessageAdapter extends RecyclerView.Adapter<ChattingMessageAdapter.ViewHolder> {

    List<ChattingMessageData.DataBean> list = null;
    private Context context;
    private ChattingRoomInfo.DataBean chattingRoomInfo;

    public ChattingMessageAdapter(Context context, ChattingRoomInfo.DataBean chattingRoomInfo, List<ChattingMessageData.DataBean> list) {
        this.list = list;
        this.context = context;
        this.chattingRoomInfo = chattingRoomInfo;
        // headerStates gets one false slot per position up front because setTimeState reads and
        // writes it by index; positions must stay below the 10000 slots filled here.
        dateTimes = new ArrayList<>();
        headerStates = new ArrayList<>();
        for (int i = 0; i < 10000; i++) {
            headerStates.add(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Answer type 1 selects the left bubble layout here and the partner's icon from the room
        // info in onBindViewHolder; every other value gets the right layout and the user's own
        // photo file.
        return list.get(position).getAnswerType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutResourceId = viewType == 1 ? R.layout.view_chatting_left : R.layout.view_chatting_right;

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ChattingMessageData.DataBean item = list.get(position);
        String dateTime = item.getDatetime();
        // The default avatar is set before loading so a recycled holder starts from it rather than
        // from the previous row's picture.
        holder.avater.setImageResource(R.drawable.user_normal);
        if (getItemViewType(position) == 1) {
            ImageLoader.loadImage(holder.avater, chattingRoomInfo.getUserIcon());
        } else {
            DrawableUtils.loadChattingAvater(context, holder.avater, PhotoUtil.getHeadPhotoFileRaw().getAbsolutePath());
        }
        setTimeState(holder, position, dateTime);
        // Both visibilities are set on every bind because holders are recycled; a message with
        // text and image shows both, one with neither shows only avatar and time.
        holder.contentText.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
        holder.contentImage.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.getImage())) {
            DrawableUtils.loadChattingImage(context, holder.contentImage, item.getImage(), false, item.getDatetime());
        }
        if (!TextUtils.isEmpty(item.getMethod()) && !TextUtils.isEmpty(item.getContent())) {
            // the last four characters of the content become a link to the message's method URL
            SpannableString ss = new SpannableString(item.getContent());
            URLSpan span = new URLSpan(item.getMethod());
            // The span covers the last four characters; content shorter than four characters is
            // linked whole.
            ss.setSpan(span, Math.max(0, item.getContent().length() - 4), item.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(ss);
            holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.contentText.setText(item.getContent());
        }
        // The context is cast to Activity for the transition, so it must be an Activity; the
        // listener is attached even when the image is hidden.
        holder.contentImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, BigImageActivity.class);
            intent.putExtra("EXTRA_IMAGE_URL", item.getImage());
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
        });
    }

    /**
     * Every distinct datetime string already claimed by some bound row; entries are only added.
     */
    private ArrayList<String> dateTimes;
    /**
     * Per position, whether that row owns its timestamp; once true it stays true for the life of
     * the adapter.
     */
    private ArrayList<Boolean> headerStates;

    /**
     * A row shows its time if it claimed it on an earlier bind, or if its datetime string has not
     * been claimed yet. Example: positions 0 and 1 share "10:00", 2 has "10:05"; binding 0, 1, 2
     * in order shows times on 0 and 2, while binding 1 first puts "10:00" on row 1 and hides it on
     * row 0.
     */
    private void setTimeState(ViewHolder holder, int position, String dateTime) {
        if (headerStates.get(position)) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
            if (dateTimes.contains(dateTime)) {
                holder.time.setVisibility(View.GONE);
                headerStates.set(position, false);
            } else {
                dateTimes.add(dateTime);
                holder.time.setVisibility(View.VISIBLE);
                headerStates.set(position, true);
            }
        }
        holder.time.setText(dateTime);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.avater)
        CircleImageView avater;
        @BindView(R.id.content_text)
        TextView contentText;
        @BindView(R.id.content_image)
        ImageView contentImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
