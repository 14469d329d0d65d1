package co.garrebex.base.ui.features.intro;

public final class IntroSingleton {
    /**
     * One shared instance, created when the class is first initialized.
     */
    public static final IntroSingleton INSTANCE = new IntroSingleton();

    /** The intro's one event, asking for the rating confirmation; the same object as INSTANCE. */
    public static final IntroSingleton ShowRatingConfirmation = INSTANCE;
}
