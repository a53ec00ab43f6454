/*
 * Capsule that shows the logged-in user's avatar and nickname, or a default text when nobody is
 * logged in. Every constructor sets the scale and focus animation frame counts from DeviceUtil.
 * onFinishInflate fills the content once the child views exist, and ChileMemberHeaderLinearlayout
 * calls updateAccountInfo again on each data bind.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yunos.tv.edu.base.info.UserInfo;
import com.yunos.tv.edu.ui.app.widget.CapsuleLinearLayout;
import com.yunos.tv.edu.ui.app.widget.style.inflater.InflaterStyle;
import com.yunos.tv.edu.DeviceUtil;
import com.yunos.tv.edu.bundle.other.R;
import com.yunos.tv.edu.business.image.KImageView;

public class ChildMemberCapsuleLinearLayout extends CapsuleLinearLayout {
    private String TAG = "CapsuleLinearLayout";
    Rect mManualPadding = new Rect();

    public Rect getManualPadding() {
        return null;
    }

    public Rect getClipFocusRect() {
        return null;
    }

    public boolean isScale() {
        return true;
    }

    public boolean canDeep() {
        return false;
    }


    public ChildMemberCapsuleLinearLayout(Context context) {
        super(context);
        init(context,null,0);
    }

    public ChildMemberCapsuleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public ChildMemberCapsuleLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs,defStyle);
    }

    public ChildMemberCapsuleLinearLayout(Context context, AttributeSet attrs, InflaterStyle childStyle) {
        super(context, attrs, childStyle);
        init(context,null,0);
    }

    public ChildMemberCapsuleLinearLayout(Context context, AttributeSet attrs,
            InflaterStyle childStyle, boolean create) {
        super(context, attrs, childStyle, create);
        init(context,null,0);
    }

    /**
     * Sets how many frames the scale and focus animations take, using the device-wide values in
     * DeviceUtil.
     */
    private void init(Context cx ,AttributeSet attrs, int defStyle){
        getParams().getScaleParams().setFrameCount(DeviceUtil.scale_frame_count);
        getParams().getFocusParams().setFrameCount(DeviceUtil.focus_frame_count);
    }
    /**
     * Child views exist only after inflation, so this is the earliest point where
     * updateAccountInfo can find the icon and text views.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        updateAccountInfo();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    /**
     * Requires the icon and text children in the layout. When logged out the icon is set to GONE
     * rather than emptied, so it takes no space beside the text.
     */
    public void updateAccountInfo() {
        Log.v(TAG, "updateAccountInfo");
        ImageView icon = (ImageView) findViewById(R.id.child_member_capsule_icon);
        TextView text = (TextView) findViewById(R.id.child_member_capsule_text);
        if (UserInfo.getInstance().isLogin()) {
            icon.setVisibility(View.VISIBLE);
            loadFromNet(UserInfo.getInstance().getAvatar(), icon);
            text.setText(UserInfo.getInstance().getNickName());
        } else {
            icon.setVisibility(View.GONE);
            text.setText(getContext().getString(R.string.child_member_default_text));
        }
        // 内容变化后宽度可能变化，需要强制重新测量
        mForceRequestLayout = true;
        forceRequestLayout();
    }

    /**
     * The cast requires the icon view to be a KImageView, which loads the image from the URL; any
     * other ImageView type throws ClassCastException.
     */
    private void loadFromNet(String url, ImageView img) {
        ((KImageView) img).setImageUrl(url);
    }
}
