/*
 * Handles a picked face image in two steps inside a coroutine. The label-1 body runs in a given
 * scope and starts a new label-0 coroutine on the main dispatcher. The label-0 body wraps the
 * scope, mode, navigation controller, both flags and the pending-DTO state into a BuilderCallback,
 * and hands it to GalbeRioBuilderViewModel.handleAction together with the face Uri as an
 * AddFaceUri. create copies every captured field into a fresh instance with the same label, and
 * invoke runs that copy's invokeSuspend once, so neither body suspends.
 */
package co.garrebex.base.ui.features.face_swap.builder;

import androidx.compose.runtime.MutableState;

import app.analytics2.AnalyticsHelper;

import android.net.Uri;

import app.result.arg.ResultViewArg;

import app.art.ui.StateSetterCallback;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate;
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
 * invokeSuspend throw ClassCastException. Labels 0 and 1 (the builder's picked face) are built
 * here; label 2, the result screen's set-up, is in GalbeRioSuspendLambdaUnbuilt, out of the build.
 */
public final class GalbeRioSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 adds the face directly and 1 relaunches as 0 on the main dispatcher; fixed by which
     * constructor is called and kept by create.
     */
    final int label;

    /**
     * Forwarded unchanged into BuilderCallback as the pending-DTO state; every copy made by create
     * or by the launcher shares this same instance.
     */
    final MutableState stateFlow;

    // A Uri for variants 0 and 1, a ResultViewArg for variant 2.
    final Object uri;

    /**
     * Carried through as releaseMode in labels 0 and 1 and handed to BuilderCallback.
     */
    final boolean primaryFlag;

    // A CoroutineScope for variants 0 and 1, a SavedViewModel for variant 2.
    final Object scope;

    /**
     * Carried through as savedSessionRestored in labels 0 and 1 and handed to BuilderCallback.
     */
    final boolean secondaryFlag;

    /**
     * Declared as BaseViewModel, but labels 0 and 1 cast it to GalbeRioBuilderViewModel, so only
     * that subtype works for them.
     */
    final BaseViewModel viewModel;

    // A GalbeRioBuilderArg for variants 0 and 1, an ArtGenerateViewModel for variant 2.
    final Object modeOrGenerateModel;

    // A navigation controller for variants 0 and 1, a state holder for variant 2.
    final Object navOrState;

    /**
     * Builds the launcher body (label 1). The two constructors take the same types and differ only
     * in the order of the first three arguments, so passing the scope first is what selects this
     * label.
     */
    public GalbeRioSuspendLambda(CoroutineScope scope, GalbeRioBuilderViewModel viewModel, Uri uri, GalbeRioBuilderArg mode, boolean releaseMode, androidx.navigation.NavHostController navController, boolean savedSessionRestored, MutableState stateFlow, Continuation completion) {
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
     * Builds the body that adds the face (label 0); the view model comes first in the argument
     * list, and this order is what selects label 0.
     */
    public GalbeRioSuspendLambda(GalbeRioBuilderViewModel viewModel, Uri uri, CoroutineScope scope, GalbeRioBuilderArg mode, boolean releaseMode, androidx.navigation.NavHostController navController, boolean savedSessionRestored, MutableState stateFlow, Continuation completion) {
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
     * Rebuilds the lambda with the new completion by calling the constructor whose argument order
     * matches the current label, so a copy keeps its label. The value argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.label) {
            case 0:
                return new GalbeRioSuspendLambda((GalbeRioBuilderViewModel) this.viewModel, (Uri) this.uri, (CoroutineScope) this.scope, (GalbeRioBuilderArg) this.modeOrGenerateModel, this.primaryFlag, (androidx.navigation.NavHostController) this.navOrState, this.secondaryFlag, this.stateFlow, completion);
            default:
                return new GalbeRioSuspendLambda((CoroutineScope) this.scope, (GalbeRioBuilderViewModel) this.viewModel, (Uri) this.uri, (GalbeRioBuilderArg) this.modeOrGenerateModel, this.primaryFlag, (androidx.navigation.NavHostController) this.navOrState, this.secondaryFlag, this.stateFlow, completion);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both branches do the same thing: create a copy and run it once with Unit. The result of
        // invokeSuspend is discarded and Unit is returned, which is sound only because neither
        // body suspends.
        switch (this.label) {
            case 0:
                GalbeRioSuspendLambda lambda = (GalbeRioSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion);
                Unit unit = Unit.INSTANCE;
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
        // Neither branch suspends, so a single call finishes the work and returns Unit.
        switch (this.label) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    D1_2.t(result);
                    GalbeRioBuilderViewModel builderModel = (GalbeRioBuilderViewModel)this.viewModel;
                    Uri faceUri = (Uri)this.uri;
                    CoroutineScope builderScope = (CoroutineScope)this.scope;
                    GalbeRioBuilderArg mode = (GalbeRioBuilderArg)this.modeOrGenerateModel;
                    androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController)this.navOrState;
                    boolean releaseMode = this.primaryFlag;
                    boolean savedSessionRestored = this.secondaryFlag;
                    MutableState pendingDto = this.stateFlow;
                    // The callback captures everything that follows the face being added except
                    // the Uri; the trailing 3 is passed through as given.
                    BuilderCallback callback = new BuilderCallback(builderScope, mode, releaseMode, navController, savedSessionRestored, builderModel, pendingDto, 3);
                    // The Uri and its callback reach the view model together as a single
                    // AddFaceUri action.
                    builderModel.handleAction(new AddFaceUri(faceUri, callback));
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    D1_2.t(result);
                    // Serves both as the scope for the launch and as the builderScope stored in
                    // the new label-0 lambda.
                    CoroutineScope launchScope = (CoroutineScope)this.scope;
                    kotlinx.coroutines.Dispatchers scheduler = kotlinx.coroutines.Dispatchers.INSTANCE;
                    // The launched label-0 body, and with it handleAction, runs on the main
                    // dispatcher whatever thread this body runs on.
                    kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                    GalbeRioBuilderViewModel builderModel = (GalbeRioBuilderViewModel)this.viewModel;
                    Uri faceUri = (Uri)this.uri;
                    GalbeRioBuilderArg mode = (GalbeRioBuilderArg)this.modeOrGenerateModel;
                    androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController)this.navOrState;
                    MutableState pendingDto = this.stateFlow;
                    boolean releaseMode = this.primaryFlag;
                    boolean savedSessionRestored = this.secondaryFlag;
                    // Runs variant 0 in a new coroutine on the given dispatcher.
                    Xf.H_2.B(launchScope, dispatcher, new GalbeRioSuspendLambda(builderModel, faceUri, launchScope, mode, releaseMode, navController, savedSessionRestored, pendingDto, null), 2);
                    // Returns straight after the launch and does not wait for the launched
                    // coroutine to add the face.
                    return Unit.INSTANCE;
                }
        }
    }
}
