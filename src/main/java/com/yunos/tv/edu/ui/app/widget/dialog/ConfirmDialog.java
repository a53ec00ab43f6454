package com.yunos.tv.edu.ui.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title and a row of buttons; a button click tells its listener (which button,
 * DialogInterface.BUTTON_*) or, without a listener, dismisses the dialog. The first button has
 * the focus when the dialog shows.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleView;
    private final LinearLayout buttonBar;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView; the window rejects feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 24 dp in pixels, truncated: density 1.5 gives 36.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Unit is sp.
        titleView.setTextSize(22);
        buttonBar = new LinearLayout(context);
        buttonBar.setGravity(Gravity.CENTER);
        buttonBar.setPadding(0, pad, 0, 0);
        content.addView(titleView);
        content.addView(buttonBar);
        setContentView(content);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The window has no title, so the title goes to this dialog's own text view.
        titleView.setText(title);
    }

    /** Adds a button with text and an optional icon left of it. */
    public void addButton(final int which, CharSequence text, Drawable icon, final DialogInterface.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the dialog stays open; the listener closes it if needed.
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this, which);
                } else {
                    dismiss();
                }
            }
        });
        buttonBar.addView(button);
    }

    @Override
    public void show() {
        super.show();
        // After super.show, so the buttons are in a shown window. With no buttons nothing gets the
        // focus; buttons added later do not take it.
        if (buttonBar.getChildCount() > 0) {
            buttonBar.getChildAt(0).requestFocus();
        }
    }
}
