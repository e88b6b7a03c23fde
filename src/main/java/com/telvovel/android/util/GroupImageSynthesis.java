/*
 * Builds a shareable invitation image. The background drawable is copied onto a bitmap of the same
 * size, and then a wrapped title, the invitation code, a QR code for the url and two lines of
 * reward text are drawn on it. These are placed relative to the image centre or bottom edge. The
 * result is scaled to 80% and written as a PNG to external storage. The constructor prepares the
 * background, bitmap and canvas, and synthesis must be called afterwards to draw and save. Offsets
 * are converted through DensityUtils, so they scale with screen density.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.telvovel.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GroupImageSynthesis {

    /**风格文字颜色*/
    private static final int TITLE_TEXT_COLOR = Color.parseColor("#333333");
    private static final int INVITATION_TEXT_COLOR = Color.parseColor("#333333");
    private static final int MONEY_TEXT_COLOR = Color.parseColor("#624218");
    /**文字最大长度*/
    private static final int TITLE_TEXT_MAX_LENGTH = 450;
    /**标题文字偏移量*/
    private static int TITLE_TEXT_OFFSET_HEIGHT = 60;
    private static final int INVITATION_TEXT_OFFSET_HEIGHT = 50;
    /**文字大小*/
    private static final int TITLE_TEXT_SIZE = 40;
    private static final int INVITATION_TEXT_SIZE = 0x22;
    private static final int MONEY_TEXT_SIZE = 0x1c;
    /**二维码设置*/
    private static final int QR_CODE_WIDTH = 180;
    private static final int QR_CODE_OFFSET_HEIGHT = 402;
    /**底部文字偏移量*/
    private static final int MONEY_TEXT_OFFSET_HEIGHT_1 = 90;
    private static final int MONEY_TEXT_OFFSET_HEIGHT_2 = 50;

    //图片保存路径
    private static final String SavePath = "/telvovel/ScreenImage/";
    //图片文件名
    private static final String TEMP = "_group_share.png";

    Bitmap bgBitmap;
    Bitmap bitmap;
    Canvas canvas;
    int width;
    int height;

    private Context context;
    private String title;
    private String money;
    private String url;
    private String invitationCode;

    public GroupImageSynthesis(Context context,String title,String money,String url,String invitationCode){
        this.context=context;
        this.title = title;
        this.money =money;
        this.url = url;
        this.invitationCode = invitationCode;
        // TITLE_TEXT_OFFSET_HEIGHT is static, so each new instance resets it for every instance:
        // titles of 11 or more characters start 90 sp above centre instead of 60, leaving room for
        // wrapped lines. The title must be non-null here.
        if (this.title.length()>=11){
            TITLE_TEXT_OFFSET_HEIGHT = 90;
        } else {
            TITLE_TEXT_OFFSET_HEIGHT = 60;
        }
        // The background's dimensions fix the size of the output, and every later position is
        // computed from width and height.
        bgBitmap = (Bitmap) decodeResource(context.getResources(),R.drawable.inv_bg);
        height = bgBitmap.getHeight();
        width = bgBitmap.getWidth();

        Log.e("GroupImageSynthesis","width >>>> "+ width);
        Log.e("GroupImageSynthesis","height >>>> "+ height);

        // A separate bitmap is created to draw on, since a bitmap decoded from a resource is
        // immutable by default; it reuses the background's config.
        bitmap = Bitmap.createBitmap(width, height, bgBitmap.getConfig());
        canvas = new Canvas(bitmap);
    }

    /**
     * Setting inTargetDensity to the density recorded for the resource keeps the decoder's source
     * and target densities equal, so the drawable keeps its stored pixel size instead of being
     * scaled to the screen density.
     */
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;

        Bitmap bmp = BitmapFactory.decodeResource(resources, id, opts);
        return bmp;
    }

    /**
     * The background is drawn first so every later element sits on top of it; the 80% copy is then
     * saved as invitationCode plus the file suffix.
     */
    public void synthesis(){
        canvas.drawBitmap(bgBitmap,0,0,null);      //把背景图画到canvas上

        drawTitle();
        drawCode();
        drawQRCode();
        drawMoneyInfo();

        canvas.save();
        canvas.restore();

        //将合成后的结果图，存到文件中
        saveBitmap(getDir(),invitationCode + TEMP,getSmallerBitmap(bitmap),true);
    }

    /**
     * 将图片缩小
     * @param b
     * @return
     */
    private Bitmap getSmallerBitmap(Bitmap b){
        // Scales both axes by 0.8 with filtering, e.g. a 1000 x 1600 background yields an 800 x
        // 1280 saved image.
        Matrix matrix = new Matrix();
        matrix.postScale(0.8f, 0.8f);

        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
    }

    /**
     * 画标题
     */
    private void drawTitle() {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(TITLE_TEXT_COLOR);
        textPaint.setTextSize(DensityUtils.sp2px(context, TITLE_TEXT_SIZE));

        textPaint.setAntiAlias(true);//去除锯齿
        //设置居中显示
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The layout wraps the title to TITLE_TEXT_MAX_LENGTH converted from sp. The canvas is
        // translated so the layout origin sits at the horizontal centre and the offset above the
        // vertical centre. It is then restored so later drawing is not shifted.
        StaticLayout myStaticLayout = new StaticLayout(title,
                textPaint, DensityUtils.sp2px(context, TITLE_TEXT_MAX_LENGTH), Layout.Alignment.ALIGN_NORMAL,
                1.0F, 0.0F, true);
        canvas.save();
        canvas.translate(width/2,height/2 - DensityUtils.sp2px(context,TITLE_TEXT_OFFSET_HEIGHT));
        myStaticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * 画邀请码
     */
    private void drawCode(){
        Paint textPaint = new Paint();
        textPaint.setColor(INVITATION_TEXT_COLOR);
        textPaint.setTextSize(DensityUtils.sp2px(context, INVITATION_TEXT_SIZE));
        textPaint.setAntiAlias(true);//去除锯齿
        textPaint.setTextAlign(Paint.Align.CENTER);//设置居中显示
        // The y value is a text baseline 50 dp below the vertical centre; with CENTER alignment, x
        // marks the middle of the text.
        canvas.drawText("(邀请码"+invitationCode+")", width/2, height/2 + DensityUtils.dip2px(context, INVITATION_TEXT_OFFSET_HEIGHT), textPaint);
    }

    /**
     * 画二维码
     */
    private void drawQRCode(){
        // The static WIDTH and HEIGHT of QRCodeUtils are both set to one dp-converted size before
        // create is called. WIDTH is also reused to centre the image horizontally, with its top
        // edge 402 dp above the bottom.
        QRCodeUtils.WIDTH = DensityUtils.dip2px(context, QR_CODE_WIDTH);
        QRCodeUtils.HEIGHT = QRCodeUtils.WIDTH;
        Bitmap bitmap = QRCodeUtils.create(
                context, url, R.mipmap.ic_launcher);
        canvas.drawBitmap(bitmap, width/2 - QRCodeUtils.WIDTH / 2, height  - DensityUtils.dip2px(context, QR_CODE_OFFSET_HEIGHT), null);
    }
    /**
     * 画Money信息
     */
    private void drawMoneyInfo(){
        Paint textPaint = new Paint();
        textPaint.setColor(MONEY_TEXT_COLOR);
        textPaint.setTextSize(DensityUtils.sp2px(context, MONEY_TEXT_SIZE));
        textPaint.setAntiAlias(true);//去除锯齿
        textPaint.setTextAlign(Paint.Align.CENTER);//设置居中显示
        // Two centred baselines, 90 dp and 50 dp above the bottom edge, place the second line
        // below the first.
        canvas.drawText("长按或扫一扫二维码加入团跑，7天后均分", width/2, height  - DensityUtils.dip2px(context, MONEY_TEXT_OFFSET_HEIGHT_1), textPaint);
        canvas.drawText("奖金" + money + "元，让跑步再无拖延！", width/2, height  - DensityUtils.dip2px(context, MONEY_TEXT_OFFSET_HEIGHT_2), textPaint);
    }

    /**
     * Builds the full path that synthesis writes for an invitation code passed as title, or
     * returns null when external storage is removed.
     */
    public static String getSavePath(String title) {
        String sdStatus = Environment.getExternalStorageState();

        /**
         * 检测sd是否已移除
         */
        if (Environment.MEDIA_REMOVED.equals(sdStatus)) {
            return null;
        }

        return Environment.getExternalStorageDirectory().getAbsolutePath() + SavePath + title + TEMP;
    }

    private String getDir() {
        String sdStatus = Environment.getExternalStorageState();

        /**
         * 检测sd是否已移除
         */
        if (Environment.MEDIA_REMOVED.equals(sdStatus)) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath() + SavePath;
    }

    /**
     * getDir returns null when storage is removed; nothing is saved then.
     */
    private  void saveBitmap(String dir, String fileName, Bitmap bitmap, boolean isDeleteOld) {
        // The directory tree is created when absent, and with isDeleteOld any earlier file is
        // removed first. PNG is lossless, so the quality value 90 has no effect. Errors are
        // printed rather than thrown, so callers cannot tell whether the file was written.
        if (dir == null) return;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        File fileImage = new File(dir, fileName);
        if (isDeleteOld && fileImage.exists()) {
            fileImage.delete();
        }

        if (!fileImage.exists()) {
            try {
                fileImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileImage);
            if (bitmap.compress(
                    Bitmap.CompressFormat.PNG, 90, out)) {
                out.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
