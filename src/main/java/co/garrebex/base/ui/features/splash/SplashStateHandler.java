package co.garrebex.base.ui.features.splash;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Marks the splash as completed when the result has ordinal 1 or 2;
 * ordinal 0 is ignored and any other value throws.
 */
public final class SplashStateHandler implements Function1 {
    public final boolean firstOpen;

    public final SplashViewModel viewModel;

    public SplashStateHandler(SplashViewModel viewModel, boolean firstOpen) {
        this.viewModel = viewModel;
        this.firstOpen = firstOpen;
    }

    @Override
    public final Object invoke(Object status) {
        // status must be a ConnectionState or this cast throws.
        int i = ((model.ConnectionState) status).ordinal();
        switch (i) {
            case 0:
                break;
            case 1:
            case 2:
                Eg.a_2.a.n("ABC");
                A.d_2.d();
                SplashViewModel base = viewModel;
                ((SplashState) base.getState().getValue()).getClass();
                base.setState(new SplashState(true, false, firstOpen));
                break;
            default:
                throw new Ea.w_2(0, 0);
        }
        return Unit.INSTANCE;
    }
}
