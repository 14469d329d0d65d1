package co.garrebex.base.ui.features.img_to_img;

import ne.C_2;

import q4.x_2;

/**
 * The int field visible picks the destination: 0 goes to "image_to_image_screen", and any other
 * value goes to "text_to_image_screen".
 */
public final class Image2ImageNavigateAction implements Be.a_2 {
    public final int visible;
    public final f1.i_2 dragState;
    public final x_2 vm;

    public Image2ImageNavigateAction(f1.i_2 dragState, x_2 navController, int mode) {
        this.visible = mode;
        this.dragState = dragState;
        this.vm = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.visible) {
            case 0:
                // Both branches pass dragState to f1.i_2.a before navigating, and both pass true
                // to x_2.c.
                f1.i_2.a(this.dragState);
                x_2.c(this.vm, "image_to_image_screen", true);
                return C_2.a;
            default:
                f1.i_2.a(this.dragState);
                x_2.c(this.vm, "text_to_image_screen", true);
                return C_2.a;
        }
    }
}
