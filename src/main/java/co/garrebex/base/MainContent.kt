package co.garrebex.base

import androidx.compose.runtime.Composable

/**
 * MainActivity's content under the name MainActivity builds it by: the composable body of
 * [MainActivityComposable] for [index] (0: the themed app).
 */
fun MainContent(activity: MainActivity, index: Int): @Composable () -> Unit {
    val content = MainActivityComposable(activity, index)
    return { content() }
}
