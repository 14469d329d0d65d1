/*
 * Handles a submit from the editor. It marks the busy state, then sends one action to the view
 * model: SaveAction when the request already carries an image uri, DownloadAction when it does
 * not.
 */
package co.garrebex.base.ui.features.ai_editor;

import android.content.Context;

import app.art.ui.StateLambda;
import app.ui.screens.ScreenActions;

public final class RequestSubmitAction implements Be.a_2 {
    public final String promptText;
    public final AIEditorArg request;
    public final Context context;
    public final O0.a0_2 isBusy;
    public final Xf.F_2 scope;
    /**
     * isBusy and errorState are the state objects passed in as isCompletedStateObject and
     * errorStateObject. invoke writes only isBusy itself.
     */
    public final O0.a0_2 errorState;
    public final q4.x_2 launcher;
    public final AIEditorViewModel viewModel;
    /**
     * This flag is used only on the DownloadAction branch, as its paywall flag.
     */
    public final boolean showPaywall;

    public RequestSubmitAction(
            AIEditorArg request,
            AIEditorViewModel viewModel,
            String prompt,
            boolean requirePaywall,
            Context context,
            O0.a0_2 isCompletedStateObject,
            Xf.F_2 coroutineScope,
            O0.a0_2 errorStateObject,
            q4.x_2 launcher) {
        this.request = request;
        this.viewModel = viewModel;
        this.promptText = prompt;
        this.showPaywall = requirePaywall;
        this.context = context;
        this.isBusy = isCompletedStateObject;
        this.scope = coroutineScope;
        this.errorState = errorStateObject;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        Boolean trueObject = Boolean.TRUE;
        O0.a0_2 isCompletedState = this.isBusy;
        // Busy is set to true before either branch runs. The same state object is then passed into
        // ScreenActions or StateLambda.
        isCompletedState.setValue(trueObject);

        String imageUri = this.request.imageUri;
        AIEditorViewModel viewModel = this.viewModel;
        String prompt = this.promptText;
        Context context = this.context;
        O0.a0_2 errorStateObject = this.errorState;
        // With an image uri, SaveAction gets the uri, the prompt and a ScreenActions bundle
        // holding the context, scope, both states, launcher, request and prompt.
        if (imageUri != null) {
            Xf.F_2 coroutineScope = this.scope;
            q4.x_2 launcher = this.launcher;
            ScreenActions actions = new ScreenActions(context, coroutineScope, isCompletedState, errorStateObject, launcher, this.request, this.promptText);
            viewModel.onAction(new SaveAction(imageUri, prompt, actions));
        } else {
            // Without a uri, a StateLambda is built from the context and both states with variant
            // 6 and passed to DownloadAction as its listener.
            StateLambda listener = new StateLambda(context, isCompletedState, errorStateObject, 6);
            boolean paywallRequired = this.showPaywall;

            viewModel.onAction(new DownloadAction(paywallRequired, prompt, context, listener));
        }
        return ne.C_2.a;
    }
}
