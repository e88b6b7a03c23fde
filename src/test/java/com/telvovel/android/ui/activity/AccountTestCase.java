/*
 * Screen helpers for account tests, built on the base case's tap and waitUntil. Text goes straight
 * into an EditText. Dialog buttons are found by their exact label in the latest dialog, and toasts
 * are matched against the latest one only.
 */
package com.telvovel.android.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvovel.android.AppTestCase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account and settings tests do on screens: type, tap, answer dialogs, read toasts. */
abstract class AccountTestCase extends AppTestCase {

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Waits for a dialog showing a button with this label, and taps it. */
    protected void clickInDialog(String label) throws Exception {
        // A one-element array is used because the lambda can only capture effectively final locals
        // but must hand the found button out.
        View[] button = new View[1];
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the most recent dialog is searched; it is null before any dialog was shown, so
            // the wait keeps going.
            button[0] = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), label) : null;
            return button[0] != null;
        });
        tap(button[0]);
    }

    private static View find(View view, String label) {
        // The search is depth-first and the first match wins; the full text must equal the label,
        // and visibility is not checked.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected void waitForToast(String text) throws Exception {
        // An earlier toast with this text that was since replaced by another does not count.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
