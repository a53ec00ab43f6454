package com.yunos.tv.edu.ui.app.widget.dialog;

import android.content.Context;

/**
 * The "no network" dialog. At most one shows at a time; {@link #dismissIfShowing()} closes it,
 * e.g. when the network is back.
 */
public class NetworkDialog extends ConfirmDialog {
    private static NetworkDialog showing;

    public NetworkDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // Closes any other shown one first; showing the same dialog again closes and reopens it.
        dismissIfShowing();
        showing = this;
        super.show();
    }

    @Override
    public void dismiss() {
        // Dismissing an older dialog keeps the current one remembered.
        if (showing == this) {
            showing = null;
        }
        super.dismiss();
    }

    public static void dismissIfShowing() {
        if (showing != null && showing.isShowing()) {
            showing.dismiss();
        }
        showing = null;
    }
}
