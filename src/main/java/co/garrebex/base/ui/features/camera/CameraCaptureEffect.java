package co.garrebex.base.ui.features.camera;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The suspend lambda `{ CameraCaptureEffect(sheetState, onDone) }` that CameraLaunchAction
 * launches: it hides the sheet, then calls onDone. The kind is kept as the callers pass it; every
 * kind runs the same body.
 */
public final class CameraCaptureEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ModalBottomSheetState sheetState;
    private final Function0 onDone;
    private final int kind;
    // 0 before the first run, 1 while the sheet is hiding.
    private int label;

    public CameraCaptureEffect(ModalBottomSheetState sheetState, Function0 onDone, Continuation completion, int kind) {
        super(2, completion);
        this.sheetState = sheetState;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CameraCaptureEffect(sheetState, onDone, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CameraCaptureEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = CameraCaptureEffectKt.CameraCaptureEffect(sheetState, onDone, this);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
