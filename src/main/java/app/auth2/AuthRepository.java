/*
 * Serves the current user and id tokens from an auth instance held in firebaseAuth. Every method
 * locks on the repository, so the forceRefresh flag, refreshCount and listener change together.
 * firebaseAuth starts null; until it is set, getIdToken fails with an AuthException and
 * getCurrentUser yields UserIdentity.ANONYMOUS.
 */
package app.auth2;

import authinternal.InternalAuth;
import authinternal.UserRecord;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import deferred.DeferredProvider;

import errors.AuthException;

import executors.ExecutorPool;

import listeners.UserListener;

import provider.CloseUtils;

import app.runner.MultiTaskCallback;
import app.runner.TaskCallback;

import user.AuthUser;

public final class AuthRepository extends CloseUtils {
    public final AuthStateHolder stateHolder;
    public InternalAuth firebaseAuth;
    public boolean forceRefresh;
    public int refreshCount;
    public UserListener listener;

    public AuthRepository(DeferredProvider registry) {
        stateHolder = new AuthStateHolder(this);
        // Registers a callback to run when the deferred registry is ready. The constructor itself
        // never sets firebaseAuth.
        registry.whenAvailable(new MultiTaskCallback(this, 13));
    }

    public final synchronized Task getIdToken() {
        final InternalAuth auth = this.firebaseAuth;
        if (auth == null) {
            return Tasks.forException(new AuthException("auth is not available"));
        }
        Task task = ((FirebaseAuth) auth).b(this.forceRefresh);
        // The flag is used once: after this call, a later request passes false unless something
        // sets it again.
        this.forceRefresh = false;
        int count = this.refreshCount;
        // refreshCount is read now, so the continuation is built with the count as it was at this
        // request, even if notifyListener bumps it before the task finishes.
        return task.continueWithTask(ExecutorPool.DEFAULT, new TaskCallback(this, count, 3));
    }

    public final synchronized UserIdentity getCurrentUser() {
        String s = null;
        InternalAuth auth = this.firebaseAuth;
        if (auth != null) {
            AuthUser user = ((FirebaseAuth) auth).f;
            if (user != null) {
                s = ((UserRecord) user).info.uid;
            }
        }
        // A missing auth, a missing user and a null uid all collapse to ANONYMOUS, whose uid is
        // null.
        return (s != null) ? new UserIdentity(s) : UserIdentity.ANONYMOUS;
    }

    public final synchronized void notifyListener() {
        // The count is bumped on every notification, even when no listener is set. The
        // getCurrentUser call below re-enters the same monitor, which Java allows.
        this.refreshCount++;
        if (this.listener != null) {
            this.listener.onUserChanged(this.getCurrentUser());
        }
    }
}
