package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.telvovel.android.entity.SystemMessage;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.socks.library.KLog;

import java.util.List;

/**
 * Shows system messages as rows with a title, content, time and an optional image, and hides any
 * part that is empty. A tap on a row is routed by the message's method string. Two in-app values
 * store a main-screen tab index and open MainActivity. Any other non-empty method is opened as a
 * VIEW intent. With no method, a non-empty detail URL opens WebActivity.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {
    List<SystemMessage.DataBean> list = null;
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created. The image loader and all click handlers depend on it.
     */
    private Context mContext;

    public SystemMessageAdapter(List<SystemMessage.DataBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_system_message, parent, false);
        // Set on every creation. All rows come from the same RecyclerView, so it keeps pointing at
        // the same context.
        this.mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SystemMessage.DataBean msg=list.get(position);

        holder.textContent.setText(msg.getContent());
        holder.textTitle.setText(msg.getTitle());
        holder.textDatetime.setText(msg.getCreateTime());
        // Empty fields are hidden so they take no space. These checks call equals on the getters,
        // so the title, content and time must be non-null strings.
        holder.textContent.setVisibility(msg.getContent().equals("") ? View.GONE : View.VISIBLE);
        holder.textTitle.setVisibility(msg.getTitle().equals("") ? View.GONE : View.VISIBLE);
        holder.textDatetime.setVisibility(msg.getCreateTime().equals("") ? View.GONE : View.VISIBLE);
        // The image view's visibility is set in both branches, so a recycled row never keeps a
        // picture from an earlier message.
        if (!TextUtils.isEmpty(msg.getImage())) {
            holder.imageView.setVisibility(View.VISIBLE);
            DrawableUtils.loadChattingImage(mContext, holder.imageView, msg.getImage(), false, msg.getImage());
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty method takes precedence, and the detail URL is used only when the
                // method is empty.
                if (!TextUtils.isEmpty(msg.getMethod())) {
                    // In-app links switch the main screen to the matching tab.
                    if (msg.getMethod().equals("telvovel://group.activity.list") || msg.getMethod().equals("telvovel://run.purpose.index")) {
                        // group.activity.list stores tab index 3 and run.purpose.index stores tab
                        // index 1. The index is saved before MainActivity is started.
                        SharedPreferenceUtils.saveMainTabIndex(mContext,msg.getMethod().equals("telvovel://group.activity.list")?3:1);
                        Intent intent = new Intent(mContext,MainActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        try {
                            // If starting the activity throws, for example when no app can handle
                            // the URI, the exception is caught and printed and the tap does
                            // nothing.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.getMethod())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With no method and an empty detail URL, the tap is ignored.
                    if (msg.getDetailUrl().equals("")) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // The detail URL is the page to browse, and the message's url is passed
                    // separately as the link to share.
                    intent.putExtra("KEY_BROWSE_URL", msg.getDetailUrl());
                    intent.putExtra("KEY_SHARE_URL", msg.getUrl());
                    // Logs the full intent in intent URI form at error level.
                    KLog.e(intent.toUri(Intent.URI_INTENT_SCHEME));
                    mContext.startActivity(intent);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_system_message_datetime)
        TextView textDatetime;
        @BindView(R.id.view_system_message_content)
        TextView textContent;
        @BindView(R.id.view_system_message_title)
        TextView textTitle;
        @BindView(R.id.view_system_message_image)
        ImageView imageView;
        @BindView(R.id.item)
        LinearLayout item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list==null?0:list.size();
    }
}
