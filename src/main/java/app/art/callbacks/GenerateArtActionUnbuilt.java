package app.art.callbacks;

import app.ui2.AppUiUtils;

import co.garrebex.base.data.ArtPromptDTO;
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel;

import com.google.android.gms.internal.measurement.B1;

/**
 * GenerateArtAction's variants 0 and 1, moved as they were (out of the build: their generate step
 * `B1.f`/`AppUiUtils.generateArt` is ArtGenerateSuspendAction's mode 2 launched in the scope, and
 * ArtGenerateSuspendAction stays out); variant 2 is built in GenerateArtAction.
 */
public final class GenerateArtActionUnbuilt implements Be.a_2 {
    // Chooses which of the bundled actions invoke() performs.
    public final int variant;
    public final O0.a0_2 dialogState;
    public final Object viewModelOrState;
    public final ArtPromptDTO promptDto;
    public final boolean textToImage;
    public final boolean premiumOnly;
    public final Object scopeOrViewModel;
    public final q4.x_2 navController;
    public final O0.a0_2 loadingState;

    /**
     * Used for variants 0 and 1. Here viewModelOrState holds an ArtGenerateViewModel and
     * scopeOrViewModel holds the coroutine scope.
     */
    public GenerateArtActionUnbuilt(O0.a0_2 dialogState, ArtGenerateViewModel artGenerateViewModel, ArtPromptDTO promptDto, boolean textToImage, boolean premiumOnly, Xf.F_2 scope, q4.x_2 navController, O0.a0_2 loadingState, int variant) {
        this.variant = variant;
        this.dialogState = dialogState;
        this.viewModelOrState = artGenerateViewModel;
        this.promptDto = promptDto;
        this.textToImage = textToImage;
        this.premiumOnly = premiumOnly;
        this.scopeOrViewModel = scope;
        this.navController = navController;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        ne.C_2 unit = ne.C_2.a;
        O0.a0_2 dialogState = this.dialogState;
        Object viewModelOrState = this.viewModelOrState;
        Object scopeOrViewModel = this.scopeOrViewModel;
        switch (this.variant) {
            case 0:
                ArtGenerateViewModel artGenerateViewModel = (ArtGenerateViewModel) viewModelOrState;
                Xf.F_2 coroutineScope = (Xf.F_2) scopeOrViewModel;
                // Both variants 0 and 1 close the dialog before generation starts.
                dialogState.setValue(Boolean.FALSE);
                B1.f(artGenerateViewModel, this.promptDto, this.textToImage, this.premiumOnly, coroutineScope, this.navController, this.loadingState);
                return unit;
            case 1:
                ArtGenerateViewModel artGenerateViewModel2 = (ArtGenerateViewModel) viewModelOrState;
                Xf.F_2 coroutineScope2 = (Xf.F_2) scopeOrViewModel;
                dialogState.setValue(Boolean.FALSE);
                AppUiUtils.generateArt(artGenerateViewModel2, this.promptDto, this.textToImage, this.premiumOnly, coroutineScope2, this.navController, this.loadingState);
                return unit;
        }
        return unit;
    }
}
