/*
 * Lets the user pick an address in three taps: a province, then a city of that province, then an
 * area of that city. All names are read once from an asset file through ChinaCityAreaAddressUtils.
 * Each step builds a fresh ChinaAddressListAdapter over the matching name list, installs it on the
 * XRecyclerView and re-registers the shared click handler, which branches on
 * currentSelectPosition. The chosen names are joined into address, and the last tap returns it as
 * the "address" extra with result code 1 and finishes the activity.
 */
package com.telvovel.android.ui.activity.shop;

import android.content.Intent;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.ChinaAddressListAdapter;
import com.telvovel.android.entity.ChinaAddress;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ChinaCityAreaAddressUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.XRecyclerViewTool;

import java.util.ArrayList;
import java.util.List;

public class ListOfChinaAddressActivity extends SimpleBaseActivity {
    /**
     * Replaced at each step, so the click listener has to be registered again on every new
     * instance.
     */
    private ChinaAddressListAdapter myAddressListAdapter;
    @BindView(R.id.view_list_address)
    XRecyclerView viewListAddress;
    /**
     * Names are joined with no separator, so choosing "A", "B" and "C" yields "ABC".
     */
    private String address;
    private List<String> provinceList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();

    private List<String> areaList = new ArrayList<>();
    private ChinaAddress chinaAddress;
    /**
     * Set in step 1 and read in step 2, so the chosen city's areas can be found without searching
     * the provinces again.
     */
    private ChinaAddress.DataBean selectedProvince;
    // 1 = province, 2 = city, 3 = area
    private int currentSelectPosition = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_china_address;
    }

    @Override
    protected void initView() {
        address = "";

        XRecyclerViewTool.init(this, viewListAddress, true, false, false);

        chinaAddress = ChinaCityAreaAddressUtils.readAssetsFileString(this);

        // The city and area lists are filled on selection, so the later steps show only the
        // cities and areas under the chosen parent.
        for (ChinaAddress.DataBean data : chinaAddress.getData()) {
            provinceList.add(data.getName());
        }

        getProvince();
    }

    private void setMyListener() {
        myAddressListAdapter.setOnItemClickListener(new ChinaAddressListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String model) {
                switch (currentSelectPosition) {
                    case 1:
                        // Assigned rather than appended, so reaching step 1 drops any earlier
                        // text.
                        address = model;

                        cityList.clear();
                        for (ChinaAddress.DataBean data : chinaAddress.getData()) {
                            if (data.getName().equals(model)) {
                                selectedProvince = data;
                                for (ChinaAddress.DataBean.CityBean city : data.getCity()) {
                                    cityList.add(city.getName());
                                }
                                // Stops at the first province whose name matches, so a repeated
                                // name always resolves to the first one.
                                break;
                            }
                        }

                        getCity();

                        break;
                    case 2:
                        address += model;

                        areaList.clear();
                        // Step 2 is only reached after step 1 has set selectedProvince, and this
                        // loop relies on that.
                        for (ChinaAddress.DataBean.CityBean city : selectedProvince.getCity()) {
                            if (city.getName().equals(model)) {
                                areaList.addAll(city.getArea());
                                break;
                            }
                        }

                        getArea();

                        break;
                    case 3:
                        address += model;

                        ToastUtil.getInstance().show("已选择：" + address);

                        Intent intent = new Intent();

                        intent.putExtra("address", address);

                        // Callers must check for result code 1, which differs from
                        // Activity.RESULT_OK (-1).
                        ListOfChinaAddressActivity.this.setResult(1, intent);

                        ListOfChinaAddressActivity.this.finish();

                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getProvince() {
        currentSelectPosition = 1;

        // A new adapter is created instead of updating the old one, and setMyListener then
        // registers the click handler on this new instance.
        myAddressListAdapter = new ChinaAddressListAdapter(this, provinceList);

        viewListAddress.setAdapter(myAddressListAdapter);

        myAddressListAdapter.notifyDataSetChanged();

        setMyListener();
    }

    private void getCity() {
        currentSelectPosition = 2;

        myAddressListAdapter = new ChinaAddressListAdapter(this, cityList);

        viewListAddress.setAdapter(myAddressListAdapter);

        myAddressListAdapter.notifyDataSetChanged();

        setMyListener();
    }

    private void getArea() {
        currentSelectPosition = 3;

        myAddressListAdapter = new ChinaAddressListAdapter(this, areaList);

        viewListAddress.setAdapter(myAddressListAdapter);

        myAddressListAdapter.notifyDataSetChanged();

        setMyListener();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Puts the list into its refreshing state each time the activity returns to the
        // foreground.
        viewListAddress.setRefreshing(true);
    }
}
