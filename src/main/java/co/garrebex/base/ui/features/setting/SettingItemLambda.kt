/*
 * Emits or hands off a settings row for a fixed label and onClick, with the branch chosen by
 * index. Index 0 passes a SettingsOptionRow with an empty icon to composer.call. Index 1, when
 * composer.P passes, opens a Box node and nests a Column node inside it. The Column holds the
 * label in title style, a 16f vertical space and a PrimaryButton whose click lambda is remembered
 * across calls. Any other index hands label and onClick to ClickableLabel. Every branch returns
 * Unit.
 */
package co.garrebex.base.ui.features.setting

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocalMap
import H0.W0_2
import O0.*
import O0.o_2
import X7.i_2
import a1.m_2
import base.BaseComponentsKt
import app.art.ui.ArtStyleComposablesCompiled as ArtStyleComposablesKt
import t0.q_2
import t0.v_2
import theme.AppColor
import theme.AppTypo
import z1.h_2
import z1.j_2

/**
 * Composable bodies for a settings row with a label and a click action, selected by [index].
 */
class SettingItemLambda : (Any?, Any?) -> Any? {
    val index: Int
    /**
     * Shown as the row text in every branch.
     */
    val label: String
    /**
     * Never called directly here; it is passed on, or wrapped in the remembered lambda for index
     * 1.
     */
    val onClick: () -> Unit

    /**
     * This form always selects the full card layout at index 1.
     */
    constructor(label: String, onClick: () -> Unit) {
        index = 1
        this.label = label
        this.onClick = onClick
    }

    /**
     * flags is neither stored nor read.
     */
    constructor(label: String, onClick: () -> Unit, flags: Int, index: Int) {
        this.index = index
        this.label = label
        this.onClick = onClick
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (index) {
            0 -> {
                val composer = first as o_2
                // The second argument is not read in this branch; the changed value comes from
                // O0.b_2.z(1) instead.
                val changedFlags = O0.b_2.z(1)
                composer.call(changedFlags) { SettingsOptionRow(title = this.label, onClick = this.onClick, icon = {}) }
            }
            1 -> {
                val composer = first as o_2
                val changed = second as Int
                // Uses the same bit test as the other lambdas: changed = 2 makes the second
                // argument false.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = m_2.a
                    val boxModifier: Modifier = i_2.o(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                        1.0f), AppColor.instance.cardBackground(), B0.e_2.b(16.0f)), B0.e_2.b(16.0f))
                    // Box node
                    val boxPolicy: MeasurePolicy = q_2.d(a1.c_2.a, false)
                    // Read before the node starts, so the later comparison with K can tell whether
                    // the stored hash differs.
                    val boxHash = composer.P
                    val boxLocals: CompositionLocalMap = composer.l()
                    val boxMaterialized: Modifier = a1.a_2.c(composer, boxModifier)
                    val nodeConstructor = j_2.b
                    // c0 is followed by k with nodeConstructor when O is true, and by m0
                    // otherwise; the setters below run after that choice.
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy: h_2 = j_2.f
                    // The measure policy, locals and materialized modifier are each applied
                    // through O0.b_2.w with the matching j_2 setter.
                    O0.b_2.w(setMeasurePolicy, composer, boxPolicy)
                    val setLocals: h_2 = j_2.e
                    O0.b_2.w(setLocals, composer, boxLocals)
                    val setHash: h_2 = j_2.g
                    // ed.a_2.p runs only when O is true or K no longer returns boxHash, so an
                    // unchanged hash skips it.
                    if (composer.O || composer.K() != boxHash) {
                        ed.a_2.p(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier: h_2 = j_2.d
                    O0.b_2.w(setModifier, composer, boxMaterialized)
                    // Column node
                    val columnModifier: Modifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16.0f)
                    // The Column repeats the same start, setter and hash steps as the Box, reusing
                    // the same setters and nodeConstructor.
                    val columnPolicy: MeasurePolicy = v_2.a(t0.l.b, a1.c_2.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.l()
                    val columnMaterialized: Modifier = a1.a_2.c(composer, columnModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, columnPolicy)
                    O0.b_2.w(setLocals, composer, columnLocals)
                    if (composer.O || composer.K() != columnHash) {
                        ed.a_2.p(columnHash, composer, columnHash, setHash)
                    }
                    O0.b_2.w(setModifier, composer, columnMaterialized)
                    val textModifier: Modifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val titleStyle: K1.K_2 = AppTypo.current().title
                    val textAlign = V1.k_2(3)
                    // Shows the label in the current title style across the full width, with
                    // V1.k_2(3) as the alignment.
                    W0_2.b(this.label, textModifier, 0L, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
                    ArtStyleComposablesKt.VerticalSpace(16.0f, composer, 6, 0)
                    val click = this.onClick
                    // The lambda is rebuilt and stored through j0 only when f reports a new
                    // onClick or K returns O0.k_2.a. Otherwise the lambda that K returns is
                    // reused.
                    val clickChanged = composer.f(click)
                    var remembered: Any? = composer.K()
                    if (clickChanged || remembered == O0.k_2.a) {
                        remembered = { click() }
                        composer.j0(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ArtStyleComposablesKt.PrimaryButton(null, remembered as () -> Unit, composer, 384)
                    // Two p(true) calls, matching the two c0 calls above, in reverse order of
                    // opening.
                    composer.p(true)
                    composer.p(true)
                } else {
                    // Runs only when P returns false, and nothing is emitted.
                    composer.S()
                }
                return Unit
            }
            else -> {
                val composer = first as o_2
                // Index 2 and any other value besides 0 and 1 end up here; the second argument is
                // not read.
                val changedFlags = O0.b_2.z(49)
                BaseComponentsKt.ClickableLabel(this.label, this.onClick, composer, changedFlags)
            }
        }
        return Unit
    }
}
