/*
 * Do-nothing Animator listener, so a caller can subclass it and override only the callbacks it
 * needs instead of implementing all four.
 */
package com.telvovel.android.interfaces;

import android.animation.Animator;

/**
 * Animator 监听的空实现，按需覆盖
 */
public class ObjectAnimListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
