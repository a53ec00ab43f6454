/*
 * Provides an image view that holds a width value for a QR code image. All constructors chain to
 * the three-argument one, which calls init once. If no width has been set yet, init fills it from
 * a dimension resource.
 */
package com.yunos.tv.edu.bundle.other.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yunos.tv.edu.base.log.Logger;
import com.yunos.tv.edu.bundle.other.AppResourceIds;
import com.yunos.tv.edu.business.image.KImageView;

public class YoukuQrcodeImage extends KImageView {

    private int mWidth;

    public YoukuQrcodeImage(Context context) {
        this(context, null);
    }

    public YoukuQrcodeImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoukuQrcodeImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Logger.d("YoukuQrcodeImage", "init YoukuQrcodeImage");
        // init runs during construction, while mWidth still holds its default of 0, so the
        // resource dimension is read. getDimension returns pixels as a float, and the cast drops
        // the fractional part.
        if (mWidth == 0) {
            mWidth = (int) getResources().getDimension(AppResourceIds.DimenIds.child_qr_dp_388);
        }
        setQrcodeViewWidth(mWidth);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setQrcodeViewWidth(int width) {
        // Only stores the value in mWidth.
        mWidth = width;
    }
}
