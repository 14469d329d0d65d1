package co.garrebex.base.ui.features.intro;

import Be.a_2;

import ne.C_2;

import q4.x_2;

/**
 * Calls navigateToNextScreen with the captured view model, controller and flag each time it is
 * invoked.
 */
public final class IntroCompletionAction implements a_2 {
    public final int kind;
    public final IntroViewModel viewModel;
    public final x_2 navController;
    public final boolean navigateToNext;

    public IntroCompletionAction(IntroViewModel introViewModel, x_2 navController, boolean navigateToNext, int kind) {
        this.kind = kind;
        this.viewModel = introViewModel;
        this.navController = navController;
        this.navigateToNext = navigateToNext;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call with the same arguments, so kind does not change what
        // happens.
        switch (this.kind) {
            case 0:
                IntroScreenKt.navigateToNextScreen(this.viewModel, this.navController, this.navigateToNext);
                break;
            default:
                x_2 navController = this.navController;
                boolean navigateToNext = this.navigateToNext;
                IntroScreenKt.navigateToNextScreen(this.viewModel, navController, navigateToNext);
                break;
        }
        return C_2.a;
    }
}
