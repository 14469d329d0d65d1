/*
 * Gives one shared instance through INSTANCE; the class carries no state or behavior.
 */
package co.garrebex.base.ui.features.intro;

public final class IntroOtherSingleton {
    public static final IntroOtherSingleton INSTANCE = new IntroOtherSingleton();
}
