package com.yunos.tv.edu.imageloader;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.yunos.tv.edu.bundle.other.R;

/**
 * Shows pictures from URLs in views: the view's picture with its scale type and requested
 * size, or the view's background.
 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager instance() {
        return INSTANCE;
    }

    /** Scales the view's picture the given way. */
    public void setScaleType(ImageView view, ScalingUtils.ScaleType type) {
        // Types not matched below, and a null type, fall back to FIT_CENTER.
        ImageView.ScaleType scale = ImageView.ScaleType.FIT_CENTER;
        if (type == ScalingUtils.ScaleType.FIT_XY) {
            scale = ImageView.ScaleType.FIT_XY;
        } else if (type == ScalingUtils.ScaleType.CENTER_CROP) {
            scale = ImageView.ScaleType.CENTER_CROP;
        } else if (type == ScalingUtils.ScaleType.CENTER_INSIDE) {
            scale = ImageView.ScaleType.CENTER_INSIDE;
        } else if (type == ScalingUtils.ScaleType.CENTER) {
            scale = ImageView.ScaleType.CENTER;
        }
        view.setScaleType(scale);
    }

    /** Whether the picture may be decoded smaller, down to the size given by setSize. */
    public void setTransformEnabled(ImageView view, boolean enabled) {
        view.setTag(R.id.image_loader_transform, enabled);
    }

    /** The size the picture is shown at, in pixels. */
    public void setSize(ImageView view, int width, int height) {
        view.setTag(R.id.image_loader_size, new int[] {width, height});
    }

    /** Loads the picture into the view; a later load of the view wins over an earlier one. */
    public void loadImage(final ImageView view, final String url) {
        // The URL tag is set before loading, so the callback of an earlier load of this view finds
        // a different URL and shows nothing.
        view.setTag(R.id.image_loader_url, url);
        int[] size = (int[]) view.getTag(R.id.image_loader_size);
        // Decoding smaller needs both the transform flag set to true and a size from setSize;
        // otherwise 0 by 0 is passed.
        boolean resize = Boolean.TRUE.equals(view.getTag(R.id.image_loader_transform)) && size != null;
        BitmapLoaderUtil.loadBitmap(url, resize ? size[0] : 0, resize ? size[1] : 0, new Shown(view, url) {
            @Override
            void show(BitmapLoaderUtil.CloseableBitmapRef ref) {
                view.setImageBitmap(ref.getBitmap());
            }
        });
    }

    /** Loads the picture as the view's background. */
    public void displayBackground(final View view, final String url) {
        // loadImage uses the same URL tag, so on one view either call makes the other's pending
        // load show nothing.
        view.setTag(R.id.image_loader_url, url);
        BitmapLoaderUtil.loadBitmap(url, new Shown(view, url) {
            @Override
            void show(BitmapLoaderUtil.CloseableBitmapRef ref) {
                // The view's resources give the drawable the screen density.
                view.setBackground(new BitmapDrawable(view.getResources(), ref.getBitmap()));
            }
        });
    }

    /** Shows a loaded picture if it is still the view's latest. */
    private abstract static class Shown implements BitmapLoaderUtil.BitmapLoadCallback {
        private final View view;
        private final String url;

        Shown(View view, String url) {
            this.view = view;
            this.url = url;
        }

        abstract void show(BitmapLoaderUtil.CloseableBitmapRef ref);

        @Override
        public void onSuccess(Uri uri, BitmapLoaderUtil.CloseableBitmapRef ref) {
            // Only the view's latest URL is shown, and a null URL is never shown. Failure and
            // cancel leave the view as it was.
            if (url != null && url.equals(view.getTag(R.id.image_loader_url))) {
                show(ref);
            }
        }

        @Override
        public void onFailure(Uri uri) {
        }

        @Override
        public void onCancel(Uri uri) {
        }
    }
}
