/*
 * Keeps each row's checked state in the static checkStateMap, keyed by position. Building an
 * adapter refills the map with true for every position, so any earlier adapter's state is lost.
 * Each change posts an EventAction on the default EventBus: 1002 if any entry is true, 1003 if
 * none. The constructor posts once too, so subscribers learn the initial state. Tapping the row
 * toggles the box and goes through the same listener.
 */
package com.telvovel.android.adapter.follow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.MatchingContactsUsers;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.util.DrawableUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Users found for the phone contacts, each with a check box (all checked at first). Posts
 * EventAction 1002 while any is checked and 1003 when none is.
 */
public class MatchContactsAdapter extends RecyclerView.Adapter<MatchContactsAdapter.ViewHolder> {

    /** Checked state by list position; read by the screen when it sends the follows. */
    public static HashMap<Integer, Boolean> checkStateMap = new HashMap<>();

    private Activity mContext;
    private List<MatchingContactsUsers.DataBean> list;

    public MatchContactsAdapter(Activity context, List<MatchingContactsUsers.DataBean> list) {
        mContext = context;
        this.list = list;
        // Clearing first drops positions from a previous, longer list. With an empty list the map
        // stays empty, and the post below sends 1003.
        checkStateMap.clear();
        for (int i = 0; i < list.size(); i++) {
            checkStateMap.put(i, true);
        }
        postCheckState();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_match_contacts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MatchingContactsUsers.DataBean bean = list.get(position);
        DrawableUtils.loadImage(holder.avatar, bean.getIcon());
        holder.name.setText(bean.getUserName());
        // The old listener is removed before setChecked, so restoring a recycled box does not fire
        // the previous row's listener and overwrite that row's entry.
        holder.check.setOnCheckedChangeListener(null);
        // get returns a Boolean that is unboxed here, so the map needs an entry for every
        // position; the constructor fills one per element of the initial list.
        holder.check.setChecked(checkStateMap.get(position));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            checkStateMap.put(position, checked);
            postCheckState();
        });
        // toggle fires the change listener above, so a row tap and a box tap update the map and
        // post the event the same way.
        holder.itemView.setOnClickListener(v -> holder.check.toggle());
    }

    private void postCheckState() {
        // containsValue scans every entry on each change. One checked box among many still gives
        // 1002.
        EventBus.getDefault().post(new EventAction(checkStateMap.containsValue(true) ? 1002 : 1003));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name;
        CheckBox check;

        ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            name = view.findViewById(R.id.name);
            check = view.findViewById(R.id.check);
        }
    }
}
