/*
 * Coroutine body that, once run, calls the owner's onDone callback with null. Kind 0 treats the
 * owner as SaveBitmapAsPng and any other kind treats it as SaveBitmapAsPDF. create makes a fresh
 * instance bound to the given continuation. invoke builds one through create, runs invokeSuspend
 * on it at once and returns the Unit value, whatever invokeSuspend returns.
 */
package co.garrebex.base.ui.features.result.download;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.Unit;

import ne.C_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import te.i_2;

import qc.Action;

public final class DownloadSuspendLambda extends i_2 implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Cast by kind in invokeSuspend, so an owner of the other save type, or any other Action,
     * throws ClassCastException when the body runs.
     */
    public final Action owner;

    public DownloadSuspendLambda(Action coroutineHelpers, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.owner = coroutineHelpers;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.kind;
        Action coroutineHelpers = this.owner;
        switch (i) {
            case 0:
                return new DownloadSuspendLambda(coroutineHelpers, continuation2, 0);
            default:
                // Any kind other than 0 becomes 1 in the copy, which takes the same default
                // branch.
                return new DownloadSuspendLambda(coroutineHelpers, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                // The receiver is cast to CoroutineScope, but create ignores it; only the
                // continuation carries over to the new instance.
                DownloadSuspendLambda downloadSuspendLambda = (DownloadSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = C_2.a;
                downloadSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                DownloadSuspendLambda downloadSuspendLambda2 = (DownloadSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = C_2.a;
                downloadSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // te.i_2
    public final Object invokeSuspend(Object obj) {
        Unit unit = C_2.a;
        int i = this.kind;
        Action coroutineHelpers = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                ((SaveBitmapAsPng) coroutineHelpers).getOnDone().invoke(null);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                ((SaveBitmapAsPDF) coroutineHelpers).getOnDone().invoke(null);
                return unit;
        }
    }
}
