/*
 * Shows a group's share card: the group name, a four-digit code split across four text views, up
 * to ten member avatars, and a QR code for a share link built from the code. initView reads the
 * extras set by start() and pads the code. It then fills default avatars before loading member
 * icons over them, and builds the QR bitmap on a worker thread. An event with code 303 triggers a
 * delayed screenshot through ScreenShotAnimation, and its finish callback closes the activity. The
 * overlay-permission result loops back into the settings screen until drawing over other apps is
 * allowed.
 */
package com.telvovel.android.ui.activity.group;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.QRCodeUtils;
import com.telvovel.android.util.ScreenShotAnimation;
import com.telvovel.android.util.ScreenShotListener;
import com.telvovel.android.util.StatusBarTool;
import com.telvovel.android.util.acp.AspListener;
import com.telvovel.android.util.acp.AspUtils;

import java.util.ArrayList;

public class GroupShareActivity extends SimpleBaseActivity implements AspListener{
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.code_1)
    TextView code1;
    @BindView(R.id.code_2)
    TextView code2;
    @BindView(R.id.code_3)
    TextView code3;
    @BindView(R.id.code_4)
    TextView code4;
    private String[] codes;
    private ImageView[] headerViews=new ImageView[10];
    private static final int[] headerViewsId={R.id.avater1,R.id.avater2,R.id.avater3,R.id.avater4,R.id.avater5,R.id.avater6,R.id.avater7,R.id.avater8,R.id.avater9,R.id.avater10};
    @BindView(R.id.rqcode_imageview)
    ImageView rqcodeImageview;
    ScreenShotAnimation screenShotAnimation;
    @BindView(R.id.title)
    TextView title;
    private String code="5481";
    private int runnerNumber=0;
    private String name="";
    private ArrayList<String> iconList;

    /**
     * code and iconList must not be null, since initView dereferences both.
     */
    public static void start(Context context,String code,int runnerNumber,String name,ArrayList<String> iconList) {
        Intent intent=new Intent(context,GroupShareActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("runnerNumber",runnerNumber);
        intent.putExtra("name",name);
        intent.putStringArrayListExtra("iconList",iconList);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_share;
    }

    @Override
    protected void initView() {
        GroupDetailActivity.isShouldRefresh=true;
        StatusBarTool.transparent(this);
        Bundle extras = getIntent().getExtras();
        code=extras.getString("code");
        int length = code.length();
        // length is read once before the loop, so the loop runs 4 - length times: "7" becomes
        // "0007", while a code of four or more characters is left as it is.
        for (int i=0;i<4-length;i++){
            code="0"+code;
        }
        runnerNumber=extras.getInt("runnerNumber");
        name=extras.getString("name");
        iconList = extras.getStringArrayList("iconList");
        title.setText(name+"\n召集令");
        // Splitting on "" gives one digit per element, read from index 0 to 3. This relies on the
        // code having at least four characters.
        codes=code.split("");
        code1.setText(codes[0]);
        code2.setText(codes[1]);
        code3.setText(codes[2]);
        code4.setText(codes[3]);
        // initAvaterView must run before setAvaters, since it fills the headerViews and defResIds
        // that setAvaters reads.
        initAvaterView();
        setAvaters();
        createRQCode();
        AspUtils.checkprimissio(this,this);
        screenShotAnimation =new ScreenShotAnimation(this);
        screenShotAnimation.setScreenShotListener(new ScreenShotListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });

    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        if(eventAction.eventCode==303){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    screenShotAnimation.takeScreenshot(GroupShareActivity.this,"group_"+code);
                }
            },500);

        }
    }

    private void createRQCode() {

        // Math.random() * 99 + 1, truncated to int, gives a value from 1 to 99, which is appended
        // to the link as the d parameter.
        int random= (int) (Math.random()*(99-1+1)+1);
        final String url = "http://share.example/d/" +code+"?type=0&d="+random;
        // The QR bitmap is built off the main thread and set on the image view through
        // runOnUiThread; a null result leaves the view unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = QRCodeUtils.create(GroupShareActivity.this,url, R.mipmap.ic_launcher);
                if(bitmap!=null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rqcodeImageview.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();



    }
    private void initAvaterView(){
        for (int i=0;i<10;i++){
            headerViews[i]=(ImageView)findViewById(headerViewsId[i]);
            int randomValue = getValues();
            // The default picture is looked up by name as share_user plus the drawn number, and
            // its id is kept in defResIds for setAvaters.
            defResIds[i] = getResources().getIdentifier("share_user"+randomValue, "drawable", getPackageName());
            headerViews[i].setImageResource(defResIds[i]);
        }
    }

    private void setAvaters() {
        DrawableUtils.reset();
        // Icons load in order, one per avatar view, capped at ten, and each call gets the capped
        // count and that slot's default drawable: 14 icons fill all ten views with count 10, while
        // 3 icons fill the first three and leave the rest on their defaults.
        int size = iconList.size();
        for (int i=0;i<size;i++){
            if(i<10){
                DrawableUtils.loadImage2GroupShare(this,headerViews[i],iconList.get(i),size<10?size:10,defResIds[i]);
            }else {
                break;
            }
        }

    }
    int[] defResIds=new int[10];

    ArrayList<Integer> values=new ArrayList<>();
    // Picks a random avatar number from 1 to 39 that has not been used yet
    private int getValues(){
        int random= (int) (Math.random()*(39-1+1)+1);
        // A repeat draws again by recursion; values keeps every number drawn for this activity, so
        // the ten avatars get ten different numbers out of the 39.
        if(values.contains(random)){
            return getValues();
        }
        values.add(random);
        return random;

    }

    @Override
    public void onBackPressed() {
        // Back navigation is intentionally disabled on this screen
    }


    private void requestAlertWindowPermission() {
        // Opens the system setting for drawing over other apps for this package; the result comes
        // back to onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // While overlay permission is still missing, the settings screen is opened again, so this
        // repeats until permission is granted; Settings.canDrawOverlays needs API 23, hence the
        // TargetApi annotation.
        if (requestCode == REQUEST_CODE) {
            if (Settings.canDrawOverlays(this)) {
                onto();
                return;
            }
            requestAlertWindowPermission();
        }
    }

    @Override
    public void onto() {

    }


}
