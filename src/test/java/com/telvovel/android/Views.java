/*
 * Walks a view tree depth-first to find what the user sees, either by its shown text or by the
 * first view of a given class. Both searches return the first match in child order and null when
 * nothing matches. The file also returns the root view of the latest dialog and fetches a URL's
 * body over plain HTTP, as bytes or as UTF-8 text.
 */
package com.telvovel.android;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.widget.LabeledImageButton;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertNotNull;

/** Finding views by what the user reads, and plain HTTP calls as a web page makes them. */
public final class Views {

    private Views() {
    }

    /** The shown view reading the text: a TextView, or a LabeledImageButton drawing it as its word. */
    public static View find(View root, String text) {
        // The text must match exactly, and isShown requires the view and all its ancestors to be
        // visible and attached, so a hidden copy of the text never matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        // String.valueOf turns a null content description into "null", so such a button matches
        // only the text "null".
        if (root instanceof LabeledImageButton && text.equals(String.valueOf(root.getContentDescription())) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike find, first ignores visibility, and the root itself counts, so first(root,
     * ViewGroup.class) returns root whenever root is a ViewGroup.
     */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The test fails here when no dialog has been shown yet.
     */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /** GET as a web page's script (or an image view) would fetch it. */
    public static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends when read returns -1 at the end of the stream. The > 0 test would also
            // end it on a zero-byte read, which the non-empty 4096-byte buffer does not produce.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    public static String get(String url) throws Exception {
        // The body is decoded as UTF-8 whatever charset the response declares.
        return new String(bytes(url), StandardCharsets.UTF_8);
    }
}
