/*
 * Coroutine body that moves a ZoomState to a target scale and focal offset. invoke builds a fresh
 * copy through create, which binds the coroutine scope, and runs its invokeSuspend once. That
 * method clamps the scale, gets an offset and bounds from the owner, and launches three concurrent
 * coroutines: x offset, y offset and scale. It then calls onZoom with false and the scale as read
 * right away, without waiting for the launched work.
 */
package app.art.ui;

import com.google.android.gms.internal.measurement.D1_2;

import animation.FlowOptions;
import concurrent.CoroutineHelper;
import concurrent.CoroutineScope;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import geometry.AnimationBounds;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import math.MathUtil;

public final class OffsetAnimationJob extends SuspendLambda implements Function2 {

    /**
     * Set only on the copy made in create; invokeSuspend casts it to the CoroutineScope used for
     * every launch.
     */
    public Object scope;

    public final float scale;

    public final ZoomState owner;

    public final long packedOffset;

    public final FlowOptions bounds;

    public OffsetAnimationJob(float scale, ZoomState zoomState, long packedOffset, FlowOptions flowOptions, Continuation continuation) {
        super(2, continuation);
        this.scale = scale;
        this.owner = zoomState;
        this.packedOffset = packedOffset;
        this.bounds = flowOptions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        float targetScale = this.scale;
        ZoomState zoomState = this.owner;
        long offset = this.packedOffset;
        OffsetAnimationJob job = new OffsetAnimationJob(targetScale, zoomState, offset, this.bounds, continuation);
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OffsetAnimationJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D1_2.t(obj);
        float targetScale = this.scale;
        // The scale is held between 1 and 5 before any offset or bound is computed; for example,
        // 7.2 becomes 5 and 0.8 becomes 1.
        float clamped = MathUtil.clamp(targetScale, 1.0f, 5.0f);
        long offset = ZoomState.computeOffset(this.owner, clamped, this.packedOffset, 0L);
        AnimationBounds limits = ZoomState.zoomBounds(this.owner, clamped);
        // The offset packs x in the high 32 bits and y in the low 32 bits
        CoroutineHelper.launch(coroutineScope, null, new RatioAnimationSuspend(this.owner, MathUtil.clamp(Float.intBitsToFloat((int) (offset >> 32)), limits.minX, limits.maxX), this.bounds, limits, null, 0), 3);
        // The y value comes from the low 32 bits and is clamped to minY..maxY, so a target past
        // the edge stops at the bound; the last argument is 0 for the x launch and 1 for this one.
        CoroutineHelper.launch(coroutineScope, null, new RatioAnimationSuspend(this.owner, MathUtil.clamp(Float.intBitsToFloat((int) (offset & 4294967295L)), limits.minY, limits.maxY), this.bounds, limits, null, 1), 3);
        // The scale animation runs alongside both offset animations, since each launch returns
        // without waiting.
        CoroutineHelper.launch(coroutineScope, null, new AnimationSuspend(this.owner, clamped, this.bounds, null, 0), 3);
        // The scale is read right after the launches, so it may still be the value from before the
        // animation.
        this.owner.onZoom.invoke(Boolean.FALSE, new Float(this.owner.getScale()));
        return Unit.INSTANCE;
    }
}
