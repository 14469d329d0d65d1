/*
 * Wraps a call to IntroScreenKt.navigateToNextScreen as a no-argument Kotlin function object, so
 * the intro screen can hand over the view model, nav controller and navigateToNext flag now and
 * run the navigation later.
 */
package co.garrebex.base.ui.features.intro;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.navigation.NavHostController;

public final class IntroCompletionAction implements Function0<Object> {
    public final int kind;
    public final IntroViewModel viewModel;
    public final NavHostController navController;
    public final boolean navigateToNext;

    public IntroCompletionAction(IntroViewModel introViewModel, NavHostController navController, boolean navigateToNext, int kind) {
        this.kind = kind;
        this.viewModel = introViewModel;
        this.navController = navController;
        this.navigateToNext = navigateToNext;
    }

    @Override
    public final Object invoke() {
        // The kind 0 case and every other kind make the same call with the same three stored
        // values, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                IntroScreenKt.navigateToNextScreen(this.viewModel, this.navController, this.navigateToNext);
                break;
            default:
                NavHostController navController = this.navController;
                boolean navigateToNext = this.navigateToNext;
                IntroScreenKt.navigateToNextScreen(this.viewModel, navController, navigateToNext);
                break;
        }
        return Unit.INSTANCE;
    }
}
