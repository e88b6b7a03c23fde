/*
 * Sizes its window when created rather than in the constructor, applying the stored width and
 * height after ProgressDialog has built its content.
 */
package com.telvovel.android.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Progress dialog with the given window size (pixels or a LayoutParams constant) and theme.
 */
public class BigLoadingDialog extends ProgressDialog {
    private final int width;
    private final int height;

    public BigLoadingDialog(Context context, int width, int height, int theme) {
        super(context, theme);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super so this layout replaces whatever size the theme set.
        getWindow().setLayout(width, height);
    }
}
