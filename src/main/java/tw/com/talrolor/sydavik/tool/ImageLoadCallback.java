/*
 * Binds an image view to an image viewer in one of two modes chosen by an action code, passing the
 * b0_2 host along.
 */
package tw.com.talrolor.sydavik.tool;

import android.widget.ImageView;

import androidx.fragment.app.b0_2;

import image.ImageBinder;

public final class ImageLoadCallback implements ImageBinder {

    public final int action;

    public final b0_2 host;

    public ImageLoadCallback(b0_2 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // image.ImageBinder
    public final void bindImage(ImageView imageView, Object obj) {
        switch (this.action) {
            case 0:
                // The object is cast to String, so any other type throws ClassCastException.
                // Action 0 uses the inline viewer and every other value uses the direct one.
                ImageTool.showImageViewerInline(this.host, imageView, (String) obj);
                return;
            default:
                ImageTool.showImageViewerDirect(this.host, imageView, (String) obj);
                return;
        }
    }
}
