/*
 * Shows a key's centre label with up to four letters around it inside a popup and reports the text
 * the user picks. show stores the popup, key config and listener, fills the five labels, then
 * focuses the centre. Clicking any label, or moving focus onto a side label, passes its text to
 * the listener; 200 ms later the handler refocuses the centre and dismisses the popup. Back or
 * Escape on key-up dismisses at once, and touch actions other than down and up are swallowed.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.bundle.other.activity.ChildSearchActivity;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;

/**
 * 展示拼音输入法的控制UI
 *
 */
public class ImeExpandView extends FrameLayout {
    /**
     * Called for clicks on any label and for focus landing on a side label, so one popup can
     * report more than once.
     */
    public interface OnTextSelectedListener {
        void onTextSelected(String key);
    }

    public TextView bottomText;
    public TextView centerText;
    public TextView leftText;
    public TextView rightText;
    public TextView topText;
    private final String TAG = "ImeExpandView";
    private PopupWindow popupWindow;
    private ChildSearchActivity.KeyConfig keyConfig;
    private OnTextSelectedListener textSelectedListener;

    /**
     * Every message, whatever its content, refocuses the centre label and closes the popup; the
     * centre has no focus listener, so this refocus reports nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            centerText.requestFocus();
            dismissPopup();
        }
    };

    public ImeExpandView(Context context) {
        super(context);

    }

    public ImeExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImeExpandView(Context context, AttributeSet attrs, InflaterStyle style) {
        super(context, attrs);
    }

    public ImeExpandView(Context context, AttributeSet attrs, InflaterStyle style, boolean enableAnti) {
        super(context, attrs);
    }

    /**
     * Each call queues its own message; repeated dismissals are harmless because dismissPopup
     * clears popupWindow.
     */
    private void scheduleDismiss() {
        mHandler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * A null key blanks the label and makes it unfocusable, so D-pad navigation cannot land on an
     * empty slot and report an empty string.
     */
    private void bindText(TextView textView, String key) {
        if (textView != null) {
            if (key != null) {
                textView.setText(key);
                textView.setFocusable(true);
                textView.setFocusableInTouchMode(true);
            } else {
                textView.setText("");
                textView.setFocusable(false);
                textView.setFocusableInTouchMode(false);
            }
        }
    }

    private void setBottom(String key) {
        bindText(bottomText, key);
    }

    private void setCenter(String key) {
        bindText(centerText, key);
    }

    private void setLeft(String key) {
        bindText(leftText, key);
    }

    private void setRight(String key) {
        bindText(rightText, key);
    }

    private void setTop(String key) {
        bindText(topText, key);
    }

    /**
     * 关闭弹窗
     */
    void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field makes later calls do nothing until show supplies another popup.
            popupWindow = null;
        }
    }

    /**
     * 正常的分发key事件，逻辑
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up is checked, so the Back or Escape key-down still reaches children; the
        // key-up is consumed even when no popup is open.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dismissPopup();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 截获分发链路上的手势事件，逻辑
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only down and up reach the children; moves, cancels and other actions are reported
        // handled and dropped.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_UP:
                return super.dispatchTouchEvent(event);
            default:
                return true;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must hold all five ids as TextViews, because the listener setup below calls
        // each one directly.
        centerText = (TextView) findViewById(AppResourceIds.ViewIds.ime_py_center);
        leftText = (TextView) findViewById(AppResourceIds.ViewIds.ime_py_left);
        topText = (TextView) findViewById(AppResourceIds.ViewIds.ime_py_top);
        rightText = (TextView) findViewById(AppResourceIds.ViewIds.ime_py_right);
        bottomText = (TextView) findViewById(AppResourceIds.ViewIds.ime_py_bottom);

        OnClickListener clickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v instanceof TextView) {
                    String letter = ((TextView) v).getText().toString();

                    // textSelectedListener is set only in show, so show must have run before any
                    // click or focus event.
                    textSelectedListener.onTextSelected(letter);
                    scheduleDismiss();
                }
            }
        };

        centerText.setOnClickListener(clickListener);
        leftText.setOnClickListener(clickListener);
        rightText.setOnClickListener(clickListener);
        topText.setOnClickListener(clickListener);
        bottomText.setOnClickListener(clickListener);
        // The centre label gets no focus listener, so focusing it from show or the handler reports
        // nothing; only side labels report on focus.
        leftText.setOnFocusChangeListener(mTextViewOnFocusChangeListener);
        topText.setOnFocusChangeListener(mTextViewOnFocusChangeListener);
        rightText.setOnFocusChangeListener(mTextViewOnFocusChangeListener);
        bottomText.setOnFocusChangeListener(mTextViewOnFocusChangeListener);
        Logger.d(TAG, "onFinishInflate");

    }

    View.OnFocusChangeListener mTextViewOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Logger.d(TAG, "mTextViewOnFocusChangeListener.onFocusChange  " + hasFocus);
            if (hasFocus && v instanceof TextView) {
                String letter = ((TextView) v).getText().toString();
                textSelectedListener.onTextSelected(letter);
                scheduleDismiss();
            }
        }
    };

    /**
     * 获取对象点击显示UI
     */
    public void show(PopupWindow popupWindow, ChildSearchActivity.KeyConfig keyConfig,
                     OnTextSelectedListener listener) {
        this.popupWindow = popupWindow;
        this.textSelectedListener = listener;
        this.keyConfig = keyConfig;
        // keyConfig maps letter1 to letter4 onto left, top, right and bottom, and keyLabel onto
        // the centre.
        setTop(keyConfig.letter2);
        setLeft(keyConfig.letter1);
        setCenter(keyConfig.keyLabel);
        setRight(keyConfig.letter3);
        setBottom(keyConfig.letter4);
        centerText.requestFocus();
    }
}
