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
 * Variant 1 of TemplateLoadJob, moved as it was (out of the build: the gesture tracker's
 * clampOffset, FloatPacking and FloatFlowSuspend's fling actions 2 and 3 exist nowhere, and its
 * onZoom takes (Boolean, Float) where the built ZoomState's takes (Float, Offset)); variant 0 is
 * built in TemplateLoadJob.
 */
public final class TemplateLoadJobUnbuilt extends SuspendLambda implements Function2 {

    public Object scope;

    public final int variant;

    public final ZoomState owner;

    public TemplateLoadJobUnbuilt(ZoomState zoomState, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = zoomState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create keeps the variant, so a restarted job runs the same branch.
        switch (this.variant) {
            default:
                TemplateLoadJobUnbuilt templateLoadJob2 = new TemplateLoadJobUnbuilt(this.owner, continuation, 1);
                templateLoadJob2.scope = obj;
                return templateLoadJob2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                return ((TemplateLoadJobUnbuilt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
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
