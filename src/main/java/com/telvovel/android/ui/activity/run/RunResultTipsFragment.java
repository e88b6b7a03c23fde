/*
 * Hosts a vertical pager with two child pages, the unfinished-run page first and the run sub-data
 * page second. Both pages get this fragment's own arguments. Page-change callbacks drive the arrow
 * image: it shrinks and fades in on the first page, and it grows and fades out on any other page.
 * A one-time bounce of the arrow is started once the pager is set up.
 */
package com.telvovel.android.ui.activity.run;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.guide.GuidePagerAdapter;
import com.telvovel.android.ui.activity.guide.MyViewPager;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.widget.VerticalViewPager;

import java.util.ArrayList;

public class RunResultTipsFragment extends SimpleBaseFragment {
    @BindView(R.id.viewPager)
    VerticalViewPager viewpager;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_run_result_tips;
    }

    @Override
    protected void initView() {
        // The one Bundle is given to both pages, so each reads the keys it needs from one shared
        // set of arguments.
        Bundle bundle = getArguments();
        ArrayList<Fragment> mList = new ArrayList<>();

        RunNoCompleteFragment noCompleteFragment = new RunNoCompleteFragment();
        noCompleteFragment.setArguments(bundle);
        mList.add(noCompleteFragment);

        RunResultSubDataFragment subDataFragment = new RunResultSubDataFragment();
        subDataFragment.setArguments(bundle);
        mList.add(subDataFragment);


        // The pager uses the child fragment manager, so the page fragments belong to this
        // fragment.
        viewpager.setAdapter(new GuidePagerAdapter(getChildFragmentManager(), mList));
        viewpager.setCurrentItem(0);
        viewpager.setChangeViewCallback(new MyViewPager.ChangeViewCallback() {
            @Override
            public void changeView(boolean isLastPage, boolean goNext) {

            }

            @Override
            public void getCurrentPageIndex(int currentIndex) {
                // Index 0 brings the arrow back and every other index hides it, so with two pages
                // the arrow shows only on the first.
                if (currentIndex == 0) {
                    setImgArrowShowAnim();
                } else {
                    setImgArrowHiddenAnim();
                }
            }
        });
        setImgArrowInitAnim();
    }

    /**
     * moveUp shifts the arrow 25 px above its rest position and moveDown returns it to 0; the
     * outer set plays one up-then-down set before another. setDuration on the outer set is passed
     * down to its children, making each step 600 ms, and playback waits 500 ms after start().
     */
    private void setImgArrowInitAnim() {
        ObjectAnimator moveUp, moveDown;
        moveUp = ObjectAnimator.ofFloat(imgArrow, "translationY", new float[]{0f, -25f});
        moveDown = ObjectAnimator.ofFloat(imgArrow, "translationY", new float[]{-25f, 0f});

        AnimatorSet animatorB = new AnimatorSet();     //组合动画
        animatorB.play(moveUp).before(moveDown);

        AnimatorSet animatorC2 = new AnimatorSet();
        animatorC2.play(moveUp).before(moveDown);

        AnimatorSet animatorC = new AnimatorSet();
        animatorC.play(animatorB).before(animatorC2);

        animatorC.setDuration(600);  //设置动画时间
        animatorC.setStartDelay(500);
        animatorC.start();
    }

    /**
     * Scale goes from 2 to 1 and alpha from 0 to 1 in parallel over 300 ms, the exact reverse of
     * the hide animation below.
     */
    private void setImgArrowShowAnim() {
        ObjectAnimator scaleX, scaleY, alpha;
        scaleX = ObjectAnimator.ofFloat(imgArrow, "scaleX", new float[]{2f, 1f});
        scaleY = ObjectAnimator.ofFloat(imgArrow, "scaleY", new float[]{2f, 1f});
        alpha = ObjectAnimator.ofFloat(imgArrow, "alpha", new float[]{0f, 1f});
        AnimatorSet animatorB = new AnimatorSet();     //组合动画
        animatorB.play(scaleX).with(scaleY).with(alpha);
        animatorB.setDuration(300);  //设置动画时间
        animatorB.start();
    }

    /**
     * Start values are fixed, so a hide called partway through a show first snaps the arrow to
     * full size and full opacity, then grows it to double size while fading it out.
     */
    private void setImgArrowHiddenAnim() {
        ObjectAnimator scaleX, scaleY, alpha;
        scaleX = ObjectAnimator.ofFloat(imgArrow, "scaleX", new float[]{1f, 2f});
        scaleY = ObjectAnimator.ofFloat(imgArrow, "scaleY", new float[]{1f, 2f});
        alpha = ObjectAnimator.ofFloat(imgArrow, "alpha", new float[]{1f, 0f});
        AnimatorSet animatorB = new AnimatorSet();     //组合动画
        animatorB.play(scaleX).with(scaleY).with(alpha);
        animatorB.setDuration(300);  //设置动画时间
        animatorB.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
