package co.garrebex.base.ui.features.intro;

public final class IntroSingleton {
    /**
     * One shared instance, created when the class is first initialized.
     */
    public static final IntroSingleton INSTANCE = new IntroSingleton();
}
