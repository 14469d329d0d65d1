/*
 * Coroutine body that submits an art generation request to ArtGenerateViewModel. The constructor
 * captures the prompt text, two image flags, the prompt DTO, the view model and a MutableState.
 * create copies all of them into a fresh instance with a new completion, and invoke runs
 * invokeSuspend on that copy. invokeSuspend dispatches at most one ArtSubmitGenerate and returns
 * C_2.a on every path.
 */
package co.garrebex.base.ui.features.art_generate;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.art.ui.StateSetterCallback;

import co.garrebex.base.data.ArtPromptDTO;

import com.google.android.gms.internal.measurement.D1_2;

import app.ui.DispatchLambda;

import ne.C_2;

public final class GenerateArtContinuation extends te.i_2 implements Function2<Object, Object, Object> {
    public final String prompt;

    public final boolean hasSourceImage;

    public final boolean hasMaskImage;

    public final ArtPromptDTO promptDto;

    public final ArtGenerateViewModel viewModel;

    public final MutableState onResult;

    public GenerateArtContinuation(String prompt, boolean hasSourceImage, boolean hasMaskImage, ArtPromptDTO promptDto, ArtGenerateViewModel viewModel, MutableState onResult, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.prompt = prompt;
        this.hasSourceImage = hasSourceImage;
        this.hasMaskImage = hasMaskImage;
        this.promptDto = promptDto;
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The value argument is ignored; the copy differs from this instance only in its
        // completion.
        return new GenerateArtContinuation(this.prompt, this.hasSourceImage, this.hasMaskImage, this.promptDto, this.viewModel, this.onResult, completion);
    }

    /**
     * The scope and continuation are cast before use, so an argument of another type throws
     * ClassCastException. The result of invokeSuspend is dropped and C_2.a is returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((GenerateArtContinuation) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(C_2.a);
        return C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D1_2.t(result);

        // Only an empty prompt leads to a dispatch; with any non-empty prompt nothing is sent. A
        // null prompt throws NullPointerException here.
        if ((this.prompt.length() == 0)) {
            ArtPromptDTO artPromptDTO = this.promptDto;
            ArtGenerateViewModel artGenerateViewModel = this.viewModel;
            MutableState mutableState = this.onResult;
            boolean needsSourceImage = (this.hasSourceImage || this.hasMaskImage);
            // With neither a source nor a mask image, the request gets false as its second
            // argument and true as its third, and onResult is reached through a
            // StateSetterCallback.
            if (!needsSourceImage) {
                Eg.a_2.a.n("ArtGenerate");
                A.d_2.d();
                artGenerateViewModel.dispatch(new ArtSubmitGenerate(artPromptDTO, false, true, new StateSetterCallback(mutableState, 15), (kotlin.jvm.functions.Function1) new DispatchLambda(22)));
            } else {
                Eg.a_2.a.n("ArtGenerate");
                A.d_2.d();
                // The second argument is always true here, because this branch runs only when one
                // of the flags is set. Both callback slots get a DispatchLambda.
                artGenerateViewModel.dispatch(new ArtSubmitGenerate(artPromptDTO, (this.hasSourceImage || this.hasMaskImage), false, (kotlin.jvm.functions.Function1) new DispatchLambda(22), (kotlin.jvm.functions.Function1) new DispatchLambda(22)));
            }
        }

        return C_2.a;
    }
}
