package com.yunos.tv.edu.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yunos.tv.edu.TaskExecutor;
import com.yunos.tv.edu.base.log.Logger;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads pictures as bitmaps off the main thread and hands them over on the main thread, each in
 * a reference that its holder closes when the picture is no longer shown.
 */
public class BitmapLoaderUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A loaded bitmap; closing it frees the bitmap. */
    public static class CloseableBitmapRef {
        /**
         * Null once the reference is closed.
         */
        private Bitmap bitmap;

        CloseableBitmapRef(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Synchronized, with the null check, so a second close does nothing.
         */
        synchronized void close() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    /** Told on the main thread how a load ended. */
    public interface BitmapLoadCallback {
        void onSuccess(Uri uri, CloseableBitmapRef closeableBitmap);

        void onFailure(Uri uri);

        void onCancel(Uri uri);
    }

    public static void loadBitmap(String url, BitmapLoadCallback callback) {
        loadBitmap(url, 0, 0, callback);
    }

    /** Loads the picture, decoded at no less than half the given size when one is given. */
    static void loadBitmap(final String url, final int width, final int height, final BitmapLoadCallback callback) {
        // A null address still gives the callback a non-null Uri; the load itself then fails.
        final Uri uri = Uri.parse(url == null ? "" : url);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With no size given, the picture is decoded at full size.
                    if (width > 0 && height > 0) {
                        // The first pass reads only the bounds, with no pixels. The stream is
                        // opened twice, so the picture is fetched twice.
                        options.inJustDecodeBounds = true;
                        decode(url, options);
                        options.inJustDecodeBounds = false;
                        options.inSampleSize = 1;
                        // The sample size doubles only while the halved picture still covers the
                        // asked size on both sides. For example, 1920x1080 for 400x300 gives 2,
                        // since 480x270 is too short. If the bounds could not be read, it stays 1.
                        while (options.outWidth / (options.inSampleSize * 2) >= width
                                && options.outHeight / (options.inSampleSize * 2) >= height) {
                            options.inSampleSize *= 2;
                        }
                    }
                    bitmap = decode(url, options);
                } catch (Exception e) {
                    Logger.w("BitmapLoaderUtil", "load " + url + ": " + e);
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Callbacks come on the main thread. The receiver owns the reference and
                        // closes it when done.
                        if (result != null) {
                            callback.onSuccess(uri, new CloseableBitmapRef(result));
                        } else {
                            callback.onFailure(uri);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String url, BitmapFactory.Options options) throws Exception {
        InputStream in = new URL(url).openStream();
        // The stream is closed even when decoding throws.
        try {
            // Returns null for data that cannot be decoded, which the caller reports as a failure.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** Closes the reference; nothing happens for null or one already closed. */
    public static void closeBitmapSafely(CloseableBitmapRef ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
