/*
 * Renders Compose content chosen by an integer mode. Mode 2 draws a bottom navigation item titled
 * from a string resource, and its content slot is a new instance of this class in mode 3. Every
 * other mode draws an action button whose click clears focus and opens the text-to-image route.
 * Each branch draws only when the composer check on the change mask passes, and otherwise skips
 * its group. The focus manager and nav controller pass unchanged to the nested instance and to the
 * click action.
 */
package co.garrebex.base.ui.features.img_to_img;

import co.garrebex.base.R;
import co.garrebex.base.ui.features.txt_to_img.TxtToImgScreenKt;

import app.art.ui.ArtStyleComposablesKt;

import ne.C_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import androidx.navigation.NavHostController;

import t0.d0_2;

/**
 * The mode in vm selects one of four bodies. 0 and 2 build a nav item whose content is a new
 * instance with mode 1 or 3. Modes 1 and 3 build buttons for NavigateAction mode 0 or mode 1.
 * Modes 0 and 1 are in Image2ImageContentLambdaUnbuilt (README).
 */
public final class Image2ImageContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke: 2 draws the nav item, and any other value draws the action
     * button.
     */
    public final int vm;
    /**
     * The nav controller given both to the nested instance and to the remembered click action.
     */
    public final NavHostController viewModel;
    public final FocusManager visible;

    /**
     * Stores the same three values as the other constructor, which takes its arguments in a
     * different order; neither constructor checks the mode.
     */
    public Image2ImageContentLambda(NavHostController navController, FocusManager dragState, int mode) {
        this.vm = mode;
        this.visible = dragState;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.vm) {
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // changed is the Compose change mask; its bit 0, and whether its low two bits
                // equal 2, feed the check that decides between drawing and skipping the group.
                if (O0.O_2Kt.P(composer, changed & 1, (changed & 3) != 2)) {
                    float zero = 0;
                    // Zero padding on all four sides of the nav item.
                    d0_2 padding = new d0_2(zero, zero, zero, zero);
                    String title = a.a_2.w(R.string.tool_ai_prompt, composer);
                    FocusManager dragState = this.visible;
                    NavHostController navController;
                    // navController is assigned inside the argument list, and Java evaluates
                    // arguments left to right, so it is set before the nested mode-3 instance
                    // captures it. The trailing integers are passed to BottomNavItem as given.
                    ArtStyleComposablesKt.BottomNavItem(navController = this.viewModel, title, null, true, false, padding, (kotlin.jvm.functions.Function2) W0.e_2.e(647511679, composer, new Image2ImageContentLambda(dragState, navController, 3)), (kotlin.jvm.functions.Function2) TxtToImgScreenKt.composableLambdaSecond, null, composer, 14355456, 276);
                } else {
                    composer.skipToGroupEnd();
                }
                return C_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (O0.O_2Kt.P(composer, changed & 1, (changed & 3) != 2)) {
                    FocusManager dragState = this.visible;
                    // The remembered click action is rebuilt when the focus manager or the nav
                    // controller instance changed since the last composition, or when nothing has
                    // been remembered yet. Otherwise the old action is reused across
                    // recompositions.
                    boolean stateChanged = composer.changedInstance(dragState);
                    NavHostController navController = this.viewModel;
                    boolean invalid = stateChanged | composer.changedInstance(navController);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == O0.k_2.a) {
                        // Always NavigateAction mode 1, which opens the text-to-image screen, for
                        // every mode other than 2.
                        onClick = new Image2ImageNavigateAction(dragState, navController, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    ArtStyleComposablesKt.ActionButton((kotlin.jvm.functions.Function0) onClick, false, (kotlin.jvm.functions.Function2) TxtToImgScreenKt.composableLambdaFirst, composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return C_2.a;
            }
        }
    }

    public Image2ImageContentLambda(FocusManager dragState, NavHostController navController, int mode) {
        this.vm = mode;
        this.visible = dragState;
        this.viewModel = navController;
    }
}
