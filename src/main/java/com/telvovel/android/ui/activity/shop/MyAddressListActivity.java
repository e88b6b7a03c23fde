/*
 * Lists the user's delivery addresses in one of two modes chosen by the select extra: a management
 * list, or a picker that returns the tapped address to its caller and closes. Both modes share one
 * list object, which load() refills from the server. The adapters hold that same object, so
 * notifyDataSetChanged is all a redraw needs. Adding an address leaves this screen, and the list
 * reloads only when event 1004 arrives.
 */
package com.telvovel.android.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.MyAddressListAdapter;
import com.telvovel.android.adapter.recyclerView.SelectAddressListAdapter;
import com.telvovel.android.entity.MyAddress;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ShopHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery addresses (MY_ADDRESS_LIST). From settings it manages them: set the default, edit,
 * delete. From checkout it picks one and hands it back under "MyAddress". Both add through
 * AddMyAddressActivity, whose event 1004 reloads the list.
 */
public class MyAddressListActivity extends SimpleBaseActivity {
    /**
     * Extra flag that only startForSelect sets; when it is absent the screen runs in management
     * mode.
     */
    private static final String KEY_SELECT = "select";

    /**
     * Owned here and handed to whichever adapter initView builds. load() changes it in place
     * rather than replacing it, or the adapter would keep showing the old object.
     */
    private final List<MyAddress.DataBean> list = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAddressListActivity.class));
    }

    /**
     * The picked address comes back in onActivityResult with RESULT_OK and the extra "MyAddress".
     * Backing out without a pick gives RESULT_CANCELED and no data.
     */
    public static void startForSelect(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MyAddressListActivity.class).putExtra(KEY_SELECT, true), requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_address_list;
    }

    @Override
    protected void initView() {
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("收货地址", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.address_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (getIntent().getBooleanExtra(KEY_SELECT, false)) {
            SelectAddressListAdapter select = new SelectAddressListAdapter(this, list);
            select.setOnAddressSelectedListener(address -> {
                // The key "MyAddress" must match what the caller reads, as ShoppingPayActivity
                // does.
                setResult(RESULT_OK, new Intent().putExtra("MyAddress", address));
                finish();
            });
            adapter = select;
        } else {
            adapter = new MyAddressListAdapter(this, list);
        }
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_add_address).setOnClickListener(v -> AddMyAddressActivity.start(this));
        // Runs after setAdapter, so the callback always finds an adapter to notify.
        load();
    }

    private void load() {
        ShopHttpManager.getMyAddress(this, new BaseCallback<MyAddress>() {
            @Override
            public void onLogicSuccess(MyAddress myAddress) {
                super.onLogicSuccess(myAddress);
                list.clear();
                // A null data array counts as no addresses: the list ends empty and the no_data
                // view shows.
                if (myAddress.getData() != null) list.addAll(myAddress.getData());
                adapter.notifyDataSetChanged();
                findViewById(R.id.no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onEventComing(EventAction event) {
        if (event.eventCode == 1004) load();
    }
}
