/*
 * Composes a text field decoration. The inner field passed to invoke and a trailing slot are
 * wrapped as composable lambdas, then handed to defaults.b together with the captured text,
 * colors, label, supporting content, shape and interaction source, using zero content padding.
 */
package app.art.ui

import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape

class TextFieldDecorationLambda(
 val textState: P1.x_2,
 val
enabled: Boolean,
 val
colors: r0.i_2,
 val
label: (Any?, Any?) -> Any?,
 val
supporting: (Any?, Any?) -> Any?,
 val
shape: RoundedCornerShape,
 val
interactionSource: L0.W_2,
 val
modifier: Modifier,
 val
trailing: (Any?, Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val function2 = p1 as (Any?, Any?) -> Any?
        val composer = p2 as O0.o_2
        var i6 = p3 as Int
        // Bits 1 and 2 of the change flags are set only when both are clear, taking 4 or 2 from
        // composer.h. For example, p3 = 0 with a false result gives 2, and 2 and 19 is 2, not 18,
        // so composer.P gets true. A value of 18 would give false and lead to composer.S.
        if (i6 and 6 == 0) {
            i6 = i6 or if (composer.h(function2)) 4 else 2
        }
        if (composer.P(i6 and 1, (i6 and 19) != 18)) {
            val defaults = L0.d0_2.a
            val value = textState
            val text = value.a.b
            val zero = 0f
            val contentPadding = t0.d0_2(zero, zero, zero, zero)
            val innerTextField = W0.e_2.e(
                173453445,
                composer,
                ComposableLambdaFactory(
                    1,
                    modifier,
                    function2
                )
            )
            val trailingContent = W0.e_2.e(
                -725114868,
                composer,
                ComposableLambdaFactory2(
                    0,
                    value,
                    trailing,
                    modifier
                )
            )
            defaults.b(
                text,
                innerTextField,
                enabled,
                false,
                P1.E_2.a,
                colors,
                trailingContent,
                label,
                supporting,
                shape,
                interactionSource,
                contentPadding,
                null,
                composer,
                100687920,
                145600
            )
        } else {
            composer.S()
        }
        return Unit
    }
}
