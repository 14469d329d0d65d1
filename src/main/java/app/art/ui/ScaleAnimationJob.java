/*
 * Coroutine body that multiplies a ZoomState's current scale by a factor, clamps the result, works
 * out the offset and bounds around a pivot, and starts animations for both offsets and the scale
 * in the bound scope. invoke makes a copy through create, which stores the scope, and runs
 * invokeSuspend on it once. After the launches, the owner's gesture tracker is settled or reset,
 * and onZoom receives true with the scale read at that moment.
 */
package app.art.ui;

import com.google.android.gms.internal.measurement.D1_2;

import concurrent.CoroutineHelper;
import concurrent.CoroutineScope;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import geometry.AnimationBounds;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import math.MathUtil;
import zoom.ZoomAnimationSuspend;

public final class ScaleAnimationJob extends SuspendLambda implements Function2 {

    public Object scope;

    public final ZoomState owner;

    /**
     * A factor rather than an absolute scale: it multiplies the current scale, so 1 leaves the
     * scale as it is.
     */
    public final float targetScale;

    public final long pivotX;

    public final long pivotY;

    public final long duration;

    public ScaleAnimationJob(ZoomState zoomState, float targetScale, long pivotX, long pivotY, long duration, Continuation continuation) {
        super(2, continuation);
        this.owner = zoomState;
        this.targetScale = targetScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.duration = duration;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ZoomState zoomState = this.owner;
        float scale = this.targetScale;
        long x = this.pivotX;
        ScaleAnimationJob job = new ScaleAnimationJob(zoomState, scale, x, this.pivotY, this.duration, continuation);
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScaleAnimationJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D1_2.t(obj);
        float scaled = this.owner.getScale() * this.targetScale;
        // The product is kept between 0.9 and 5; a current scale of 3 times a factor of 2 gives 6,
        // clamped to 5, and 1 times 0.5 gives 0.5, clamped to 0.9.
        float clamped = MathUtil.clamp(scaled, 0.9f, 5.0f);
        long x = this.pivotX;
        long y = this.pivotY;
        long offset = ZoomState.computeOffset(this.owner, clamped, x, y);
        AnimationBounds bounds = ZoomState.zoomBounds(this.owner, clamped);
        // The x animatable receives the new minX and maxX before the x-offset coroutine is
        // launched, and y follows the same order below.
        this.owner.offsetXAnimatable.animateTo(new Float(bounds.minX), new Float(bounds.maxX));
        CoroutineHelper.launch(coroutineScope, null, new FloatFlowSuspend(this.owner, offset, null, 0), 3);
        this.owner.offsetYAnimatable.animateTo(new Float(bounds.minY), new Float(bounds.maxY));
        CoroutineHelper.launch(coroutineScope, null, new FloatFlowSuspend(this.owner, offset, null, 1), 3);
        // The scale animation runs at the same time as both offset animations.
        CoroutineHelper.launch(coroutineScope, null, new ZoomAnimationSuspend(this.owner, clamped, null, 1), 3);
        // The comparison is exact, so only a factor of exactly 1.0 settles the tracker with the
        // duration and pivot x; any other factor, even 1.0001, resets it.
        if (this.targetScale == 1.0f) {
            this.owner.gestureTracker.settle(this.duration, this.pivotX);
        } else {
            this.owner.gestureTracker.reset();
        }
        // True here marks the scaling path, while OffsetAnimationJob passes false; the scale is
        // read before the launched animations need have advanced.
        this.owner.onZoom.invoke(Boolean.TRUE, new Float(this.owner.getScale()));
        return Unit.INSTANCE;
    }
}
