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
 * One coroutine class with three bodies chosen by label. The fields are shared across bodies, so
 * their runtime types depend on the label. A mismatched label makes the casts in create and
 * invokeSuspend throw ClassCastException.
 */
public final class GalbeRioSuspendLambda extends SuspendLambda implements Function2 {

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
     * Label 1. The parameter order differs from the label 0 constructor, with the scope first.
     * Swapping the two orders selects the other body.
     */
    public GalbeRioSuspendLambda(CoroutineScope scope, GalbeRioBuilderViewModel viewModel, Uri uri, GalbeRioBuilderArg mode, boolean releaseMode, q4.x_2 navController, boolean savedSessionRestored, a0_2 stateFlow, Continuation completion) {
        super(2, completion);
        this.label = 1;
        this.scope = scope;
        this.viewModel = viewModel;
        this.uri = uri;
        this.modeOrGenerateModel = mode;
        this.primaryFlag = releaseMode;
        this.navOrState = navController;
        this.secondaryFlag = savedSessionRestored;
        this.stateFlow = stateFlow;
    }

    /**
     * Label 0 adds the face Uri to the builder view model.
     */
    public GalbeRioSuspendLambda(GalbeRioBuilderViewModel viewModel, Uri uri, CoroutineScope scope, GalbeRioBuilderArg mode, boolean releaseMode, q4.x_2 navController, boolean savedSessionRestored, a0_2 stateFlow, Continuation completion) {
        super(2, completion);
        this.label = 0;
        this.viewModel = viewModel;
        this.uri = uri;
        this.scope = scope;
        this.modeOrGenerateModel = mode;
        this.primaryFlag = releaseMode;
        this.navOrState = navController;
        this.secondaryFlag = savedSessionRestored;
        this.stateFlow = stateFlow;
    }

    /**
     * Label 2 sets up the result screen. stateFlow must hold a Boolean, and callbackState goes to
     * StateSetterCallback.
     */
    public GalbeRioSuspendLambda(GalbeRioResultViewModel resultModel, ResultViewArg arg, SavedViewModel savedModel, a0_2 stateFlow, boolean primaryFlag, boolean secondaryFlag, ArtGenerateViewModel generateModel, a0_2 callbackState, Continuation completion) {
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
            case 0:
                // Each branch must call the constructor for its own label. The label 0 and 1
                // overloads differ only in parameter order.
                return new GalbeRioSuspendLambda((GalbeRioBuilderViewModel) this.viewModel, (Uri) this.uri, (CoroutineScope) this.scope, (GalbeRioBuilderArg) this.modeOrGenerateModel, this.primaryFlag, (q4.x_2) this.navOrState, this.secondaryFlag, this.stateFlow, completion);
            case 1:
                return new GalbeRioSuspendLambda((CoroutineScope) this.scope, (GalbeRioBuilderViewModel) this.viewModel, (Uri) this.uri, (GalbeRioBuilderArg) this.modeOrGenerateModel, this.primaryFlag, (q4.x_2) this.navOrState, this.secondaryFlag, this.stateFlow, completion);
            default:
                return new GalbeRioSuspendLambda((GalbeRioResultViewModel) this.viewModel, (ResultViewArg) this.uri, (SavedViewModel) this.scope, this.stateFlow, this.primaryFlag, this.secondaryFlag, (ArtGenerateViewModel) this.modeOrGenerateModel, (a0_2) this.navOrState, completion);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.label) {
            case 0:
                // Every call builds a fresh copy and runs it, so this instance's body never runs
                // twice.
                GalbeRioSuspendLambda lambda = (GalbeRioSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            case 1:
                lambda = (GalbeRioSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion);
                unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            default:
                lambda = (GalbeRioSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion);
                unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    D1_2.t(result);
                    GalbeRioBuilderViewModel builderModel = (GalbeRioBuilderViewModel)this.viewModel;
                    Uri faceUri = (Uri)this.uri;
                    CoroutineScope builderScope = (CoroutineScope)this.scope;
                    GalbeRioBuilderArg mode = (GalbeRioBuilderArg)this.modeOrGenerateModel;
                    q4.x_2 navController = (q4.x_2)this.navOrState;
                    boolean releaseMode = this.primaryFlag;
                    boolean savedSessionRestored = this.secondaryFlag;
                    a0_2 pendingDto = this.stateFlow;
                    // The callback carries the same captured values plus the fixed constant 3. It
                    // is handed to the view model together with the Uri.
                    BuilderCallback callback = new BuilderCallback(builderScope, mode, releaseMode, navController, savedSessionRestored, builderModel, pendingDto, 3);
                    builderModel.handleAction(new AddFaceUri(faceUri, callback));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    D1_2.t(result);
                    CoroutineScope launchScope = (CoroutineScope)this.scope;
                    eg.e_2 scheduler = Xf.S_2.a;
                    Yf.e_2 dispatcher = cg.n_2.a;
                    GalbeRioBuilderViewModel builderModel = (GalbeRioBuilderViewModel)this.viewModel;
                    Uri faceUri = (Uri)this.uri;
                    GalbeRioBuilderArg mode = (GalbeRioBuilderArg)this.modeOrGenerateModel;
                    q4.x_2 navController = (q4.x_2)this.navOrState;
                    a0_2 pendingDto = this.stateFlow;
                    boolean releaseMode = this.primaryFlag;
                    boolean savedSessionRestored = this.secondaryFlag;
                    // Runs variant 0 in a new coroutine on the given dispatcher.
                    Xf.H_2.B(launchScope, dispatcher, new GalbeRioSuspendLambda(builderModel, faceUri, launchScope, mode, releaseMode, navController, savedSessionRestored, pendingDto, null), 2);
                    return Unit.INSTANCE;
                }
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
