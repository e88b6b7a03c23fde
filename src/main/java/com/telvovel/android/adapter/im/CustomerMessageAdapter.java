/*
 * Shows a customer service conversation in a RecyclerView, with Type 1 messages on the left under
 * a fixed service avatar and all others on the right under the user's own photo.
 * onCreateViewHolder picks the layout through getItemViewType, and onBindViewHolder sets avatar,
 * text, image and, via setTimeState, the timestamp. setTimeState keeps two lists across all binds,
 * so a row shows its time only if it was the first bound row carrying that datetime string.
 */
package com.telvovel.android.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.CustomerMessageData;
import com.telvovel.android.ui.activity.im.BigImageActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.PhotoUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class CustomerMessageAdapter extends RecyclerView.Adapter<CustomerMessageAdapter.ViewHolder> {

    List<CustomerMessageData> list = null;
    private Context context;

    public CustomerMessageAdapter(Context context, List<CustomerMessageData> list) {
        this.list = list;
        this.context = context;
        dateTimes = new ArrayList<>();
        headerStates = new ArrayList<>();
        // One false slot per position is created in advance since setTimeState indexes
        // headerStates by position; a position of 10000 or more is outside it.
        for (int i = 0; i < 10000; i++) {
            headerStates.add(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means the left layout and the service avatar; any other value means the right
        // layout and the local photo.
        return list.get(position).Type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutResourceId = viewType == 1 ? R.layout.view_chatting_left : R.layout.view_chatting_right;

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CustomerMessageData item = list.get(position);
        String dateTime = item.getDatetime();
        // Resetting to the default first means a recycled holder does not keep the earlier row's
        // avatar.
        holder.avater.setImageResource(R.drawable.user_normal);
        // Text is set plainly, with no link span as in ChattingMessageAdapter.
        holder.contentText.setText(item.Content);
        if (item.Type == 1) {
            DrawableUtils.loadChattingAvater(context, holder.avater, R.drawable.kefu);
        } else {
            DrawableUtils.loadChattingAvater(context, holder.avater, PhotoUtil.getHeadPhotoFileRaw().getAbsolutePath());
        }
        setTimeState(holder, position, dateTime);
        // Visibility is set on each bind in both directions because holders are reused between
        // messages with and without text or image.
        holder.contentText.setVisibility(TextUtils.isEmpty(item.Content) ? View.GONE : View.VISIBLE);
        holder.contentImage.setVisibility(TextUtils.isEmpty(item.Image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(item.Image)) {
            DrawableUtils.loadChattingImage(context, holder.contentImage, item.Image, false, item.getDatetime());
        }
        // The context must be an Activity, as it is cast for the transition; the image URL goes to
        // BigImageActivity as EXTRA_IMAGE_URL.
        holder.contentImage.setOnClickListener(view -> {
            Intent intent = new Intent(context, BigImageActivity.class);
            intent.putExtra("EXTRA_IMAGE_URL", item.Image);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
        });
    }

    private ArrayList<String> dateTimes;
    private ArrayList<Boolean> headerStates;

    private void setTimeState(ViewHolder holder, int position, String dateTime) {
        // Logs the datetime and position of every bind through KLog.e.
        KLog.e("dateTime >>>> " + dateTime);
        KLog.e("position >>>> " + position);
        // A position that claimed its datetime earlier keeps showing it; otherwise it claims the
        // datetime only if no bound row has claimed that string yet. Example: rows 3 and 4 both at
        // "09:00", bound as 3 then 4, show the time on 3 only.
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
        ImageView avater;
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
