/*
 * Lists saved addresses as selectable rows and reports the row the user picks. Selection is stored
 * in each MyAddress.DataBean through setSelected, inside the list the caller passed in, so it
 * survives view recycling and the caller can see it. Tapping a row marks only that item, redraws
 * the list and, after a delay, calls the registered OnAddressSelectedListener. The update view
 * instead opens AddMyAddressActivity for that item.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.telvovel.android.R;
import com.telvovel.android.entity.MyAddress;
import com.telvovel.android.ui.activity.shop.AddMyAddressActivity;

import java.util.List;

public class SelectAddressListAdapter extends RecyclerView.Adapter<SelectAddressListAdapter.ViewHolder> {
    List<MyAddress.DataBean> list = null;
    private Activity activity;

    public SelectAddressListAdapter(Activity activity, List<MyAddress.DataBean> list) {
        this.list = list;
        this.activity = activity;

    }

    @Override
    public SelectAddressListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_select_address, parent, false);
        SelectAddressListAdapter.ViewHolder viewHolder = new SelectAddressListAdapter.ViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(SelectAddressListAdapter.ViewHolder holder, int position) {
        MyAddress.DataBean dataBean = list.get(position);


        holder.addressName.setText(dataBean.getName());
        holder.addressPhone.setText(dataBean.getSecurityMobile());
        holder.addressDetail.setText(dataBean.getArea() + dataBean.getAddress());
        // GONE rather than INVISIBLE, so rows that are not the default take up no space for the
        // tag.
        holder.addressIsDefault.setVisibility(dataBean.isIsDefault() ? View.VISIBLE : View.GONE);
        if (dataBean.isSelected()) {
            holder.smoothCheckBox.setChecked(true, true);
        } else {
            holder.smoothCheckBox.setChecked(false);
        }
        // The checkbox only mirrors the bean's selected flag. Disabling it leaves the row click
        // below as the way to change the selection.
        holder.smoothCheckBox.setEnabled(false);

        //修改地址
        holder.update.setOnClickListener(v -> {
            AddMyAddressActivity.start(activity, dataBean);
        });

        //选中
        holder.layoutAddress.setOnClickListener(v ->
                {
                    // Walks the whole list so exactly one bean ends up selected and any earlier
                    // choice is cleared. The index it compares against is the position captured
                    // when this row was last bound.
                    for (int j = 0; j < list.size(); j++) {
                        if (j == position) {
                            list.get(j).setSelected(true);
                        } else {
                            list.get(j).setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                    // The Handler is created during the click on the UI thread, so the callback
                    // runs there 750 ms later, after the list has redrawn with the new check
                    // state. If no listener is set, the selection still changes but nothing is
                    // reported.
                    new Handler().postDelayed(() -> {
                        if (onAddressSelectedListener != null) {
                            onAddressSelectedListener.onAddressSelected(dataBean);
                        }
                    }, 750);
                }
        );

    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(MyAddress.DataBean dataBean);
    }

    public OnAddressSelectedListener onAddressSelectedListener;

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.update)
        TextView update;
        @BindView(R.id.address_name)
        TextView addressName;
        @BindView(R.id.address_phone)
        TextView addressPhone;
        @BindView(R.id.address_is_default)
        TextView addressIsDefault;
        @BindView(R.id.address_detail)
        TextView addressDetail;
        @BindView(R.id.layout_address)
        LinearLayout layoutAddress;
        @BindView(R.id.smoothCheckBox)
        SmoothCheckBox smoothCheckBox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
