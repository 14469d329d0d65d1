package co.garrebex.base.ui.features.img_to_img;

// The cases of Image2ImageContentLambda that can't compile here (README), as the first commit
// wrote them; this file is not in the build. The built class keeps cases 2 and 3.

import co.garrebex.base.R;
import co.garrebex.base.ui.features.txt_to_img.TxtToImgScreenKt;

import app.art.ui.ArtStyleComposablesKt;

import ne.C_2;

import q4.x_2;

import t0.d0_2;

/**
 * The mode in vm selects one of four bodies. 0 and 2 build a nav item whose content is a new
 * instance with mode 1 or 3. Modes 1 and 3 build buttons for NavigateAction mode 0 or mode 1.
 */
public final class Image2ImageContentLambdaUnbuilt implements Be.n_2 {
    public final int vm;
    public final x_2 viewModel;
    public final f1.i_2 visible;

    public Image2ImageContentLambdaUnbuilt(x_2 navController, f1.i_2 dragState, int mode) {
        this.vm = mode;
        this.visible = dragState;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.vm) {
            case 0: {
                O0.o_2 composer = (O0.o_2) obj;
                int changed = (Integer) obj2;
                // Which body runs depends on the low bits of changed. For changed = 2, (changed &
                // 3) != 2 is false; otherwise composer.S() is called.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    float zero = 0;
                    d0_2 padding = new d0_2(zero, zero, zero, zero);
                    String title = a.a_2.w(R.string.tool_ai_photo, composer);
                    f1.i_2 dragState = this.visible;
                    x_2 navController;
                    // navController is assigned inside the argument list. Java evaluates arguments
                    // left to right, so it is set before the nested lambda argument uses it.
                    ArtStyleComposablesKt.BottomNavItem(navController = this.viewModel, title, null, true, false, padding, W0.e_2.e(726044702, composer, new Image2ImageContentLambda(dragState, navController, 1)), Image2ImageComposables.headerContent, null, composer, 14355456, 276);
                } else {
                    composer.S();
                }
                return C_2.a;
            }
            case 1: {
                O0.o_2 composer = (O0.o_2) obj;
                int changed = (Integer) obj2;
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    f1.i_2 dragState = this.visible;
                    boolean stateChanged = composer.h(dragState);
                    x_2 navController = this.viewModel;
                    // Uses '|' rather than '||', so composer.h runs for both inputs on every pass.
                    boolean invalid = stateChanged | composer.h(navController);
                    Object onClick = composer.K();
                    // A new action is built only when an input changed or composer.K() returns the
                    // O0.k_2.a sentinel; otherwise the value from composer.K() is reused.
                    if (invalid || onClick == O0.k_2.a) {
                        onClick = new Image2ImageNavigateAction(dragState, navController, 0);
                        composer.j0(onClick);
                    }
                    ArtStyleComposablesKt.NavigationButton((Be.a_2) onClick, false, Image2ImageComposables.navigateButtonContent, composer, 384, 2);
                } else {
                    composer.S();
                }
                return C_2.a;
            }
        }
        return C_2.a;
    }

    /**
     * Same as the other constructor, with the first two parameters swapped.
     */
    public Image2ImageContentLambdaUnbuilt(f1.i_2 dragState, x_2 navController, int mode) {
        this.vm = mode;
        this.visible = dragState;
        this.viewModel = navController;
    }
}
