// Stand-in for com.github.stfalcon-studio:StfalconImageViewer (served only by JitPack, not by Maven Central); only the members ImageTool calls.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * A full-screen dialog that shows the image at the start position; a tap moves to the next image
 * and closes the viewer after the last one.
 */
public class StfalconImageViewer<T> {
    private final Builder<T> builder;
    private Dialog dialog;
    private int position;

    private StfalconImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    public void show() {
        if (builder.images.isEmpty()) return;
        position = Math.max(0, Math.min(builder.startPosition, builder.images.size() - 1));
        dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(builder.context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Paging here is by tap, going to the next image and closing after the last, while the
        // library pages between images by swiping.
        imageView.setOnClickListener(v -> {
            if (position + 1 < builder.images.size()) {
                position++;
                builder.imageLoader.loadImage(imageView, builder.images.get(position));
            } else {
                dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null && builder.hideStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        builder.imageLoader.loadImage(imageView, builder.images.get(position));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition;
        private boolean hideStatusBar = true;
        private boolean zooming = true;
        private boolean swipeToDismiss = true;
        private ImageView transitionView;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean value) {
            this.hideStatusBar = value;
            return this;
        }

        /**
         * This stub only stores this value and the next two and never reads them, while the
         * library uses them for pinch zoom, swipe-to-close and an opening animation from the given
         * view.
         */
        public Builder<T> allowZooming(boolean value) {
            this.zooming = value;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean value) {
            this.swipeToDismiss = value;
            return this;
        }

        public Builder<T> withTransitionFrom(ImageView imageView) {
            this.transitionView = imageView;
            return this;
        }

        public StfalconImageViewer<T> build() {
            return new StfalconImageViewer<>(this);
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = build();
            viewer.show();
            return viewer;
        }
    }
}
