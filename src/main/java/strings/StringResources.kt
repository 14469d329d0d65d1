package strings

import androidx.compose.runtime.Composer

/** `stringResource(id)`, with the composer passed by hand (a.a_2 under its shrunk name). */
object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = a.a_2.w(id, composer)
}
