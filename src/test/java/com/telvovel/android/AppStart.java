/*
 * Starts the launcher activity through launch(), prints its class and the visible texts of its
 * view tree, and then renders the window. It lays out the decor view at 1080×1920, draws it into a
 * bitmap and writes the bitmap as a PNG. NATIVE graphics mode makes Robolectric draw real pixels,
 * so the picture shows the screen.
 */
package com.telvovel.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the app as Android does, with the backend stand-in running,
 * prints the texts of the first screen and saves a picture of it to target/start-screen.png.
 * Not part of the test run (its name ends in no "Test").
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Activity first = launch();
        View root = first.getWindow().getDecorView();
        System.out.println("First screen: " + first.getClass().getName());
        printTexts(root);

        // The view is measured and laid out at a fixed phone size here, so the picture is drawn at
        // 1080×1920 whatever the window reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        // try-with-resources closes the file even if compress throws. The target directory has to
        // exist already.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text is printed as its hint in brackets, e.g. "[null]" when there is
            // neither text nor hint.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
