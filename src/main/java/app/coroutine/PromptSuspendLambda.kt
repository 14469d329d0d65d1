package app.coroutine

import viewmodel.CommonState
import kotlinx.coroutines.CoroutineScope
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import com.google.android.gms.internal.measurement.D1_2

/**
 * A two-argument suspend lambda with five bodies chosen by kind. Each kind expects its own types
 * in the captures and the receiver. Kind 3 (the text-to-image screen's template fill) is built;
 * the others are in [PromptSuspendLambdaUnbuilt], out of the build.
 */
class PromptSuspendLambda : te.i_2, Be.n_2<Any?, Any?, Any?> {
    val kind: Int
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?
    var receiver: Any? = null

    constructor(
        value: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: re.d_2?,
        kind: Int,
    ) : super(2, continuation) {
        this.kind = kind
        receiver = value
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
    }

    override fun create(value: Any?, continuation: kotlin.coroutines.Continuation<*>): re.d_2 {
        when (kind) {
            3 -> return PromptSuspendLambda(receiver, firstCapture, secondCapture, thirdCapture, fourthCapture, continuation as re.d_2, 3)
            // The other kinds are in PromptSuspendLambdaUnbuilt.
            else -> throw IllegalStateException("PromptSuspendLambda kind $kind is not in the build")
        }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val scope = value as CoroutineScope
        val completion = continuation as re.d_2
        return when (kind) {
            3 -> {
                (create(scope, completion) as PromptSuspendLambda).invokeSuspend(Unit)
                Unit
            }

            else -> throw IllegalStateException("PromptSuspendLambda kind $kind is not in the build")
        }
    }

    // The bodies take the resume value itself; a failure is rethrown here.
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.getOrThrow())

    @Suppress("UNCHECKED_CAST")
    @JvmName("invokeCase")
    fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            3 -> {
                val promptState: O0.S0_2<*> = secondCapture as O0.S0_2<*>
                val template = firstCapture as PromptTemplate?
                D1_2.t(result)
                // Updates only when the screen shows no message, a template exists, and the
                // screen is not loading. A style name with no match gives a null style.
                if ((receiver as CommonState).message == null && template != null &&
                    !(receiver as CommonState).isLoading
                ) {
                    val style: ArtStyle? = (promptState.value as PromptState).styles
                        .firstOrNull { it.name == template.style }
                    val model = thirdCapture as PromptGenerateViewModel
                    val dto = (fourthCapture as ArtPromptDTO).copy(prompt = template.prompt, style = style)
                    model.onEvent(UpdatePrompt(dto, null))
                    return Unit
                }
                return Unit
            }
            else -> throw IllegalStateException("PromptSuspendLambda kind $kind is not in the build")
        }
    }
}
