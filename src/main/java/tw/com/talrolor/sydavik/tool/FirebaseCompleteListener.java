/*
 * Passes a finished Task, together with a shared ResultCallback, to one of five handlers chosen by
 * an action code fixed at construction.
 */
package tw.com.talrolor.sydavik.tool;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import callback.ResultCallback;

public final class FirebaseCompleteListener implements OnCompleteListener {

    public final int action;

    public final ResultCallback callback;

    public FirebaseCompleteListener(ResultCallback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Codes 0 to 3 select the FirebaseTool handlers in that order. Any other code, including a
        // negative one, goes to RequestTool.onFirebaseTokenComplete.
        switch (this.action) {
            case 0:
                FirebaseTool.onTaskCompleted(this.callback, task);
                return;
            case 1:
                FirebaseTool.onTaskFinished(this.callback, task);
                return;
            case 2:
                FirebaseTool.onTaskDone(this.callback, task);
                return;
            case 3:
                FirebaseTool.onTaskResult(this.callback, task);
                return;
            default:
                RequestTool.onFirebaseTokenComplete(this.callback, task);
                return;
        }
    }
}
