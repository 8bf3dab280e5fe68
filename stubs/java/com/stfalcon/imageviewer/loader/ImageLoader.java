// Stand-in for com.github.stfalcon-studio:StfalconImageViewer (served only by JitPack, not by Maven Central); only the members ImageTool calls.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
