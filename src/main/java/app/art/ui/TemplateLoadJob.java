package app.art.ui;

import com.google.android.gms.internal.measurement.D1_2;

import concurrent.CoroutineHelper;
import concurrent.CoroutineScope;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import gestures.ScaleState;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import layout.FloatPacking;

/**
 * Coroutine body with two variants. Variant 0 pins both offsets to zero and launches three zoom
 * animations. Variant 1 launches offset animations only on the axes that need them after clamping.
 */
public final class TemplateLoadJob extends SuspendLambda implements Function2 {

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
        // create keeps the variant, so a restarted job runs the same branch.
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
                // The order is kept deliberately: animation 0 is launched, then the X bounds are
                // set to 0 to 0, then animation 1 is launched and the Y bounds are set, then
                // animation 2 is launched.
                CoroutineHelper.launch(coroutineScope, null, new ZoomAnimationLambda(this.owner, null, 0), 3);
                this.owner.offsetXAnimatable.animateTo(new Float(0.0f), new Float(0.0f));
                CoroutineHelper.launch(coroutineScope, null, new ZoomAnimationLambda(this.owner, null, 1), 3);
                this.owner.offsetYAnimatable.animateTo(new Float(0.0f), new Float(0.0f));
                // Unlike variant 1, this branch returns the result of the last launch instead of
                // Unit.
                return CoroutineHelper.launch(coroutineScope, null, new ZoomAnimationLambda(this.owner, null, 2), 3);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                ScaleState scaleState = this.owner.gestureTracker;
                // The tracker's clampOffset result decides the work. An axis that unpacks to
                // exactly 0 launches no animation.
                long clampedOffset = scaleState.clampOffset(com.bumptech.glide.c_2.b(Float.MAX_VALUE, Float.MAX_VALUE));
                if (FloatPacking.unpackX(clampedOffset) != 0.0f) {
                    CoroutineHelper.launch(coroutineScope2, null, new FloatFlowSuspend(this.owner, clampedOffset, null, 2), 3);
                }
                if (FloatPacking.unpackY(clampedOffset) != 0.0f) {
                    CoroutineHelper.launch(coroutineScope2, null, new FloatFlowSuspend(this.owner, clampedOffset, null, 3), 3);
                }
                // Reports FALSE to onZoom whether or not any axis was animated.
                this.owner.onZoom.invoke(Boolean.FALSE, new Float(this.owner.getScale()));
                return Unit.INSTANCE;
        }
    }
}
