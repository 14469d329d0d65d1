/*
 * Draws the list item at a given index. It takes that TemplateCategory from itemList and emits a
 * layout node holding three parts: a title from categoryTitle, a spaced group whose content is a
 * CategoryChipRow built from titleMap, the category, selectionState and focusManager, and a
 * PromptField. The field's text lives in a state object kept through the composer, starting empty.
 * PromptChangeLambda gets actionState, the category and that state, TemplateStateLambda gets that
 * state, and listHost goes to the field unchanged. Helper objects are stored through the
 * composer's K() and j0 pair, and later passes reuse them.
 */
package app.art.ui

import androidx.compose.ui.focus.FocusManager
import co.garrebex.base.R
import androidx.compose.ui.unit.sp
import inputs.InputActionLambda
import templates.TemplateCategory
import theme.AppTheme

class TemplateListItemContent(
    private val itemList: List<TemplateCategory>,
    private val listHost: f1.o_2,
    private val titleMap: Map<*, *>,
    private val selectionState: O0.a0_2<Any?>,
    private val focusManager: FocusManager,
    private val actionState: O0.a0_2<Any?>
) : Function4<v0.b_2, Int, O0.o_2, Int, Unit> {
    override fun invoke(
        p1: v0.b_2,
        p2: Int,
        p3: O0.o_2,
        p4: Int
    ) {
        var flags = p4
        val index = p2
        val composer = p3

        // When the caller leaves both 0x30 bits clear, they are filled from composer.d(index):
        // 0x20 when it returns true and 0x10 when it returns false.
        if ((flags and 0x30) == 0) {
            flags = flags or if (composer.d(index)) 0x20 else 0x10
        }

        // Example: p4 = 0 with d false gives flags 0x10, and 0x10 and 0x91 is 0x10, so the second
        // argument is true. With p4 = 0x90 the flags keep their bits, the mask gives 0x90, and the
        // argument is false. When P returns false, composer.S() runs instead of the body.
        if (composer.P(flags and 1, (flags and 0x91) != 0x90)) {
            // An index outside itemList throws IndexOutOfBoundsException here, before anything is
            // emitted.
            val prompt = itemList[index]

            // Column layout node holding the title, the chips and the prompt field.
            val measurePolicy = t0.v_2.a(t0.l.b, a1.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.l()
            val modifier = a1.m_2.a
            val materialized = a1.a_2.c(composer, modifier)
            val constructor = z1.j_2.b
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(z1.j_2.f, composer, measurePolicy)
            O0.b_2.w(z1.j_2.e, composer, localMap)
            val setKeyHash = z1.j_2.g
            // keyHash is written only when O is true or when the slot value from K() differs from
            // it, so an unchanged value is not rewritten.
            if (composer.O || composer.K() != keyHash) {
                ed.a_2.p(keyHash, composer, keyHash, setKeyHash)
            }
            O0.b_2.w(z1.j_2.d, composer, materialized)

            val titleShape = K1.K_2.a(
                AppTheme.typography().titleStyle,
                0L,
                16.sp, null, null, 0L, null, 0, 0L, null, null, 16777213
            )
            L0.o0_2.a(
                ArtStyleComposablesKt.categoryTitle(prompt, composer),
                androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 8.0f, 1),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleShape,
                composer,
                48,
                0,
                65532
            )

            val buttonModifier = androidx.compose.foundation.layout.a_2.e(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13)
            // The same spacing is passed to both t0.l.g arguments below.
            val spacing = 10f
            t0.c_2.c(
                buttonModifier,
                t0.l.g(spacing),
                t0.l.g(spacing),
                null,
                0,
                0,
                W0.e_2.e(-1562681642, composer, CategoryChipRow(titleMap, prompt, selectionState, focusManager, 0)),
                composer,
                1573302,
                56
            )

            var rememberedState = composer.K()
            val emptyAlignment = O0.k_2.a
            // Only when K() returns the O0.k_2.a marker is a new field state built with empty text
            // and stored through j0; otherwise the stored object is used as is.
            if (rememberedState == emptyAlignment) {
                rememberedState = O0.b_2.s(P1.x_2("", 0L, 6))
                composer.j0(rememberedState)
            }
            val objectStateConfig = rememberedState as O0.a0_2<Any?>
            val fieldValue = objectStateConfig.value as P1.x_2

            val descriptionText = a.a_2.w(R.string.feedback_comment_hint, composer)
            val inputModifier = androidx.compose.foundation.layout.a_2.e(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
            val textStyle = AppTheme.typography().bodyStyle
            val fontWeight = O1.t_2.f
            val fontSize = 14.sp
            val inputStyle = K1.K_2.a(
                textStyle,
                AppTheme.typography().bodyStyle.b(),
                fontSize,
                fontWeight,
                null,
                0L,
                null,
                0,
                0L,
                null,
                null,
                16777208
            )

            val snackbarActionComposable = composer.d(prompt.ordinal)
            var observerClass = composer.K()
            // When composer.d returns true for the category's ordinal, a fresh PromptChangeLambda
            // replaces the stored one so it captures the current category. The two helpers below
            // capture only a constant or the stored field state, so building them once is enough.
            if (snackbarActionComposable || observerClass == emptyAlignment) {
                observerClass = PromptChangeLambda(actionState, prompt, objectStateConfig, 0)
                composer.j0(observerClass)
            }
            val converterClass = observerClass as (Any?) -> Any?

            var updateListener = composer.K()
            if (updateListener == emptyAlignment) {
                updateListener = InputActionLambda(22)
                composer.j0(updateListener)
            }
            val lengthClipboardUsId = updateListener as (Any?) -> Any?

            var onClickListener = composer.K()
            if (onClickListener == emptyAlignment) {
                onClickListener = TemplateStateLambda(objectStateConfig, 1)
                composer.j0(onClickListener)
            }
            val runnable = onClickListener as () -> Any?

            ArtStyleComposablesKt.PromptField(
                fieldValue,
                descriptionText,
                inputModifier,
                null,
                null,
                false,
                inputStyle,
                listHost,
                converterClass,
                lengthClipboardUsId,
                runnable,
                composer,
                384,
                54,
                120
            )

            // Called only in the branch that began with c0(), which keeps the two paired; the
            // skipped branch calls S() alone.
            composer.p(true)
        } else {
            composer.S()
        }
    }
}
