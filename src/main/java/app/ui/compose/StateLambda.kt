package app.ui.compose

import androidx.navigation.NavHostController
import app.startup.AiEditorGate
import co.garrebex.base.ui.features.ai_editor.navigateToSubscription

/**
 * Function0 whose behaviour depends on [mode]: 0 runs one of two callbacks,
 * 1 opens the gated state unless the AI limit is reached. The other mode (a holder built from
 * the current state value) is in [StateLambdaUnbuilt], out of the build.
 */
class StateLambda(val flag: Boolean, val first: Any?, val second: Any?, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val ifTrue = first as () -> Unit
                val ifFalse = second as () -> Unit
                if (flag) ifTrue() else ifFalse()
            }
            1 -> {
                val state = first as O0.a0_2<Boolean>
                val navController = second as NavHostController
                // A true flag skips the AI limit check. Otherwise, once the limit is reached, the
                // user goes to the subscription screen and the state is left unchanged.
                if (flag || !AiEditorGate.isLimitReached()) {
                    state.value = true
                } else {
                    navigateToSubscription(navController, "LIMIT_AI_FILL")
                }
            }
        }
        return Unit
    }
}
