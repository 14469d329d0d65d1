package app.runner;

import android.database.Cursor;
import android.hardware.camera2.TotalCaptureResult;
import android.view.View;
import android.view.ViewParent;

import auth.TokenResult;

import behavior.SettleRunnable;

import camera.CaptureSession;
import camera.StringFormat;

import cameraimpl.Matcher;

import com.google.android.gms.internal.ads.TM;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;

import concurrent.Completer;
import concurrent.Resolver;

import credentials.TokenProvider;

import events.Invoker;

import executors.ExecutorService;

import futures.Mapper;

import listenable.AsyncResult;

import local.BatchRejection;
import local.Database;

import media.MediaEntry;
import media.MediaTimeline;
import media.PlayerListener;

import mutation.Batch;

import app.action.DispatchRunnable;

import store.QueryHelper;

import ui.ChipItem;

import util.Handler;

import viewcompat.ViewFieldCache;

import views.Getter;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.HashSet;

/**
 * The parts of TaskCallback that stay out of the build, moved as they are: every interface but
 * Media3's listener event. Same constructor.
 */
public final class TaskCallbackUnbuilt implements Invoker, Getter, Continuation, Mapper, Resolver, Handler {
    public final int mode;

    public final Object target;

    public final int value;

    /**
     * Argument order is (target, value, mode), not the order the fields are declared in.
     */
    public TaskCallbackUnbuilt(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public Object dispatchAsync(Completer completer) {
        ChipItem item = (ChipItem) this.target;
        int index;
        ((ExecutorService) item.executor).execute(new DispatchRunnable(item, completer, index = this.value, 10));
        return StringFormat.format(index, "]", new StringBuilder("setExposureCompensationIndex["));
    }

    @Override
    public boolean applyState(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        int state = this.value;
        // Codes 1 and 2 are transient states the behavior enters on its own; asking for them from
        // outside is rejected before any view work.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(TM.k(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING",
                    " should not be set externally."));
        }
        Reference viewRef = behavior.p;
        if (viewRef != null && viewRef.get() != null) {
            View child = (View) behavior.p.get();
            SettleRunnable settle = new SettleRunnable(behavior, state, 14);
            ViewParent parent = child.getParent();
            // While the parent still has a layout pending, the settle is posted so it runs after
            // layout; a detached child cannot post, so it settles at once.
            if (parent != null && parent.isLayoutRequested()) {
                Field cachedField = ViewFieldCache.cachedField;
                if (child.isAttachedToWindow()) {
                    child.post(settle);
                    return true;
                }
            }
            settle.run();
            return true;
        }
        // With no live child view, behavior.r receives the state instead of a settle run.
        behavior.r(state);
        return true;
    }

    @Override
    public AsyncResult apply(Object obj) {
        CaptureSession session = (CaptureSession) this.target;
        TotalCaptureResult captureResult = (TotalCaptureResult) obj;
        // A matching result raises the session timeout before the filter runs, so any wait started
        // from this result sees the longer limit.
        if (Matcher.matches(this.value, captureResult)) {
            session.timeoutNanos = CaptureSession.LONG_TIMEOUT_NANOS;
        }
        return session.resultFilter.process(captureResult);
    }

    @Override
    public Object get() {
        Object[] array = new Object[3];
        BatchRejection rejection = (BatchRejection) this.target;
        androidx.recyclerview.widget.b_2 serializer = rejection.mutationQueue;
        // SUBSTR caps the blob read at the first 1,000,000 bytes of the stored mutations.
        QueryHelper statement = ((Database) serializer.b).prepare("SELECT SUBSTR(mutations, 1, ?) FROM mutations WHERE uid = ? AND batch_id = ?");
        array[0] = 1000000;
        array[1] = (String) serializer.e;
        int index = this.value;
        array[2] = index;
        statement.bind(array);
        Cursor cursor = statement.query();
        Batch batch = null;
        try {
            if (cursor.moveToFirst()) {
                batch = serializer.e(index, cursor.getBlob(0));
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        cursor.close();
        // Rejecting requires the batch row to exist for this uid and batch id.
        J1_2.r(batch != null, "Attempt to reject nonexistent batch!");
        rejection.mutationQueue.s(batch);
        rejection.mutationQueue.n();
        rejection.batchTracker.remove(index);
        QueryHelper documentsView = rejection.documentsView;
        HashSet keySet = batch.keys();
        documentsView.update(((QueryHelper) documentsView.owner).lookup(keySet));
        return rejection.documentsView.invalidate(batch.keys());
    }

    @Override
    public Object then(Task task) {
        TokenProvider provider = (TokenProvider) this.target;
        int expectedCount = this.value;
        Task task2;
        synchronized (provider) {
            // The token is only used if no refresh happened while it was being fetched; otherwise
            // it is dropped and a new fetch starts.
            if (expectedCount == provider.refreshCount) {
                if (task.isSuccessful()) {
                    return Tasks.forResult(((TokenResult) task.getResult()).token);
                }
                return Tasks.forException(task.getException());
            }
            h2_2.j("FirebaseAuthCredentialsProvider", "getToken aborted due to token change", 1);
            task2 = provider.getIdToken();
        }
        return task2;
    }
}
