/*
 * Creates two distinct PromptEvent instances of this class once, when the class initializes.
 */
package co.garrebex.base.ui.features.txt_to_img;

public final class TxtToImgSingleton extends PromptEvent {
    public static final TxtToImgSingleton FIRST_INSTANCE;
    public static final TxtToImgSingleton SECOND_INSTANCE;
    
    static {
        FIRST_INSTANCE = new TxtToImgSingleton();
        SECOND_INSTANCE = new TxtToImgSingleton();
    }
}
