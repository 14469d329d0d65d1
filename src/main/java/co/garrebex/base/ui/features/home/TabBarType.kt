package co.garrebex.base.ui.features.home

/** The home screen's bottom tabs, in pager order. */
enum class TabBarType {
    HOME,
    PROJECTS,
    ACCOUNT,
}
