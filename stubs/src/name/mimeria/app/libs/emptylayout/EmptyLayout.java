// Stand-in for the EmptyLayout library: only the members this app calls.
package name.mimeria.app.libs.emptylayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Cover over a screen's content showing loading, empty or error (with a retry button); hidden
 * until one of the show calls.
 */
public class EmptyLayout extends FrameLayout {
    private final ImageView mImage;
    private final ProgressBar mProgress;
    private final TextView mMessage;
    private final Button mErrorButton;
    private String mEmptyMessage = "暂无数据";

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFFFFF);
        // Touches stop here instead of reaching the covered content.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        mImage = new ImageView(context);
        box.addView(mImage);
        mProgress = new ProgressBar(context);
        mProgress.setId(R.id.imageViewLoading);
        box.addView(mProgress);
        mMessage = new TextView(context);
        mMessage.setId(R.id.textViewMessage);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        mMessage.setPadding(0, pad, 0, pad);
        box.addView(mMessage);
        mErrorButton = new Button(context);
        mErrorButton.setId(R.id.buttonError);
        mErrorButton.setText("重试");
        box.addView(mErrorButton);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setEmptyDrawable(int resId) {
        mImage.setImageResource(resId);
    }

    public void setEmptyMessage(String message) {
        mEmptyMessage = message;
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mErrorButton.setOnClickListener(listener);
    }

    public void showLoading() {
        show(mProgress, "加载中...");
    }

    public void showEmpty() {
        show(mImage, mEmptyMessage);
    }

    public void showError() {
        show(mErrorButton, "加载失败，请检查网络");
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Shows the message with the one view that goes with the state. */
    private void show(View stateView, String message) {
        mImage.setVisibility(stateView == mImage ? VISIBLE : GONE);
        mProgress.setVisibility(stateView == mProgress ? VISIBLE : GONE);
        mErrorButton.setVisibility(stateView == mErrorButton ? VISIBLE : GONE);
        mMessage.setText(message);
        setVisibility(VISIBLE);
    }
}
