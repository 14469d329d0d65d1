package co.garrebex.base.ui.features.intro

/** The effect the intro's view model sends once the user has finished the intro. */
object IntroCompletedEffect
