/*
 * Encodes a string as a WIDTH by HEIGHT QR bitmap and draws a logo in the middle. The highest
 * error correction level lets the code still be read with its centre covered.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片，中间画 logo（H 级纠错，遮住中间也能识别）。
 */
public class QRCodeUtils {

    /** 生成图片的尺寸（px），调用方可修改 */
    public static int WIDTH = 400;
    public static int HEIGHT = 400;

    public static Bitmap create(Context context, String content, int logoResId) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets content that is not ASCII be encoded; a margin of 1 keeps a narrow quiet zone
        // around the code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, WIDTH, HEIGHT, hints);
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    // Each set matrix cell becomes a black pixel and every other cell a white one.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            // When encoding fails, the caller still gets a bitmap of the full size, all white and
            // without a logo.
            bitmap.eraseColor(Color.WHITE);
            return bitmap;
        }
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoResId);
        if (logo != null) {
            // The logo square is a fifth of the shorter side. At 400 by 400 that gives size 80 and
            // the rectangle 160,160 to 240,240, and the logo is scaled into that square.
            int size = Math.min(WIDTH, HEIGHT) / 5;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect((WIDTH - size) / 2, (HEIGHT - size) / 2,
                    (WIDTH + size) / 2, (HEIGHT + size) / 2), null);
        }
        return bitmap;
    }
}
