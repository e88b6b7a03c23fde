/*
 * Delivery-address form with name, phone, a region and a free-text detail line; the region is
 * picked in three steps (province, city, area) from the bundled China address data. If started
 * with a MyAddress.DataBean extra, the screen fills the fields and submits an update with that
 * record's id; otherwise it submits a new address. The picker is an in-page panel that slides in
 * over a shrunk, shaded main layout. One shared string list feeds its adapter and is refilled at
 * each step, while currentSelectType, the position fields and the address list track progress. The
 * back key steps the picker back one level before closing it.
 */
package com.telvovel.android.ui.activity.shop;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.ChinaAddressListAdapter;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.ChinaAddress;
import com.telvovel.android.entity.MyAddress;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ShopHttpManager;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ChinaCityAreaAddressUtils;
import com.telvovel.android.util.DensityUtils;
import com.telvovel.android.util.InputMethodUtils;
import com.telvovel.android.util.StatusBarTool;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.XRecyclerViewTool;
import com.telvovel.android.widget.SimpleTitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMyAddressActivity extends SimpleBaseActivity {
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.layout_area)
    LinearLayout layoutArea;
    @BindView(R.id.tv_address)
    EditText edAddress;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.shade_view)
    View shadeView;
    @BindView(R.id.view_list_address)
    XRecyclerView viewListAddress;
    @BindView(R.id.address_dialog)
    LinearLayout addressDialog;
    @BindView(R.id.titlebar)
    SimpleTitleBarView titlebar;


    private ChinaAddressListAdapter myAddressListAdapter;
    private ChinaAddress chinaAddress;
    /**
     * Backing list handed to the adapter once; each show method clears and refills this same
     * instance so the adapter sees the new rows.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Picker step: 1 province, 2 city, 3 area. Item clicks raise it, the back key lowers it, and
     * dismissing the panel resets it to 1.
     */
    private int currentSelectType = 1;
    /**
     * Names chosen so far, one per finished step; joined into tvArea after the third pick and
     * popped by the back key.
     */
    private ArrayList<String> address = new ArrayList<>();
    /**
     * Indexes into chinaAddress that lead from the province list to its city list and then to that
     * city's area list.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;
    private int areaPosition = 0;

    /**
     * Stays true unless an existing address arrives in the intent; addAddress uses it to choose
     * between add and update.
     */
    private boolean is2AddMyAddress = true;
    /**
     * Lets the back key close the panel at step 1 instead of leaving the screen.
     */
    private boolean isAddressDialogShowing = false;
    private MyAddress.DataBean myAddress;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_my_address;
    }

    /**
     * Starts the screen in add mode with empty fields.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AddMyAddressActivity.class);
        context.startActivity(starter);
    }
    /**
     * Puts the record under the "MyAddress" key, which initView reads back, so DataBean must be
     * Serializable.
     */
    public static void start(Context context,MyAddress.DataBean myAddress) {
        Intent starter = new Intent(context, AddMyAddressActivity.class);
        starter.putExtra("MyAddress",myAddress);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        setSwipeBackEnable(false);
        // Null when launched through start(Context), and then add mode is kept.
        myAddress = (MyAddress.DataBean) getIntent().getSerializableExtra("MyAddress");
        if (myAddress != null){
            edAddress.setText(myAddress.getAddress());
            editName.setText(myAddress.getName());
            editPhone.setText(myAddress.getMobile());
            tvArea.setText(myAddress.getArea());
            is2AddMyAddress = false;
            // Edit mode also swaps the title bar text.
            titlebar.setTitle("编辑收货地址");
        }

        addressDialog.setVisibility(View.GONE);
        shadeView.setVisibility(View.GONE);
        XRecyclerViewTool.init(this, viewListAddress, false, false, false);
        myAddressListAdapter = new ChinaAddressListAdapter(this, list);
        viewListAddress.setAdapter(myAddressListAdapter);
        // Loads the full data set once; showProvince, showCity and showArea only index into it.
        chinaAddress = ChinaCityAreaAddressUtils.readAssetsFileString(AddMyAddressActivity.this);

        // Example: tapping province row 3 stores provincePosition 3, moves to step 2 and lists
        // that province's cities; tapping city row 0 moves to step 3 and lists its areas; the
        // third tap closes the panel and writes the three names, each followed by a space, into
        // tvArea.
        myAddressListAdapter.setOnItemClickListener((position, item) -> {
            address.add(item);
            switch (currentSelectType) {
                case 1:
                    currentSelectType++;
                    provincePosition = position;
                    showCity();
                    break;
                case 2:
                    currentSelectType++;
                    cityPosition = position;
                    showArea();
                    break;
                case 3:
                    areaPosition = position;
                    dismissAddressDialog();
                    final StringBuilder builder = new StringBuilder();
                    for (String s : address) {
                        builder.append(s + " ");
                    }
                    tvArea.setText(builder.toString());
                    break;
            }
        });
    }

    /**
     * Refills the list with the top-level names; reached when the panel opens or the back key
     * leaves step 2.
     */
    private void showProvince() {
        list.clear();
        for (ChinaAddress.DataBean data : chinaAddress.getData()) {
            list.add(data.getName());
            myAddressListAdapter.notifyDataSetChanged();
        }

    }

    private void showCity() {
        list.clear();
        // Depends on provincePosition from the step-1 click, so it must run after that click.
        for (ChinaAddress.DataBean.CityBean data : chinaAddress.getData().get(provincePosition).getCity()) {
            list.add(data.getName());
            myAddressListAdapter.notifyDataSetChanged();
        }
    }

    private void showArea() {
        list.clear();
        // Areas are plain strings, so they are copied straight in without a name lookup.
        for (String s : chinaAddress.getData().get(provincePosition).getCity().get(cityPosition).getArea()) {
            list.add(s);
            myAddressListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At step 3 or 2, back drops the last chosen name and shows the level above. At step 1
        // with the panel open, it closes the panel. In every other case the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentSelectType == 2) {
                currentSelectType--;
                address.remove(address.size() - 1);
                showProvince();
                return true;
            }
            if (currentSelectType == 3) {
                currentSelectType--;
                address.remove(address.size() - 1);
                showCity();
                return true;
            }
            if (isAddressDialogShowing) {
                dismissAddressDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through the generated
        // AddMyAddressActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }


    /**
     * One handler for the three bound clickable views, routed by view id.
     */
    @OnClick({R.id.layout_area, R.id.btn_add_address, R.id.shade_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_area:
                showAddressDialog();
                break;
            case R.id.shade_view:
                dismissAddressDialog();
                break;
            case R.id.btn_add_address:
                addAddress();
                break;
        }
    }

    /**
     * Checks run in the order name, phone, area, detail; the first empty one shows a toast and
     * stops, so only one message appears per tap. Text made only of spaces counts as filled,
     * because TextUtils.isEmpty checks length only.
     */
    private void addAddress() {
        String area = tvArea.getText().toString();
        String name = editName.getText().toString();
        String phone = editPhone.getText().toString();
        // This local hides the picker's address field inside this method.
        String address = edAddress.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().show("请输入收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().show("请输入收货人手机号码");
            return;
        }

        if (TextUtils.isEmpty(area)) {
            ToastUtil.getInstance().show("请选择收货地区");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtil.getInstance().show("请输入收货详细地址");
            return;
        }

        // Edit mode sends the update with the passed record's id; add mode creates a new entry.
        if (is2AddMyAddress){
            add(name, area, address, phone);
        }else {
            update(name, area, address, phone);
        }

    }

    /**
     * On logical success it posts EventAction 1004 on the default EventBus, finishes the screen
     * and shows a toast.
     */
    private void add(String name, String area, String address, String phone) {
        ShopHttpManager.addMyAddress(this, name, area, address, phone, new DialogCallback<Base>(this) {
            @Override
            public void onLogicSuccess(Base response) {
                super.onLogicSuccess(response);
                EventBus.getDefault().post(new EventAction(1004));
                finish();
                ToastUtil.getInstance().show("添加成功~");
            }
        });
    }

    private void update(String name,String area, String address, String phone) {
        // Only reached when myAddress is non-null, since is2AddMyAddress turns false only in that
        // case.
        ShopHttpManager.updateMyAddress(this, name, area, address, phone,myAddress.getId(),new DialogCallback<Base>(this) {
            @Override
            public void onLogicSuccess(Base response) {
                super.onLogicSuccess(response);
                EventBus.getDefault().post(new EventAction(1004));
                finish();
                ToastUtil.getInstance().show("编辑成功~");
            }
        });
    }

    /**
     * Hides the keyboard, loads provinces and throws away earlier picks so a reopened picker
     * starts empty at step 1. It then runs three animations together: the main layout shrinks to
     * 90% in 300 ms, the shade fades in, and the panel slides up.
     */
    private void showAddressDialog() {
        isAddressDialogShowing = true;
        InputMethodUtils.hide(AddMyAddressActivity.this, editName);
        showProvince();
        address.clear();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(layoutMain, "scaleX", 1.0f, 0.9f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(layoutMain, "scaleY", 1.0f, 0.9f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.setDuration(300);
        animatorSet.start();


        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shadeView.setVisibility(View.VISIBLE);
                // The status bar turns black once the shade becomes visible, at the start of the
                // fade.
                StatusBarTool.setColor(AddMyAddressActivity.this, Color.BLACK, 0);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shadeView.startAnimation(alphaAnimation);

        // The panel must be visible before its slide, since dismissing only moves it off-screen.
        addressDialog.setVisibility(View.VISIBLE);
        // Slides from 450dp below to 10dp above its rest spot, then settles at 0 over 400 ms,
        // giving a small overshoot while alpha goes from 0.5 to 1.
        ObjectAnimator objectAnimatorSlideY = ObjectAnimator.ofFloat(addressDialog, "translationY", DensityUtils.dip2px(this, 450), -DensityUtils.dip2px(this, 10), 0);
        ObjectAnimator objectAnimatorSlideAlpha = ObjectAnimator.ofFloat(addressDialog, "alpha", 0.5f, 1);
        AnimatorSet animatorSlideSet = new AnimatorSet();
        animatorSlideSet.play(objectAnimatorSlideY).with(objectAnimatorSlideAlpha);
        animatorSlideSet.setDuration(400);
        animatorSlideSet.start();
    }


    /**
     * Resets the step and all positions so the next open begins at provinces. It then reverses the
     * show animations in 200 ms, and the panel slides 450dp down in 300 ms while staying VISIBLE.
     */
    private void dismissAddressDialog() {
        isAddressDialogShowing = false;
        provincePosition = 0;
        cityPosition = 0;
        areaPosition = 0;
        currentSelectType = 1;

        ObjectAnimator objectAnimatorX2 = ObjectAnimator.ofFloat(layoutMain, "scaleX", 0.9f, 1.0f);
        ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(layoutMain, "scaleY", 0.9f, 1.0f);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(objectAnimatorX2).with(objectAnimatorY2);
        animatorSet2.setDuration(200);
        animatorSet2.start();

        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation2.setDuration(200);
        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The shade is hidden and the status bar colour restored only after the fade ends,
                // so the shade stays visible while it fades out.
                shadeView.setVisibility(View.GONE);
                StatusBarTool.color(AddMyAddressActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shadeView.startAnimation(alphaAnimation2);

        ObjectAnimator objectAnimatorSlideY2 = ObjectAnimator.ofFloat(addressDialog, "translationY", 0, DensityUtils.dip2px(this, 450));
        objectAnimatorSlideY2.setDuration(300);
        objectAnimatorSlideY2.start();
    }
}
