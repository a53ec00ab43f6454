/*
 * Shows a picture fetched from a URL: setImageUrl records the latest address, hands the download
 * and decode to TaskExecutor, then posts the result back to the main thread. A result is applied
 * only if its address is still the view's current one, so a reused card does not show an old
 * picture; the listener then hears success or failure with the picture's size.
 */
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

    /**
     * A handler on the main looper, shared by every instance, so results touch the view only on
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private OnLoadFinishedListener onLoadFinishedListener;

    /** Told when a picture of {@link #setImageUrl} has loaded or failed. */
    public interface OnLoadFinishedListener {
        void onLoadFinished(boolean success, ImageInfo info);
    }

    /** The loaded picture's address and size. */
    public static class ImageInfo {
        public final String url;
        public final int width;
        public final int height;

        ImageInfo(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    public KImageView(Context context) {
        super(context);
    }

    public KImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadFinishedListener(OnLoadFinishedListener listener) {
        this.onLoadFinishedListener = listener;
    }

    /**
     * Loads the picture; a later call wins over an earlier one still loading.
     */
    public void setImageUrl(final String url) {
        // Set before the empty check so that an empty address also voids any load still running:
        // that load's result no longer matches and is dropped.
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
                    // Any exception here is logged and leaves bitmap null, which is then reported
                    // as a failed load.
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
                        // Drops the result when a later setImageUrl changed the address, e.g. a
                        // recycled card now bound to another program; the listener is not told
                        // either.
                        if (!url.equals(KImageView.this.url)) {
                            return;
                        }
                        if (result != null) {
                            setImageBitmap(result);
                        }
                        if (onLoadFinishedListener != null) {
                            onLoadFinishedListener.onLoadFinished(result != null, result == null ? null
                                    : new ImageInfo(url, result.getWidth(), result.getHeight()));
                        }
                    }
                });
            }
        });
    }
}
