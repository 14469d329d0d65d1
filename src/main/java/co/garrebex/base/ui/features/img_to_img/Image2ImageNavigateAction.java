/*
 * Clears focus and then navigates, single-top, to one of two screen routes chosen by the mode.
 * Mode 0 opens the image-to-image screen, and any other value opens the text-to-image screen.
 */
package co.garrebex.base.ui.features.img_to_img;

import ne.C_2;

import androidx.navigation.NavHostController;

public final class Image2ImageNavigateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int visible;
    public final androidx.compose.ui.focus.FocusManager dragState;
    public final NavHostController vm;

    public Image2ImageNavigateAction(androidx.compose.ui.focus.FocusManager dragState, NavHostController navController, int mode) {
        this.visible = mode;
        this.dragState = dragState;
        this.vm = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.visible) {
            case 0:
                this.dragState.clearFocus(false);
                // launchSingleTop stops a second copy of the destination being pushed when it is
                // already on top of the back stack.
                this.vm.navigate("image_to_image_screen", options -> { options.setLaunchSingleTop(true); return kotlin.Unit.INSTANCE; });
                return C_2.a;
            default:
                this.dragState.clearFocus(false);
                this.vm.navigate("text_to_image_screen", options -> { options.setLaunchSingleTop(true); return kotlin.Unit.INSTANCE; });
                return C_2.a;
        }
    }
}
