// Stand-in for com.github.dhaval2404:imagepicker (served only by JitPack, not by Maven Central); only the members PhotoTool calls.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImagePicker {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private boolean cameraOnly;
        private long maxSizeKb;
        private boolean crop;
        private int maxWidth;
        private int maxHeight;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder crop() {
            this.crop = true;
            return this;
        }

        public Builder cameraOnly() {
            this.cameraOnly = true;
            return this;
        }

        public Builder galleryOnly() {
            this.cameraOnly = false;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /** Hands over a plain camera-capture or gallery-pick intent; no compression or crop is done here. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent;
            if (cameraOnly) {
                // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the result
                // extras, not a URI in the data, whereas the library's picker activity hands back
                // the saved image's URI.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            }
            onResult.invoke(intent);
        }
    }
}
