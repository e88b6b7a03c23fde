/*
 * Lists the user's saved addresses and lets each row be made the default, edited or deleted. The
 * adapter works directly on the list passed to its constructor, changing default flags and
 * removing entries in place before redrawing with notifyDataSetChanged. Server changes go through
 * ShopHttpManager with the constructor's Activity. A new default is written locally before its
 * request is sent, while a deletion changes the list only after the delete request succeeds. When
 * the last address is removed, an EventBus action announces that no address remains.
 */
package com.telvovel.android.adapter.recyclerView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.MyAddress;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ShopHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.shop.AddMyAddressActivity;
import com.telvovel.android.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAddressListAdapter extends RecyclerView.Adapter<MyAddressListAdapter.ViewHolder> {
    List<MyAddress.DataBean> list = null;
    private Activity activity;

    public MyAddressListAdapter(Activity activity, List<MyAddress.DataBean> eventList) {
        list = eventList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_my_address, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MyAddress.DataBean entity = list.get(position);

        holder.addressName.setText(entity.getName());
        holder.addressPhone.setText(entity.getSecurityMobile());
        // Area and street are joined with no separator, so any spacing must come from the data.
        holder.addressDetail.setText(entity.getArea() + entity.getAddress());
        holder.addressIsDefault.setVisibility(entity.isIsDefault() ? View.VISIBLE : View.GONE);

        // The default badge grows from zero to full width over 300 ms, and the pivot at (0,0)
        // anchors it to its left edge. Because this runs on each bind, every notifyDataSetChanged
        // replays it for the default row.
        if (entity.isIsDefault()) {
            holder.addressIsDefault.setPivotX(0);
            holder.addressIsDefault.setPivotY(0);
            ObjectAnimator scaleAnimation = ObjectAnimator.ofFloat(holder.addressIsDefault, "scaleX", 0, 1);
            scaleAnimation.setDuration(300);
            scaleAnimation.start();
        }

        // Detach the listener of a recycled holder so setChecked does not fire it for the old position
        holder.btnSetDefault.setOnCheckedChangeListener(null);
        // The button mirrors the entity's flag before the new listener is attached, so only user
        // taps trigger it, not binding.
        holder.btnSetDefault.setChecked(entity.isIsDefault());
        holder.btnSetDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored. Checking rewrites every flag from the position captured
                // at bind time: with three rows and row 2 checked, the flags become false, false,
                // true, leaving exactly that entry default.
                if (isChecked) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIsDefault(false);
                        } else {
                            list.get(i).setIsDefault(true);
                        }
                    }

                    // Exceptions from notifyDataSetChanged are printed and swallowed, so the
                    // server call below still runs.
                    try {
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The request uses the id of the entity bound to this row, and its success
                    // callback only runs the base handling without touching the list.
                    ShopHttpManager.setDefaultMyAddress(activity, entity.getId(), new BaseCallback<Base>() {
                        @Override
                        public void onLogicSuccess(Base result) {
                            super.onLogicSuccess(result);
                        }
                    });
                }
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion waits for confirmation in a CommonDialog; the negative button has no
                // listener, so cancelling leaves the list untouched.
                new CommonDialog(activity).builder()
                        .setTitle("温馨提示")
                        .setContentMsg("确定删除吗？")
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                ShopHttpManager.deleteMyAddress(activity, entity.getId(), new BaseCallback<Base>() {
                                    @Override
                                    public void onLogicSuccess(Base result) {
                                        super.onLogicSuccess(result);
                                        ToastUtil.getInstance().show("删除成功~");

                                        // Removal is by object, not by position, so it targets the
                                        // first element equal to the entity captured at bind time.
                                        list.remove(entity);

                                        // If the removed address was the default, the new first
                                        // entry takes that role locally and on the server. For
                                        // example, deleting the default at index 1 of three rows
                                        // leaves two rows and makes the old index 0 the default.
                                        // The list is redrawn at once below and again when that
                                        // request succeeds.
                                        if (entity.isIsDefault() && list.size() > 0) {
                                            list.get(0).setIsDefault(true);

                                            ShopHttpManager.setDefaultMyAddress(activity, list.get(0).getId(), new BaseCallback<Base>() {
                                                @Override
                                                public void onLogicSuccess(Base result) {
                                                    super.onLogicSuccess(result);
                                                    try {
                                                        notifyDataSetChanged();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }

                                        try {
                                            notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // An emptied list posts ACTION_NO_ADDRESS on the default
                                        // EventBus so that listeners outside the adapter can
                                        // react.
                                        if(list.size()==0){
                                            EventBus.getDefault().post(new EventAction<>(EventAction.ACTION_NO_ADDRESS));
                                        }
                                    }
                                });
                            }
                        }).setNegativeBtn("取消", null)
                        .show();
            }
        });

        // Editing passes the row's entity and the stored Activity to AddMyAddressActivity.start.
        holder.btnEdit.setOnClickListener(view -> {
            AddMyAddressActivity.start(activity,entity);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.btn_set_default)
        RadioButton btnSetDefault;
        @BindView(R.id.btn_edit)
        TextView btnEdit;
        @BindView(R.id.btn_delete)
        TextView btnDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
