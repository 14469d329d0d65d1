/*
 * Runs once as a screen effect and feeds the result-screen arguments to three view models. If the
 * template state has no styles, it first asks the image-to-image model to load the arguments'
 * prompt. If the result is local, it reports the image path to the saved model. Then, guarded by a
 * Boolean loading state, it either submits a new generation with analytics and one of two callback
 * pairs, or gives the art model a finished result built from the arguments. create and invoke only
 * rebuild the object and run invokeSuspend, which returns Unit without suspending.
 */
package app.art.callbacks;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.data.api.model.art.ArtStyle;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate;
import co.garrebex.base.ui.features.art_generate.InitResult;
import co.garrebex.base.ui.features.home.saved.ResultReceived;
import co.garrebex.base.ui.features.home.saved.SavedViewModel;
import co.garrebex.base.ui.features.img_to_img.FirstLoadResult;
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel;
import co.garrebex.base.ui.features.template_detail.TemplateState;

import com.google.android.gms.internal.measurement.D1_2;

import app.analytics2.AnalyticsHelper;
import app.startup.AiEditorGate;
import app.camera.CrashReporter;
import app.art.ui.StateSetterCallback;
import app.result.arg.ResultViewArg;
import app.ui.DispatchLambda;
import art.generate.GenerateResult;
import co.garrebex.base.data.Server;
import Eg.a_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ArtGenerateLaunchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Image2ImageViewModel img2ImgViewModel;
    public final ResultViewArg args;
    public final SavedViewModel savedViewModel;
    /**
     * Holds a Boolean that must start false; invokeSuspend sets it to true before the start-up
     * work, so later runs skip that work.
     */
    public final MutableState loadingState;
    public final ArtPromptDTO prompt;
    public final boolean isFromTemplate;
    public final boolean isDirect;
    public final ArtGenerateViewModel artGenerateViewModel;
    /**
     * Holds a TemplateState despite its name; an empty styles list in it is what triggers the
     * first image-to-image load.
     */
    public final MutableState emptyState;
    /**
     * Reaches the art model only through the StateSetterCallback in the branch that is neither
     * from a template nor direct.
     */
    public final MutableState promptState;

    public ArtGenerateLaunchAction(Image2ImageViewModel image2ImageViewModel, ResultViewArg resultViewArg, SavedViewModel savedViewModel, MutableState mutableState, ArtPromptDTO artPromptDTO, boolean z, boolean z2, ArtGenerateViewModel artGenerateViewModel, MutableState mutableState2, MutableState mutableState3, Continuation continuation2) {
        super(2, continuation2);
        this.img2ImgViewModel = image2ImageViewModel;
        this.args = resultViewArg;
        this.savedViewModel = savedViewModel;
        this.loadingState = mutableState;
        this.prompt = artPromptDTO;
        this.isFromTemplate = z;
        this.isDirect = z2;
        this.artGenerateViewModel = artGenerateViewModel;
        this.emptyState = mutableState2;
        this.promptState = mutableState3;
    }

    /**
     * Copies every captured field into a fresh instance bound to the new continuation; the scope
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        MutableState mutableState = this.emptyState;
        MutableState mutableState2 = this.promptState;
        return new ArtGenerateLaunchAction(this.img2ImgViewModel, this.args, this.savedViewModel, this.loadingState, this.prompt, this.isFromTemplate, this.isDirect, this.artGenerateViewModel, mutableState, mutableState2, continuation2);
    }

    /**
     * Builds a fresh instance and runs its body at once, returning Unit whatever the body returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArtGenerateLaunchAction launch = (ArtGenerateLaunchAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D1_2.t(obj);
        // The cast means emptyState must hold a TemplateState; an empty styles list means the
        // template styles are not there yet.
        boolean isEmpty = ((TemplateState) this.emptyState.getValue()).getStyles().isEmpty();
        ResultViewArg resultViewArg = this.args;
        if (isEmpty) {
            this.img2ImgViewModel.handleAction(new FirstLoadResult(resultViewArg.getArtPromptDTO()));
        }
        // This check does not depend on the style check, so one run can send both actions.
        if (resultViewArg.isLocal()) {
            this.savedViewModel.onAction(new ResultReceived(resultViewArg.getImagePath()));
        }
        MutableState mutableState = this.loadingState;
        // Runs the start-up work only once
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            // The flag is set before dispatching, so any later run already sees true and does
            // nothing.
            mutableState.setValue(Boolean.TRUE);
            boolean z = resultViewArg.getContinueGenerate();
            ArtGenerateViewModel artGenerateViewModel = this.artGenerateViewModel;
            if (z) {
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                ArtPromptDTO artPromptDTO = this.prompt;
                ArtStyle style = artPromptDTO.getStyle();
                // A null style and a null name both fall back to "default", so a prompt with no
                // style is tracked as "default" along with its ratio's enum name.
                String name = style != null ? style.getName() : null;
                if (name == null) {
                    name = "default";
                }
                // Analytics read the prompt passed to the constructor, while both submits read the
                // prompt inside the arguments, so the two can differ; getRatio() must not return
                // null here.
                AnalyticsHelper.trackImg2ImgGenerate(name, artPromptDTO.getRatio().name(), false);
                if (this.isFromTemplate || this.isDirect) {
                    a_2.a.n("ArtGenerate");
                    CrashReporter.report();
                    // In this branch the second argument is always true, and the callbacks are
                    // DispatchLambda(22) and TrackArtEventAction variant 1.
                    artGenerateViewModel.onAction(new ArtSubmitGenerate(resultViewArg.getArtPromptDTO(), this.isFromTemplate || this.isDirect, false, (kotlin.jvm.functions.Function1) new DispatchLambda(22), new TrackArtEventAction(artPromptDTO, 1)));
                } else {
                    AiEditorGate aiEditorGate = AiEditorGate.INSTANCE;
                    a_2.a.n("ArtGenerate");
                    CrashReporter.report();
                    // The two flags are false and true, the prompt state is updated through
                    // StateSetterCallback variant 6, and tracking uses variant 2.
                    artGenerateViewModel.onAction(new ArtSubmitGenerate(resultViewArg.getArtPromptDTO(), false, true, new StateSetterCallback(this.promptState, 6), new TrackArtEventAction(artPromptDTO, 2)));
                }
            } else {
                // No new generation runs: the art model gets a finished result made from the
                // arguments' prompt, image path and bookmark id, with the server fixed to
                // Server.ML.
                artGenerateViewModel.onAction(new InitResult(new GenerateResult(resultViewArg.getArtPromptDTO(), resultViewArg.getImagePath(), Server.ML, "", false, null, resultViewArg.getBookmarkId())));
            }
        }
        return Unit.INSTANCE;
    }
}
