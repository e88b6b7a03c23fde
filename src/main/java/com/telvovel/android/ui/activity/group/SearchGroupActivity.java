/*
 * Searches group runs by name and lists the matches, showing an empty-state text when none come
 * back. A search starts from the search button or the keyboard's search action. It reads the
 * trimmed input and sends it as the Title parameter. Each successful reply replaces the whole
 * list, which the adapter reads by reference.
 */
package com.telvovel.android.ui.activity.group;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.GroupSearchAdapter;
import com.telvovel.android.entity.GroupListData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches group runs by name (GROUP_SEARCH); a result opens the group's detail.
 */
public class SearchGroupActivity extends SimpleBaseActivity {

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private final List<GroupListData.DataBean> list = new ArrayList<>();
    private GroupSearchAdapter adapter;
    private EditText etSearch;
    private TextView tvEmpty;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_group;
    }

    @Override
    protected void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupSearchAdapter(this, list);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // Returning true consumes the search action; other editor actions return false and
                // fall through to the default handling.
                return true;
            }
            return false;
        });
    }

    private void search() {
        String key = etSearch.getText().toString().trim();
        // Blank input never reaches the server: for example "   " trims to "" and only shows the
        // prompt.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.getInstance().show("请输入团跑名称");
            return;
        }
        OkHttpUtils.get(APIURL.GROUP_SEARCH)
                .tag(this)
                .params("Title", key)
                .execute(new DialogCallback<GroupListData>(this) {
                    @Override
                    public void onLogicSuccess(GroupListData data) {
                        super.onLogicSuccess(data);
                        // Each reply replaces the previous results, so a later search never mixes
                        // with an earlier one.
                        list.clear();
                        // A reply without data leaves the list empty, which makes the empty text
                        // below visible.
                        if (data.getData() != null) list.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onEventComing(EventAction action) {
    }
}
