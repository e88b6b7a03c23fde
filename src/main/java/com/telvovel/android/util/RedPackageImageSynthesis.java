/*
 * Renders a shareable red-envelope image and saves it as a PNG. The constructor loads the
 * background, the avatar (the saved head photo, or a bundled default when that fails to decode)
 * and the QR image, then makes a blank bitmap the size of the background with a canvas over it.
 * start() then runs the draw steps in a fixed order on that one shared canvas and writes the
 * result to external storage under a name built from the code. getImage looks up such a file by
 * code and returns null when it is absent.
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.telvovel.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RedPackageImageSynthesis implements RedPackageImage {

    private Context context;

    //获取背景图片的id
    private final static int backgroundResId = R.drawable.hongbao_bg;
    //获取二维码图片的id
    private final static int qrResId = R.drawable.hongbao_qr;

    /**
     * SCREENT_DIR, FILE_HEAD and FILE_SUFFIX together give the saved path, for example code "8821"
     * becomes Telvovel/RedEnveScreen/red_code_8821.png under external storage.
     */
    public static final String SCREENT_DIR = "Telvovel" + File.separator + "RedEnveScreen";
    public static final String FILE_HEAD = "red_code_";
    public static final String FILE_SUFFIX = ".png";

    //需要分享结果数据
    private String titleUserName;
    private String miles;
    private String money;
    private String number;
    private String code;
    private String lastTime;

    //背景图片
    private Bitmap bgBitmap;
    //正常头像图片
    Bitmap normalHeaderBitmap;
    //圆角头像图片
    Bitmap circleHeaderBitmap;
    //二维码图片
    Bitmap qrBitmap;

    //背景图片高度和宽度
    int height;
    /**
     * Every layout position is relative to these background sizes or is a fixed dp offset, so the
     * output is always exactly the background's size.
     */
    int width;

    /**
     * One canvas is shared by all the draw methods, so a transform left on it by one step shifts
     * every later step.
     */
    Canvas canvas;
    //最终的合成图片
    Bitmap finalBitmap;


    public RedPackageImageSynthesis(Context context, String titleUserName, String miles, String money, String number, String code, String lastTime) {
        this.context = context;

        this.titleUserName = titleUserName;
        this.money = money;
        this.miles = miles;
        this.number = number;
        this.code = code;
        this.lastTime = lastTime;

        // The background must decode here, because its size and config define finalBitmap and
        // canvas just below.
        bgBitmap = decodeResource(context.getResources(), backgroundResId);
        // A missing or unreadable head photo gives null, which is replaced by the bundled default
        // avatar.
        normalHeaderBitmap = BitmapFactory.decodeFile(PhotoUtil.getHeadPhotoFileRaw().getAbsolutePath());
        if (null == normalHeaderBitmap) {
            normalHeaderBitmap = decodeResource(context.getResources(), R.drawable.user_normasl);
        }
        qrBitmap = decodeResource(context.getResources(), qrResId);

        height = bgBitmap.getHeight();
        width = bgBitmap.getWidth();

        Log.e("GroupImageSynthesis", "width >>>> " + width);
        Log.e("GroupImageSynthesis", "height >>>> " + height);

        //创建新的合成的图片
        finalBitmap = Bitmap.createBitmap(width, height, bgBitmap.getConfig());

        //创建画布
        canvas = new Canvas(finalBitmap);
    }

    /**
     * 根据手机分辨率转换图片,生成Bitmap
     *
     * @param r 访问应用程序的包的资源
     * @param id R文件中相应图片的ID
     * @return 解码后的图片
     */
    private Bitmap decodeResource(Resources r, int id) {
        // openRawResource fills value with the density folder the drawable came from.
        TypedValue value = new TypedValue();
        r.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With the target density equal to the source density, the decoder does not scale the
        // image to the screen, so pixel sizes stay as stored.
        opts.inTargetDensity = value.density; // 得到bitmap最原始的尺寸
        Bitmap result = BitmapFactory.decodeResource(r, id, opts);
        return result;
    }

    /**
     * 图片缩小
     */
    private Bitmap getSmallerBitmap(Bitmap oldBitmap, float scale) {
        Matrix matrix = new Matrix();

        // Scales width and height equally; the createBitmap call applies this matrix to the whole
        // source with filtering.
        matrix.postScale(scale, scale);

        Bitmap newbm = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);

        return newbm;
    }

    /**
     * The order matters: the circular avatar must exist before drawHeaderIcon uses it, the
     * background is painted first so later steps land on top, and drawRule leaves a translation
     * that moves the steps after it. Saving comes last so the file holds every step.
     */
    @Override
    public void start() {

        //首先获取圆形图片
        getCircleHeaderIcon();

        //1.绘制背景
        drawBackground();

        //2.绘制标题
        drawTitle();

        //3.绘制头像(圆形)
        drawHeaderIcon();

        //4.绘制里程
        drawMiles();

        //5.绘制金额
        drawMoney();

        //6.绘制规则
        drawRule();

        //7.绘制领取编号
        drawReceiveCode();

        //8.绘制领取方式
        drawReceiveMethod();

        //9.绘制二维码
        drawQRCode();

        //保存图片到本地
        saveBitmap(finalBitmap);
    }

    @Override
    public void drawBackground() {
        //绘制背景
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        // The save is undone at once, so this pair leaves the canvas state unchanged.
        canvas.save();
        canvas.restore();
    }

    @Override
    public void getCircleHeaderIcon() {
        //圆形头像
        Paint headerPaint = new Paint();


        // On a null avatar the method returns without setting circleHeaderBitmap.
        if (null == normalHeaderBitmap) {
            ToastUtil.getInstance().show("HEADER IS NULL");
            return;
        }

        // ARGB_8888 gives an alpha channel, so the area outside the circle can stay transparent.
        Bitmap target = Bitmap.createBitmap(normalHeaderBitmap.getWidth(), normalHeaderBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        //得到画布
        Canvas headerCanvas = new Canvas(target);

        //得到将要绘制的图片的范围
        Rect src = new Rect(0, 0, normalHeaderBitmap.getWidth(), normalHeaderBitmap.getHeight());
        // Source and destination are the same rectangle, so the avatar is copied without any
        // scaling.
        Rect dst = src;

        headerPaint.setAntiAlias(true);

        //绘制一张背景透明的画布
        headerCanvas.drawARGB(0, 0, 0, 0);
        headerPaint.setColor(0xff424242);

        // The radius is half the width (integer division), so the circle sits in the top-left
        // square of width by width.
        float radius = normalHeaderBitmap.getWidth() / 2;

        // 画圆
        headerCanvas.drawCircle(radius, radius, radius, headerPaint);
        // 设置Xfermode的Mode
        headerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        //用圆形蒙版裁剪头像
        headerCanvas.drawBitmap(normalHeaderBitmap, src, dst, headerPaint);

        // The clipped avatar goes to ShareImageUtils.zoomImage with a size of 180dp in pixels.
        circleHeaderBitmap = ShareImageUtils.zoomImage(target, DensityUtils.dip2px(context, 180));
    }

    @Override
    public void drawTitle() {
        Paint nickaPaint = new Paint();
        nickaPaint.setColor(Color.parseColor("#ffffff"));
        nickaPaint.setTextSize(DensityUtils.sp2px(context, 34));
        nickaPaint.setAntiAlias(true);
        nickaPaint.setTextAlign(Paint.Align.CENTER);
        // With center alignment, x = width / 2 centers the text horizontally; y is the text
        // baseline.
        canvas.drawText("来自" + titleUserName + "的耐动跑步红包", width / 2, DensityUtils.dip2px(context, 80), nickaPaint);
    }

    @Override
    public void drawHeaderIcon() {
        // Shrinks the avatar to 70% before drawing, and the field now holds the smaller copy.
        circleHeaderBitmap = getSmallerBitmap(circleHeaderBitmap, (float) 0.7);
        // Subtracting half the bitmap width from the middle centers the avatar horizontally at
        // 145dp from the top.
        canvas.drawBitmap(circleHeaderBitmap, width / 2 - circleHeaderBitmap.getWidth() / 2, DensityUtils.dip2px(context, 145), null);
    }

    @Override
    public void drawMiles() {
        Paint milesPaint = new Paint();
        milesPaint.setColor(Color.parseColor("#fdd171"));
        milesPaint.setTextSize(DensityUtils.sp2px(context, 34));
        milesPaint.setFakeBoldText(true);
        milesPaint.setAntiAlias(true);
        milesPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("红包里程" + miles + "公里", width / 2, DensityUtils.dip2px(context, 360), milesPaint);
    }

    @Override
    public void drawMoney() {
        String str = money + "";
        Paint moneyNumPaint = new Paint();
        moneyNumPaint.setColor(Color.parseColor("#fdd171"));
        moneyNumPaint.setFakeBoldText(true);
        moneyNumPaint.setAntiAlias(true);
        moneyNumPaint.setTextAlign(Paint.Align.CENTER);

        //金额数字
        moneyNumPaint.setTextSize(DensityUtils.sp2px(context, 80));
        canvas.drawText(str + "", width / 2, DensityUtils.dip2px(context, 500), moneyNumPaint);

        //每人有多少
        int movePx = DensityUtils.dip2px(context, 130);
        // The per-person unit text starts at 130dp right of center and moves another 16dp for each
        // character past three, for example "12345" moves 130 + 2 × 16 = 162dp.
        if (money.length() > 3) {
            int cha = money.length() - 3;
            movePx = movePx + cha * DensityUtils.dip2px(context, 16);
        }
        moneyNumPaint.setTextSize(DensityUtils.sp2px(context, 50));
        canvas.drawText("元/人", width / 2 + movePx, DensityUtils.dip2px(context, 500), moneyNumPaint);

    }

    @Override
    public void drawRule() {
        TextPaint rulePaint = new TextPaint();
        rulePaint.setColor(Color.parseColor("#fdd171"));
        rulePaint.setFakeBoldText(true);
        rulePaint.setAntiAlias(true);
        rulePaint.setTextSize(DensityUtils.sp2px(context, 32));
        canvas.drawText("解冻规则：", DensityUtils.dip2px(context, 80), DensityUtils.dip2px(context, 600), rulePaint);

        // This translate has no matching save and restore, so the origin stays moved by (80dp,
        // 630dp) for drawReceiveCode, drawReceiveMethod and drawQRCode, and their coordinates are
        // relative to it.
        canvas.translate(DensityUtils.dip2px(context, 80), DensityUtils.dip2px(context, 630));
        // The StaticLayout wraps the rule sentence to a width of 650sp in pixels, with 1.2 line
        // spacing.
        StaticLayout layout = new StaticLayout("在耐动APP中开启运动，" + lastTime + "前完成" + miles + "公里，红包" + money + "元自动解冻到金额", rulePaint, DensityUtils.sp2px(context, 650), Layout.Alignment.ALIGN_NORMAL, 1.2F, 0.0F, true);
        rulePaint.setFakeBoldText(false);
        rulePaint.setTextSize(DensityUtils.sp2px(context, 28));
        rulePaint.setColor(Color.parseColor("#f1bc78"));

        // The layout draws at the canvas origin, which is the translated point set above.
        canvas.save();
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void drawReceiveCode() {
        Paint recodePaint = new Paint();
        recodePaint.setColor(Color.parseColor("#fdd171"));
        recodePaint.setFakeBoldText(true);
        recodePaint.setAntiAlias(true);
        recodePaint.setTextSize(DensityUtils.sp2px(context, 32));
        canvas.drawText("领取码：", DensityUtils.dip2px(context, 0), DensityUtils.dip2px(context, 155), recodePaint);

        // Splits the code into pieces with split(""), and each piece is drawn in its own slot,
        // 52dp apart starting at 92dp, so index 0 is at 92dp and index 1 at 144dp.
        String[] numbers = code.split("");
        for (int i = 0; i < numbers.length; i++) {
            canvas.drawText(numbers[i], DensityUtils.dip2px(context, 92 + 52 * i), DensityUtils.dip2px(context, 155), recodePaint);
        }
    }

    @Override
    public void drawReceiveMethod() {
        TextPaint methodPaint = new TextPaint();
        methodPaint.setColor(Color.parseColor("#fdd171"));
        methodPaint.setFakeBoldText(true);
        methodPaint.setAntiAlias(true);
        methodPaint.setTextSize(DensityUtils.sp2px(context, 32));
        // x = 0 here is the translated origin, 80dp from the left edge of the image.
        canvas.drawText("领取方法：", DensityUtils.dip2px(context, 0), DensityUtils.dip2px(context, 230), methodPaint);

        methodPaint.setFakeBoldText(false);
        methodPaint.setTextSize(DensityUtils.sp2px(context, 28));
        canvas.drawText("下载或登录耐动APP", DensityUtils.dip2px(context, 0), DensityUtils.dip2px(context, 300), methodPaint);
        canvas.drawText("在“我的”——“跑步红包”中领取", DensityUtils.dip2px(context, 0), DensityUtils.dip2px(context, 350), methodPaint);
    }

    @Override
    public void drawQRCode() {
        // A scale of 1 gives a same-size copy, so the QR keeps its decoded dimensions.
        qrBitmap = getSmallerBitmap(qrBitmap, 1);

        canvas.drawBitmap(qrBitmap, width / 2 - DensityUtils.dip2px(context, 80) - qrBitmap.getWidth() / 2, DensityUtils.dip2px(context, 400), null);

        TextPaint qrTip = new TextPaint();
        qrTip.setColor(Color.parseColor("#751922"));
        qrTip.setFakeBoldText(true);
        qrTip.setAntiAlias(true);
        qrTip.setTextSize(DensityUtils.sp2px(context, 22));
        qrTip.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("长按或扫一扫下载APP，各应用商店均可下载", width / 2 - DensityUtils.dip2px(context, 80), DensityUtils.dip2px(context, 630), qrTip);

    }

    /**
     * 保存截图
     *
     */
    private void saveBitmap(Bitmap b) {
        Log.e("ScreenShot", "savePic");
        File externalPath = Environment.getExternalStorageDirectory();
        // mkdirs creates any missing parent folders.
        File screenFileDir = new File(externalPath + File.separator + SCREENT_DIR);
        if (!screenFileDir.exists()) {
            screenFileDir.mkdirs();
        }

        // The file name depends only on the code, so saving the same code again writes over the
        // earlier file.
        File screenFile = new File(screenFileDir.getPath() + File.separator + FILE_HEAD + code + FILE_SUFFIX);
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(screenFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The folder is built from ScreenShot.SCREENT_DIR rather than this class's constant, and the
     * name follows the red_code_<code>.png pattern. The result is null if there is no such file.
     */
    public static File getImage(String code){
        File externalPath = Environment.getExternalStorageDirectory();
        File screenFileDir = new File(externalPath + File.separator + ScreenShot.SCREENT_DIR);
        File screenFile = new File(screenFileDir.getPath() + File.separator + FILE_HEAD + code + FILE_SUFFIX);
        if (screenFile.exists()) {
            return screenFile;
        }
        return null;
    }
}
