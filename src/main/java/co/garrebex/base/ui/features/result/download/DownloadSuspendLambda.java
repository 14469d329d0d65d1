package co.garrebex.base.ui.features.result.download;

import Xf.F_2;

import com.google.android.gms.internal.measurement.D1_2;

import ne.C_2;

import re.d_2;

import te.i_2;

import helpers.CoroutineHelpers;

public final class DownloadSuspendLambda extends i_2 implements Be.n_2 {
    public final int kind;
    public final CoroutineHelpers owner;

    public DownloadSuspendLambda(CoroutineHelpers coroutineHelpers, d_2 continuation2, int i) {
        // Arity 2 matches invoke(Object, Object) below.
        super(2, continuation2);
        this.kind = i;
        this.owner = coroutineHelpers;
    }

    @Override // re.d_2
    public final d_2 create(Object obj, d_2 continuation2) {
        int i = this.kind;
        CoroutineHelpers coroutineHelpers = this.owner;
        // Kind 0 stays 0; any other kind is copied as 1, so such copies take the PDF branch.
        switch (i) {
            case 0:
                return new DownloadSuspendLambda(coroutineHelpers, continuation2, 0);
            default:
                return new DownloadSuspendLambda(coroutineHelpers, continuation2, 1);
        }
    }

    @Override // Be.n_2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                // A fresh copy runs on each call, so this instance is not reused; invokeSuspend's
                // result is dropped and unit returned.
                DownloadSuspendLambda downloadSuspendLambda = (DownloadSuspendLambda) create((F_2) obj, (d_2) obj2);
                C_2 unit = C_2.a;
                downloadSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                DownloadSuspendLambda downloadSuspendLambda2 = (DownloadSuspendLambda) create((F_2) obj, (d_2) obj2);
                C_2 unit2 = C_2.a;
                downloadSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // te.i_2
    public final Object invokeSuspend(Object obj) {
        C_2 unit = C_2.a;
        int i = this.kind;
        CoroutineHelpers coroutineHelpers = this.owner;
        // Owner must match kind, a PNG saver for 0 and a PDF saver otherwise, or the cast throws
        // ClassCastException. onDone receives null.
        switch (i) {
            case 0:
                se.a_2 coroutineSingletons = se.a_2.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                ((SaveBitmapAsPng) coroutineHelpers).onDone.invoke(null);
                return unit;
            default:
                se.a_2 coroutineSingletons2 = se.a_2.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                ((SaveBitmapAsPDF) coroutineHelpers).onDone.invoke(null);
                return unit;
        }
    }
}
