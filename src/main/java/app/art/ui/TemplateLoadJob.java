/*
 * Coroutine body tied to one ZoomState and run through create and invoke. create copies the job
 * with the same owner and stores the coroutine scope, and invoke runs the copy's invokeSuspend
 * once. Only variant 0 has a body: it interleaves three launches with two bound updates in a fixed
 * order, and returns the value of its last launch instead of Unit.
 */
package app.art.ui;

import com.google.android.gms.internal.measurement.D1_2;

import async.CoroutineHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Coroutine body with two variants. Variant 0 pins both offsets to zero and launches three zoom
 * animations. Variant 1 launches offset animations only on the axes that need them after clamping.
 * Variant 1 is in TemplateLoadJobUnbuilt, out of the build.
 */
public final class TemplateLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled only by create; invokeSuspend reads it as the CoroutineScope that all three launches
     * use.
     */
    public Object scope;

    public final int variant;

    public final ZoomState owner;

    public TemplateLoadJob(ZoomState zoomState, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = zoomState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any variant other than 0 is copied as 1, so variant 7 becomes 1 on its first create.
        switch (this.variant) {
            case 0:
                TemplateLoadJob templateLoadJob = new TemplateLoadJob(this.owner, continuation, 0);
                templateLoadJob.scope = obj;
                return templateLoadJob;
            default:
                TemplateLoadJob templateLoadJob2 = new TemplateLoadJob(this.owner, continuation, 1);
                templateLoadJob2.scope = obj;
                return templateLoadJob2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing, so this switch does not change behaviour.
        switch (this.variant) {
            case 0:
                return ((TemplateLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TemplateLoadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // All three lambdas get the same owner and differ only in their index, 0, 1 or 2.
                CoroutineHelper.launch(coroutineScope, null, (scope, continuation) -> new ZoomAnimationLambda(0, this.owner).run((Continuation) continuation), 3);
                // With min and max both 0, zero is the only allowed x offset; this runs after the
                // first launch and before the second.
                this.owner.getOffsetXAnimatable().updateBounds(new Float(0.0f), new Float(0.0f));
                CoroutineHelper.launch(coroutineScope, null, (scope, continuation) -> new ZoomAnimationLambda(1, this.owner).run((Continuation) continuation), 3);
                this.owner.getOffsetYAnimatable().updateBounds(new Float(0.0f), new Float(0.0f));
                // The value this last launch returns becomes the coroutine's result in place of
                // Unit.
                return CoroutineHelper.launch(coroutineScope, null, (scope, continuation) -> new ZoomAnimationLambda(2, this.owner).run((Continuation) continuation), 3);
            default:
                // Any other variant throws on its first resume, after create and invoke have
                // already run.
                throw new IllegalStateException("TemplateLoadJob variant " + this.variant + " is not in the build");
        }
    }
}
