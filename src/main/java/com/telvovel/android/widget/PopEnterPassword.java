/*
 * Wraps a full-screen PopupWindow that holds a password field. showAtLocation shows the popup and
 * opens the soft keyboard. Tapping the shade or cancel dismisses it, and OK runs check against the
 * password given at construction. A match hides the keyboard, dismisses the popup and calls
 * onCorrect. Anything else shows a toast, clears the field and calls onError while the popup stays
 * open.
 */
package com.telvovel.android.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.telvovel.android.R;
import com.telvovel.android.util.InputMethodUtils;
import com.telvovel.android.util.ToastUtil;

/**
 * 私密团跑的密码输入框：从底部弹出，输入正确才关闭并回调 onCorrect。
 * 只提供 showAtLocation(View, ...)，调用方传 findViewById 的结果时不会与 PopupWindow 的其他重载混淆。
 */
public class PopEnterPassword {

    public interface PasswordCheckListener {
        void onCorrect();

        void onError();
    }

    private final Activity mActivity;
    private final String mPassword;
    private final PopupWindow mPopup;
    private final EditText mEditText;
    private PasswordCheckListener mListener;

    public PopEnterPassword(Activity activity, String password) {
        mActivity = activity;
        mPassword = password;
        View content = View.inflate(activity, R.layout.pop_enter_password, null);
        mEditText = (EditText) content.findViewById(R.id.pop_password_edit);
        // The final true makes the window focusable, which lets the EditText take keyboard input.
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Fully transparent background; everything visible comes from the inflated layout.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setAnimationStyle(R.style.PopBottomToTop);

        content.findViewById(R.id.pop_password_shade).setOnClickListener(v -> mPopup.dismiss());
        content.findViewById(R.id.pop_password_cancel).setOnClickListener(v -> mPopup.dismiss());
        content.findViewById(R.id.pop_password_ok).setOnClickListener(v -> check());
    }

    public void setPasswordCheckListener(PasswordCheckListener listener) {
        mListener = listener;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopup.showAtLocation(parent, gravity, x, y);
        InputMethodUtils.show(mActivity, mEditText);
    }

    private void check() {
        // Surrounding whitespace is trimmed before comparing, so an expected password with leading
        // or trailing spaces can never match.
        String input = mEditText.getText().toString().trim();
        if (input.equals(mPassword)) {
            InputMethodUtils.hide(mActivity, mEditText);
            mPopup.dismiss();
            if (mListener != null) {
                mListener.onCorrect();
            }
        } else {
            ToastUtil.getInstance().show(input.isEmpty() ? "请输入密码" : "密码错误");
            mEditText.setText("");
            if (mListener != null) {
                mListener.onError();
            }
        }
    }
}
