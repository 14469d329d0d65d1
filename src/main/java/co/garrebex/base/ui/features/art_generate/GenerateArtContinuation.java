package co.garrebex.base.ui.features.art_generate;

import Be.n_2;

import O0.a0_2;

import Xf.F_2;

import app.art.ui.StateSetterCallback;

import co.garrebex.base.data.ArtPromptDTO;

import com.google.android.gms.internal.measurement.D1_2;

import app.ui.DispatchLambda;

import ne.C_2;

/**
 * Coroutine body that dispatches an ArtSubmitGenerate for promptDto, but only when prompt is
 * empty.
 */
public final class GenerateArtContinuation extends te.i_2 implements n_2 {
    public final String prompt;

    public final boolean hasSourceImage;

    public final boolean hasMaskImage;

    public final ArtPromptDTO promptDto;

    public final ArtGenerateViewModel viewModel;

    public final a0_2 onResult;

    public GenerateArtContinuation(String prompt, boolean hasSourceImage, boolean hasMaskImage, ArtPromptDTO promptDto, ArtGenerateViewModel viewModel, a0_2 onResult, re.d_2 completion) {
        super(2, completion);
        this.prompt = prompt;
        this.hasSourceImage = hasSourceImage;
        this.hasMaskImage = hasMaskImage;
        this.promptDto = promptDto;
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    @Override
    public final re.d_2 create(Object value, re.d_2 completion) {
        return new GenerateArtContinuation(this.prompt, this.hasSourceImage, this.hasMaskImage, this.promptDto, this.viewModel, this.onResult, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((GenerateArtContinuation) create((F_2) scope, (re.d_2) continuation)).invokeSuspend(C_2.a);
        return C_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        se.a_2 coroutineSingletons = se.a_2.COROUTINE_SUSPENDED;
        D1_2.t(result);

        // Any non-empty prompt skips the whole block and returns without side effects.
        if ((this.prompt.length() == 0)) {
            ArtPromptDTO artPromptDTO = this.promptDto;
            ArtGenerateViewModel artGenerateViewModel = this.viewModel;
            a0_2 mutableState = this.onResult;
            // Either image flag counts. With neither set, the request goes out with flags false
            // and true, and its first callback writes into onResult.
            boolean needsSourceImage = (this.hasSourceImage || this.hasMaskImage);
            if (!needsSourceImage) {
                w5.a_2 companion = w5.a_2.a;
                Eg.a_2.a.n("ArtGenerate");
                A.d_2.d();
                artGenerateViewModel.dispatch(new ArtSubmitGenerate(artPromptDTO, false, true, new StateSetterCallback(mutableState, 15), new DispatchLambda(22)));
            } else {
                Eg.a_2.a.n("ArtGenerate");
                A.d_2.d();
                // The first flag here is always true, because this branch is reached only when one
                // image flag is set. onResult is not passed in this branch.
                artGenerateViewModel.dispatch(new ArtSubmitGenerate(artPromptDTO, (this.hasSourceImage || this.hasMaskImage), false, new DispatchLambda(22), new DispatchLambda(22)));
            }
        }

        // This body never suspends and always finishes with C_2.a.
        return C_2.a;
    }
}
