/*
 * Packages a deferred start of art generation as a no-argument callback. The constructor only
 * captures the scope, loading state, view model, prompt, two flags and navigation controller.
 * invoke() sets the loading state to false, then passes four things to Xf.H_2.B: the scope, a null
 * second argument, a new ArtGenerateSuspendAction built from the captured values, and 3. The same
 * loading state object is handed on to the suspend action, so the callback and the action share
 * it, and invoke() returns the Unit held in ne.C_2.a.
 */
package app.art.callbacks;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;

/**
 * The three variants do the same work and differ only in the variant number handed to
 * ArtGenerateSuspendAction.
 */
public final class ArtGenerateStartAction implements kotlin.jvm.functions.Function0 {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final ArtGenerateViewModel artGenerateViewModel;
    /**
     * Set to false on every invoke() before anything else, then passed unchanged as the seventh
     * argument to ArtGenerateSuspendAction.
     */
    public final androidx.compose.runtime.MutableState loadingState;
    public final ArtPromptDTO promptDto;
    public final boolean premiumOnly;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.navigation.NavHostController navController;
    public final boolean textToImage;

    /**
     * Parameter order differs from field order: the view model is third and the variant last.
     * Nothing is checked here, so a null argument is stored as is and only reaches the suspend
     * action when invoke() runs.
     */
    public ArtGenerateStartAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loadingState, ArtGenerateViewModel artGenerateViewModel, ArtPromptDTO promptDto, boolean textToImage, boolean premiumOnly, androidx.navigation.NavHostController navController, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.loadingState = loadingState;
        this.artGenerateViewModel = artGenerateViewModel;
        this.promptDto = promptDto;
        this.textToImage = textToImage;
        this.premiumOnly = premiumOnly;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; every other value, for example 2 or 7, takes the default
        // branch and passes 2 to the suspend action.
        switch (this.variant) {
            case 0:
                this.loadingState.setValue(Boolean.FALSE);
                ArtGenerateViewModel artGenerateViewModel = this.artGenerateViewModel;
                kotlin.Unit unit = ne.C_2.a;
                ArtPromptDTO artPromptDTO = this.promptDto;
                boolean textToImage = this.textToImage;
                boolean premiumOnly = this.premiumOnly;
                kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
                androidx.navigation.NavHostController navController = this.navController;
                // The trailing null and 0 are the last two constructor arguments of
                // ArtGenerateSuspendAction, and the scope given to Xf.H_2.B is the same one stored
                // inside the action.
                Xf.H_2.B(coroutineScope, null, new ArtGenerateSuspendAction(artGenerateViewModel, artPromptDTO, textToImage, premiumOnly, coroutineScope, navController, this.loadingState, null, 0), 3);
                return unit;
            case 1:
                this.loadingState.setValue(Boolean.FALSE);
                ArtGenerateViewModel artGenerateViewModel2 = this.artGenerateViewModel;
                kotlin.Unit unit2 = ne.C_2.a;
                ArtPromptDTO artPromptDTO2 = this.promptDto;
                boolean textToImage2 = this.textToImage;
                boolean premiumOnly2 = this.premiumOnly;
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.scope;
                androidx.navigation.NavHostController navController2 = this.navController;
                Xf.H_2.B(coroutineScope2, null, new ArtGenerateSuspendAction(artGenerateViewModel2, artPromptDTO2, textToImage2, premiumOnly2, coroutineScope2, navController2, this.loadingState, null, 1), 3);
                return unit2;
            default:
                this.loadingState.setValue(Boolean.FALSE);
                ArtGenerateViewModel artGenerateViewModel3 = this.artGenerateViewModel;
                kotlin.Unit unit3 = ne.C_2.a;
                ArtPromptDTO artPromptDTO3 = this.promptDto;
                boolean textToImage3 = this.textToImage;
                boolean premiumOnly3 = this.premiumOnly;
                kotlinx.coroutines.CoroutineScope coroutineScope3 = this.scope;
                androidx.navigation.NavHostController navController3 = this.navController;
                Xf.H_2.B(coroutineScope3, null, new ArtGenerateSuspendAction(artGenerateViewModel3, artPromptDTO3, textToImage3, premiumOnly3, coroutineScope3, navController3, this.loadingState, null, 2), 3);
                return unit3;
        }
    }
}
