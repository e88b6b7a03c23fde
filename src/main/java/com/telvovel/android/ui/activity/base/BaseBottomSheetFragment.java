/*
 * Inflates getLayoutResId into rootView, calls initView and then returns the view, so initView can
 * reach children through getRootView.
 */
package com.telvovel.android.ui.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bottom sheet dialog built from the subclass's layout; initView runs once the layout is inflated.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment adds the returned view itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initView();
        return rootView;
    }

    /**
     * Null until onCreateView has run.
     */
    public View getRootView() {
        return rootView;
    }

    public abstract int getLayoutResId();

    public abstract void initView();
}
