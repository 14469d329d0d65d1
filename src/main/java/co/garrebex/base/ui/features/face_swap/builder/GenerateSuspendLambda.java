/*
 * Runs GalbeRioBuilderKt.onGenerateClick inside a coroutine, using the captured mode, flags,
 * navigation controller, view model, pending-DTO state and prompt DTO. create copies every field
 * into a fresh instance with the new completion, and invoke runs that copy's invokeSuspend once
 * with Unit and returns Unit. Both label values make the same call, so the label does not change
 * the result.
 */
package co.garrebex.base.ui.features.face_swap.builder;

import androidx.compose.runtime.MutableState;

import co.garrebex.base.data.ArtPromptDTO;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GenerateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create maps 0 to 0 and any other value to 1, so copies only ever carry 0 or 1.
     */
    final int label;
    /**
     * Passed as the last argument of onGenerateClick, where SubmitLambda passes null; the
     * constructor does not check it.
     */
    final ArtPromptDTO dto;
    /**
     * A NavHostController, passed as the navigation argument of onGenerateClick.
     */
    final androidx.navigation.NavHostController event;
    final boolean releaseMode;
    final GalbeRioBuilderViewModel viewModel;
    final boolean savedSessionRestored;
    final GalbeRioBuilderArg mode;
    /**
     * The same MutableState instance is shared by every copy that create makes.
     */
    final MutableState stateFlow;

    public GenerateSuspendLambda(ArtPromptDTO dto, GalbeRioBuilderArg mode, boolean releaseMode, androidx.navigation.NavHostController event, boolean savedSessionRestored, GalbeRioBuilderViewModel viewModel, MutableState stateFlow, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.dto = dto;
        this.mode = mode;
        this.releaseMode = releaseMode;
        this.event = event;
        this.savedSessionRestored = savedSessionRestored;
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.label) {
            case 0:
                return new GenerateSuspendLambda(this.dto, this.mode, this.releaseMode, this.event, this.savedSessionRestored, this.viewModel, this.stateFlow, completion, 0);
            default:
                return new GenerateSuspendLambda(this.dto, this.mode, this.releaseMode, this.event, this.savedSessionRestored, this.viewModel, this.stateFlow, completion, 1);
        }
    }

    /**
     * Casts the scope to CoroutineScope only to hand it to create, which ignores it. The body
     * never suspends, so discarding the result of invokeSuspend loses nothing.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        GenerateSuspendLambda lambda;
        Object unit;
        switch (this.label) {
            case 0:
                lambda = (GenerateSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion);
                unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            default:
                lambda = (GenerateSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion);
                unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                // Runs synchronously on whatever dispatcher the coroutine was started on.
                GalbeRioBuilderKt.onGenerateClick(this.mode, this.releaseMode, this.event, this.savedSessionRestored, this.viewModel, this.stateFlow, this.dto);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(result);
                GalbeRioBuilderKt.onGenerateClick(this.mode, this.releaseMode, this.event, this.savedSessionRestored, this.viewModel, this.stateFlow, this.dto);
                return Unit.INSTANCE;
        }
    }
}
