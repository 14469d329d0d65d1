package co.garrebex.base.ui.features.intro

/** How an intro page is laid out; every page of this version uses [NORMAL] (media, title, subtitle). */
enum class IntroStyle {
    NORMAL,
}
