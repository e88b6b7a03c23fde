/*
 * Lists chat rooms, one row per ChattingRoomList.DataBean, showing the partner's name, last
 * message, last time, unread count and avatar. Tapping a row asks IMHttp.getChattingRoomId for the
 * room of that partner's user id. On success the partner icon and name from the list entry are
 * copied into the returned room data, which is then passed to ChattingActivity.start.
 */
package com.telvovel.android.adapter.im;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.ChattingRoomInfo;
import com.telvovel.android.entity.ChattingRoomList;
import com.telvovel.android.net.IMHttp;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.im.ChattingActivity;
import com.telvovel.android.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChattingRoomListAdapter extends RecyclerView.Adapter<ChattingRoomListAdapter.ViewHolder> {

    List<ChattingRoomList.DataBean> list = null;
    private Context mContext;

    public ChattingRoomListAdapter(List<ChattingRoomList.DataBean> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_chatting_room_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChattingRoomList.DataBean data = list.get(position);
        holder.usernick.setText(data.getToUserName());
        holder.message.setText(data.getLastContent());
        holder.time.setText(data.getLastTime());
        // INVISIBLE rather than GONE keeps the badge's space in the row when the count is 0.
        if (data.getReadCount() == 0) {
            holder.unreadCount.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadCount.setVisibility(View.VISIBLE);
        }
        // Appending "" makes the count a String, so setText shows the digits; an int argument
        // would instead be taken as a string resource id.
        holder.unreadCount.setText(data.getReadCount() + "");
        // The entry is captured per bind, so a click uses the data of the position most recently
        // bound into this holder.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the success path is handled here; the room is opened only after
                // onLogicSuccess runs.
                IMHttp.getChattingRoomId(mContext, data.getToUserId(), new BaseCallback<ChattingRoomInfo>() {
                    @Override
                    public void onLogicSuccess(ChattingRoomInfo info) {
                        super.onLogicSuccess(info);
                        // The returned room data is completed with the icon and name from the list
                        // entry before ChattingActivity receives it.
                        info.getData().setUserIcon(data.getToUserIcon());
                        info.getData().setUserName(data.getToUserName());
                        ChattingActivity.start(mContext, info.getData());
                    }
                });
            }
        });
        ImageLoader.loadImage(holder.avater, data.getToUserIcon());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, unlike the two message adapters.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.avater)
        CircleImageView avater;
        @BindView(R.id.usernick)
        TextView usernick;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.unread_count)
        TextView unreadCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
