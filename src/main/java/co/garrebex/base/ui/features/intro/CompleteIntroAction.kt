package co.garrebex.base.ui.features.intro

/** The step that ends the intro: the screen tells its view model ([IntroCompletedEffect]) and moves on. */
object CompleteIntroAction
