package co.garrebex.base.ui.features.splash

/** A [SplashState] with the given flags, in the constructor's order (SplashState is a Java class). */
internal fun SplashState.copy(
    isCompleted: Boolean = this.isCompleted,
    hasError: Boolean = this.hasError,
    isFirstOpen: Boolean = this.isFirstOpen,
): SplashState = SplashState(isCompleted, hasError, isFirstOpen)
