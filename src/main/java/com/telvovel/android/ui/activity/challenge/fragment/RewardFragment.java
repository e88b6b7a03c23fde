/*
 * Lists the users who tipped a challenge in a five-column grid and shows one hint line above it.
 * initView() sets up the grid and calls load(). load() fetches the tip list with the ChallengeId
 * argument and, when it succeeds, replaces the shared list, redraws the adapter and calls
 * showHint(). The hint depends on the Type and FeeMoney arguments and on whether the list is
 * empty, so it has to be worked out after the list is filled.
 */
package com.telvovel.android.ui.activity.challenge.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.RewardEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward page of a challenge's detail: who tipped it and how much, five to a row.
 * Arguments: ChallengeId, Type (1 my challenge, 0 a watched one), FeeMoney (my own tip).
 */
public class RewardFragment extends BaseFragment {

    /**
     * Shared between load()'s callback and RewardAdapter; replaced wholesale on each successful
     * load.
     */
    private final List<RewardEntity.DataBean> list = new ArrayList<>();
    private RewardAdapter adapter;
    private TextView tvHint;

    @Override
    protected int getContentView() {
        return R.layout.fragment_challenge_reward;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        tvHint = (TextView) rootView.findViewById(R.id.tv_reward_hint);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_reward);
        // Five cells per row, so the 6th tipper starts the second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        adapter = new RewardAdapter();
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        // A missing argument reads as 0.
        int challengeId = getArguments().getInt("ChallengeId");
        ChallengeHttpManager.challengerewardTakeList(getActivity(), 100, 1, challengeId, new BaseCallback<RewardEntity>() {
            @Override
            public void onLogicSuccess(RewardEntity entity) {
                super.onLogicSuccess(entity);
                // A response without data keeps the previous list and hint.
                if (tvHint == null || entity.getData() == null) return;
                list.clear();
                list.addAll(entity.getData());
                adapter.notifyDataSetChanged();
                // Runs after the list is filled because the empty-list branch depends on it.
                showHint();
            }
        });
    }

    /**
     * My own tip takes priority: Type 0 with FeeMoney 5.0 shows "我已打赏5.0元" (string concatenation
     * of a double keeps the ".0") even when others have tipped. Otherwise an empty list gives a
     * short hint for Type 1 and an invitation to tip for any other type. A non-empty list gives an
     * empty string.
     */
    private void showHint() {
        double myFee = getArguments().getDouble("FeeMoney");
        if (getArguments().getInt("Type") == 0 && myFee > 0) {
            tvHint.setText("我已打赏" + myFee + "元");
        } else if (list.isEmpty()) {
            tvHint.setText(getArguments().getInt("Type") == 1 ? "还没有人打赏" : "还没有人打赏，快来第一个打赏吧");
        } else {
            tvHint.setText("");
        }
        // Visibility follows the text just set, so the empty-string branch hides the hint line.
        tvHint.setVisibility(tvHint.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction action) {
    }

    /**
     * Reads the outer list directly and has no click handling.
     */
    private class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_reward, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            RewardEntity.DataBean item = list.get(position);
            DrawableUtils.loadCircleImage(holder.icon, item.getUserIcon());
            holder.name.setText(item.getUserName());
            holder.money.setText(item.getFeeMoney() + "元");
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name, money;

            Holder(View view) {
                super(view);
                icon = (ImageView) view.findViewById(R.id.iv_icon);
                name = (TextView) view.findViewById(R.id.tv_name);
                money = (TextView) view.findViewById(R.id.tv_money);
            }
        }
    }
}
