package com.yunos.tv.edu.business.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yunos.tv.edu.TaskExecutor;
import com.yunos.tv.edu.base.log.Logger;

import java.io.InputStream;
import java.net.URL;

/**
 * An ImageView that loads its picture from a URL off the main thread.
 */
public class KImageView extends ImageView {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;

    public KImageView(Context context) {
        super(context);
    }

    public KImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getImageUrl() {
        return url;
    }

    /**
     * Loads the picture; a later call wins over an earlier one still loading.
     */
    public void setImageUrl(final String url) {
        this.url = url;
        if (url == null || url.length() == 0) {
            setImageDrawable(null);
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    Logger.w("KImageView", "load " + url + ": " + e);
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(KImageView.this.url) && result != null) {
                            setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }
}
