/*
 * Draws the generate button's content as a row: an icon, an 8-unit spacer, and the generate_label
 * text at font size 16. The icon is chosen from isGenerating, isError and
 * canUsePremiumStyleFree(promptState). isLoadingVisible picks one of two colours, and that colour
 * is used for both the icon and the label. All inputs come in through the constructor, and invoke
 * reads them again on each call.
 */
package co.garrebex.base.ui.features.txt_to_img

import icons.IconGlyph
import co.garrebex.base.R
import Be.o_2
import G5.m0_2
import K1.K_2
import K1.a
import L0.o0_2
import O0.*
import O0.a0_2
import a1.m_2
import ne.C_2
import t0.h0_2
import t0.l

class LoadingPlaceholder(
    val isGenerating: Boolean,
    val isError: Boolean,
    val textStyle: K_2,
    val promptState: a0_2<Any?>,
    val isLoadingVisible: a0_2<Any?>
) : o_2<Any?, Any?, Any?, Any> {

    override fun invoke(value: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as O0.o_2
        val changed = changedArg as Int
        // Bit 0 of changed, and whether its 0x11 bits differ from 16, go to P; when P gives false,
        // no row is emitted and S is called instead.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val verticalAlignment = a1.c_2.k
            val rowPolicy = h0_2.a(l.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.P
            val localMap = composer.l()
            val modifier = a1.a_2.c(composer, m_2.a)
            val nodeConstructor = z1.j_2.b
            composer.c0()
            if (composer.O) {
                composer.k(nodeConstructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(z1.j_2.f, composer, rowPolicy)
            O0.b_2.w(z1.j_2.e, composer, localMap)
            val setCompositeKeyHash = z1.j_2.g
            if (composer.O || composer.K() != compositeKeyHash) {
                ed.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            O0.b_2.w(z1.j_2.d, composer, modifier)
            val icon: IconGlyph
            // When the button is neither generating nor failed, it shows IconGlyph(62753, 0) if
            // the selected premium style can be used free, and H otherwise; while generating or
            // after an error it always shows I, whatever the premium check says.
            if (!isGenerating && !isError) {
                icon = if (canUsePremiumStyleFree(promptState)) IconGlyph(62753, 0) else Uc.g_2.H
            } else {
                icon = Uc.g_2.I
            }
            Uc.g_2.a(
                icon, null, 0.0f, null,
                if (isLoadingVisible.value as Boolean) X5.a_2.a else X5.a_2.d, composer, 0, 14
            )
            m0_2.s(8.0f, composer, 6, 0)
            val label = a.a_2.w(R.string.generate_label, composer)
            val fontSize = b7.a_2.m(16)
            // This is the same choice as the icon's colour, so the icon and the label always
            // switch together when isLoadingVisible flips.
            val color = if (isLoadingVisible.value as Boolean) X5.a_2.a else X5.a_2.d
            o0_2.a(
                label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                K_2.a(textStyle, color, fontSize, null, null, 0L, null, 0, 0L, null, null, 16777212), composer, 0, 0,
                65534
            )
            composer.p(true)
        } else {
            composer.S()
        }
        return C_2.a
    }
}
