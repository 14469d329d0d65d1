package co.garrebex.base.ui.features.face_swap.builder;

import O0.a0_2;

import app.analytics2.AnalyticsHelper;

import android.net.Uri;

import app.result.arg.ResultViewArg;

import app.art.ui.StateSetterCallback;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate;
import co.garrebex.base.ui.features.art_generate.ResultLoaded;
import co.garrebex.base.ui.features.home.saved.ResultReceived;
import co.garrebex.base.ui.features.home.saved.SavedViewModel;
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel;
import co.garrebex.base.ui.features.result.face_swap.GalbeRioToggleHandler;
import co.garrebex.base.ui.features.result.face_swap.InitData;

import com.google.android.gms.internal.measurement.D1_2;

import app.startup.AiEditorGate;

import art.generate.GenerateResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.DispatchLambda;

import app.camera.CrashReporter;

import viewmodel.BaseViewModel;

/**
 * Label 2 of GalbeRioSuspendLambda (the result screen's set-up: InitData, the saved result, the
 * generation or the stored result), moved as it was. Out of the build: it hands the art view model
 * a `ResultLoaded` action that exists nowhere, builds a GenerateResult through a constructor it
 * lacks and passes a DispatchLambda where a Function1 goes; labels 0 and 1 are built in
 * GalbeRioSuspendLambda.
 */
public final class GalbeRioSuspendLambdaUnbuilt extends SuspendLambda implements Function2 {

    final int label;

    final a0_2 stateFlow;

    // A Uri for variants 0 and 1, a ResultViewArg for variant 2.
    final Object uri;

    final boolean primaryFlag;

    // A CoroutineScope for variants 0 and 1, a SavedViewModel for variant 2.
    final Object scope;

    final boolean secondaryFlag;

    final BaseViewModel viewModel;

    // A GalbeRioBuilderArg for variants 0 and 1, an ArtGenerateViewModel for variant 2.
    final Object modeOrGenerateModel;

    // A navigation controller for variants 0 and 1, a state holder for variant 2.
    final Object navOrState;

    /**
     * Label 2 sets up the result screen. stateFlow must hold a Boolean, and callbackState goes to
     * StateSetterCallback.
     */
    public GalbeRioSuspendLambdaUnbuilt(GalbeRioResultViewModel resultModel, ResultViewArg arg, SavedViewModel savedModel, a0_2 stateFlow, boolean primaryFlag, boolean secondaryFlag, ArtGenerateViewModel generateModel, a0_2 callbackState, Continuation completion) {
        super(2, completion);
        this.label = 2;
        this.viewModel = resultModel;
        this.uri = arg;
        this.scope = savedModel;
        this.stateFlow = stateFlow;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.modeOrGenerateModel = generateModel;
        this.navOrState = callbackState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.label) {
            default:
                return new GalbeRioSuspendLambdaUnbuilt((GalbeRioResultViewModel) this.viewModel, (ResultViewArg) this.uri, (SavedViewModel) this.scope, this.stateFlow, this.primaryFlag, this.secondaryFlag, (ArtGenerateViewModel) this.modeOrGenerateModel, (a0_2) this.navOrState, completion);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        GalbeRioSuspendLambdaUnbuilt lambda;
        Unit unit;
        switch (this.label) {
            default:
                lambda = (GalbeRioSuspendLambdaUnbuilt)this.create((CoroutineScope)scope, (Continuation)completion);
                unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            default:
                {
                    ArtGenerateViewModel generateModel = (ArtGenerateViewModel)this.modeOrGenerateModel;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    D1_2.t(result);
                    GalbeRioResultViewModel resultModel = (GalbeRioResultViewModel)this.viewModel;
                    ResultViewArg arg = (ResultViewArg)this.uri;
                    // InitData runs before the handled check, so the result model is initialised
                    // on every run.
                    ArtPromptDTO prompt = arg.artPromptDTO;
                    resultModel.handleAction(new InitData(prompt));
                    // Only local results are reported to SavedViewModel, with their image path.
                    if (arg.isLocal) {
                        SavedViewModel savedModel = (SavedViewModel)this.scope;
                        String imagePath = arg.imagePath;
                        savedModel.onAction(new ResultReceived(imagePath));
                    }

                    // Unboxing below throws NullPointerException if the state holds null instead
                    // of a Boolean.
                    a0_2 shownState = this.stateFlow;
                    // Handles the result only once.
                    if (!(Boolean)shownState.getValue()) {
                        // The flag is set before dispatching, so a later run of this body skips
                        // both generation and ResultLoaded.
                        shownState.setValue(Boolean.TRUE);
                        // continueGenerate starts a new generation. Otherwise the stored image is
                        // loaded as a finished result.
                        if (arg.continueGenerate) {
                            AnalyticsHelper analytics = AnalyticsHelper.INSTANCE;
                            // The event is tracked before the flag check, so both submit paths
                            // record it with false.
                            AnalyticsHelper.trackGenerateGalberio(arg.templateId, arg.category, false);
                            boolean secondaryFlag = this.secondaryFlag;
                            boolean primaryFlag = this.primaryFlag;
                            // With both flags false, the submit uses (false, true) and a
                            // StateSetterCallback on callbackState. Otherwise it uses (either
                            // flag, false) and a DispatchLambda.
                            if (!primaryFlag && !secondaryFlag) {
                                AiEditorGate editorGate = AiEditorGate.INSTANCE;
                                Eg.a_2.a.n("ArtGenerate");
                                CrashReporter.report();
                                ArtPromptDTO generatePrompt = arg.artPromptDTO;
                                a0_2 callbackState = (a0_2)this.navOrState;
                                StateSetterCallback stateSetter = new StateSetterCallback(callbackState, 20);
                                GalbeRioToggleHandler toggleHandler = new GalbeRioToggleHandler(arg, 2);
                                generateModel.onAction(new ArtSubmitGenerate(generatePrompt, false, true, stateSetter, toggleHandler));
                            } else {
                                Eg.a_2.a.n("ArtGenerate");
                                CrashReporter.report();
                                ArtPromptDTO generatePrompt = arg.artPromptDTO;
                                // This is always true here, since this branch is reached only when
                                // a flag is set.
                                boolean eitherFlag = primaryFlag || secondaryFlag;
                                DispatchLambda dispatchLambda = new DispatchLambda(22);
                                GalbeRioToggleHandler toggleHandler = new GalbeRioToggleHandler(arg, 1);
                                generateModel.onAction(new ArtSubmitGenerate(generatePrompt, eitherFlag, false, dispatchLambda, toggleHandler));
                            }
                        } else {
                            ArtPromptDTO loadedPrompt = arg.artPromptDTO;
                            String imagePath = arg.imagePath;
                            Long bookmarkId = arg.bookmarkId;
                            // Wraps the stored prompt, path and bookmark id without starting a
                            // generation. bookmarkId may be null.
                            GenerateResult generateResult = new GenerateResult(loadedPrompt, imagePath, null, false, bookmarkId, 44);
                            generateModel.onAction(new ResultLoaded(generateResult));
                        }
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
