/*
 * Fills three callback roles with one pair of untyped fields whose meaning depends on which
 * interface method is called. Callers must therefore build it with the pair that this method casts
 * to.
 */
package tw.com.talrolor.sydavik.tool;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.b0_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import app.dispatch.MultiRoleHandler;

import callback.DialogConsumer;

import image.ImageBinder;

import review.ReviewService;

public final class ToolCallback implements OnCompleteListener, OnFailureListener, ImageBinder {

    public final Object first;

    public final Object second;

    public ToolCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // image.ImageBinder
    public void bindImage(ImageView imageView, Object obj) {
        // For images, first must be the b0_2 host and second the MaskType.
        ImageTool.MaskType maskType = (ImageTool.MaskType) this.second;
        String str = (String) obj;
        b0_2 host = (b0_2) this.first;
        ImageTool.showImageViewerWithMaskDelegate(host, maskType, imageView, str);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // For review tasks, first must be a ReviewService that is also a MultiRoleHandler, and
        // second must be the Activity.
        Activity activity = (Activity) this.second;
        MultiRoleHandler multiRoleHandler = (MultiRoleHandler) ((ReviewService) this.first);
        AppReviewTool.onReviewInfoReceived(multiRoleHandler, activity, task);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // For failures, first must be a String and second the DialogConsumer; a wrong pair throws
        // ClassCastException only when the callback fires.
        String str = (String) this.first;
        FirebaseTool.onTaskFailed(str, (DialogConsumer) this.second, exc);
    }
}
