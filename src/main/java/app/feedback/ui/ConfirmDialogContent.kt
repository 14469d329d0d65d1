/*
 * Draws the body of a message dialog with one text and two buttons, or passes its title and
 * callbacks to Dialogs.messageDialog, depending on which constructor built the instance. In
 * drawing mode, invoke emits a rounded card box, then a padded column holding the title text and a
 * spacer, then a full-width row with the two buttons. This layout matches ConfirmDialogContent
 * except that there is no separate message text, no 8.0f gap under the text, and no extra De.a_2.c
 * layer on the card.
 */
package app.feedback.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.foundation.shape.RoundedCornerShape
import A1.b0_2
import K1.a
import O0.*
import L0.o0_2
import O0.U_2
import O0.o_2
import O1.t_2
import components.CallbackAction
import components.CommonComponents
import t0.h0_2
import t0.j0_2
import t0.q_2
import t0.v_2
import theme.AppColors
import theme.AppTheme

/**
 * Implements Be.n_2 but overrides only the two-argument invoke. Each constructor fixes mode, and
 * the four payload fields are final and set once.
 */
class ConfirmDialogContent : Be.n_2<Any?, Any?, Any?> {
    // 0 draws the dialog body, 1 forwards to Dialogs.confirmDialog
    @JvmField
    val mode: Int

    @JvmField
    val title: String

    @JvmField
    val message: String

    @JvmField
    val onConfirm: Be.a_2<*>

    @JvmField
    val onDismiss: Be.a_2<*>

    /**
     * Builds the drawing variant. Mode 0 makes invoke lay out the card itself, using all four
     * fields.
     */
    constructor(title: String, message: String, onConfirm: Be.a_2<*>, onDismiss: Be.a_2<*>) {
        mode = 0
        this.title = title
        this.message = message
        this.onConfirm = onConfirm
        this.onDismiss = onDismiss
    }

    /**
     * Both branches return ne.C_2.a. Any mode other than 0 takes the delegation branch. If
     * composerArg is not an o_2 or changedArg is not an Int, the cast throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (mode) {
            0 -> {
                val composer = composerArg as o_2
                val changed = changedArg as Int
                // Passes the lowest change bit and whether the two lowest bits differ from 2. For
                // example, changed = 2 gives (0, false) and changed = 3 gives (1, true). If the
                // call returns false, nothing below is emitted and composer.S runs instead.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = a1.m_2.a
                    val fullWidth: Modifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val backgroundColor = AppColors.current.surface()
                    // This one radius feeds every B0.e_2.b shape on the card, so the background
                    // shape and the outer shapes stay matched.
                    val cornerRadius = 16f
                    val withBackground: Modifier = androidx.compose.foundation.a_2.b(fullWidth, backgroundColor, B0.e_2.b(cornerRadius))
                    // Wraps the background modifier with De.a_2.c, using width 1.5f and the
                    // primary color at 0.2f through h1.p_2.b, before X7.i_2.o. This extra layer is
                    // the only card styling that SingleButtonDialogContent lacks.
                    val cardModifier: Modifier = X7.i_2.o(
                        De.a_2.c(1.5f, h1.p_2.b(AppColors.current.primary(), 0.2f), withBackground, B0.e_2.b(cornerRadius)),
                        B0.e_2.b(cornerRadius)
                    )

                    // Outer box node
                    val boxPolicy: MeasurePolicy = q_2.d(a1.c_2.e, false)
                    // Read before the node calls so it can be compared with composer.K() below. It
                    // is written through setKeyHash when the two differ or when composer.O is
                    // true.
                    val boxKeyHash = composer.P
                    val boxLocals: CompositionLocalMap = composer.l()
                    val boxModifier: Modifier = a1.a_2.c(composer, cardModifier)
                    // The same factory is reused for the column and row nodes.
                    val nodeFactory: z1.i_2 = z1.j_2.b
                    composer.c0()
                    // composer.O chooses between composer.k with the factory and composer.m0. The
                    // same flag also forces the key-hash write further down.
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy: z1.h_2 = z1.j_2.f
                    // The setters run in a fixed order: measure policy, locals, key hash, then
                    // modifier. The column and row repeat this order with their own values.
                    O0.b_2.w(setMeasurePolicy, composer, boxPolicy)
                    val setLocals: z1.h_2 = z1.j_2.e
                    O0.b_2.w(setLocals, composer, boxLocals)
                    val setKeyHash: z1.h_2 = z1.j_2.g
                    if (composer.O || composer.K() != boxKeyHash) {
                        ed.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier: z1.h_2 = z1.j_2.d
                    O0.b_2.w(setModifier, composer, boxModifier)

                    // Padded column holding the texts and the buttons
                    val columnPadding: Modifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16.0f)
                    val columnPolicy: MeasurePolicy = v_2.a(t0.l.d, a1.c_2.n, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.l()
                    val columnModifier: Modifier = a1.a_2.c(composer, columnPadding)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, columnPolicy)
                    O0.b_2.w(setLocals, composer, columnLocals)
                    if (composer.O || composer.K() != columnKeyHash) {
                        ed.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, columnModifier)

                    val titleBase: K1.K_2 = AppTheme.typography().titleStyle
                    val fontWeight = t_2.h
                    // Copies titleStyle with size b7.a_2.m(24) and weight t_2.h. The message style
                    // below starts from bodyStyle with size 16 and no weight.
                    val titleStyle: K1.K_2 = K1.K_2.a(titleBase, 0L, b7.a_2.m(24), fontWeight, null, 0L, null, 3, 0L, null, null, 16744441)
                    o0_2.a(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
                    // Puts an 8.0f gap between the title and the message.
                    CommonComponents.verticalSpacer(8.0f, composer, 6, 0)
                    val messageStyle: K1.K_2 = K1.K_2.a(AppTheme.typography().bodyStyle, 0L, b7.a_2.m(16), null, null, 0L, null, 3, 0L, null, null,
                        16744445)
                    o0_2.a(this.message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65534)
                    // Called with 0.0f and different flags, between the message and the button
                    // row.
                    CommonComponents.verticalSpacer(0.0f, composer, 0, 1)

                    // Row with the two buttons
                    val rowWidth: Modifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val rowPolicy: MeasurePolicy = h0_2.a(t0.l.a, a1.c_2.j, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocals: CompositionLocalMap = composer.l()
                    val rowModifier: Modifier = a1.a_2.c(composer, rowWidth)
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, rowPolicy)
                    O0.b_2.w(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowKeyHash) {
                        ed.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, rowModifier)

                    // Both buttons share this modifier pattern and the B0.e_2.a(100) shape. They
                    // differ only in colors, click action and label.
                    val firstButtonModifier: Modifier = androidx.compose.foundation.layout.c_2.d(j0_2.a(), 48.0f)
                    val firstButtonShape: RoundedCornerShape = B0.e_2.a(100)
                    val contrastColor = h1.p_2.i
                    val fadedPrimary = h1.p_2.b(AppColors.current.primary(), 0.2f)
                    val confirmAction: Be.a_2<*> = onConfirm
                    // A new CallbackAction(23, onConfirm) is built and stored with composer.j0
                    // only when composer.f returns true or composer.K() returns the same object as
                    // O0.k_2.a. Otherwise the object from composer.K() is passed on.
                    val confirmChanged = composer.f(confirmAction)
                    var confirmClick: Any? = composer.K()
                    val empty: U_2 = O0.k_2.a
                    if (confirmChanged || confirmClick === empty) {
                        // The first argument is 23 here and 24 for the dismiss button, against 26
                        // and 27 in SingleButtonDialogContent.
                        confirmClick = CallbackAction(23, confirmAction)
                        composer.j0(confirmClick)
                    }
                    // The outlined-label button takes contrastColor first and fadedPrimary second.
                    CommonComponents.actionButton(firstButtonModifier, null, firstButtonShape, contrastColor, fadedPrimary, false, true, null,
                        confirmClick as Be.a_2<*>, Dialogs.confirmDialogOutlinedLabel, composer, 806882304, 162)
                    CommonComponents.horizontalSpacer(8.0f, composer, 6, 0)
                    val secondButtonModifier: Modifier = androidx.compose.foundation.layout.c_2.d(j0_2.a(), 48.0f)
                    val secondButtonShape: RoundedCornerShape = B0.e_2.a(100)
                    val primaryColor = AppColors.current.primary()
                    val dismissAction: Be.a_2<*> = onDismiss
                    val dismissChanged = composer.f(dismissAction)
                    var dismissClick: Any? = composer.K()
                    if (dismissChanged || dismissClick === empty) {
                        // Same caching rule as the confirm click, keyed on onDismiss.
                        dismissClick = CallbackAction(24, dismissAction)
                        composer.j0(dismissClick)
                    }
                    // Swaps the color pair to primary, then contrast, and uses the filled label
                    // and a different flag value.
                    CommonComponents.actionButton(secondButtonModifier, null, secondButtonShape, primaryColor, contrastColor, false, true, null,
                        dismissClick as Be.a_2<*>, Dialogs.confirmDialogFilledLabel, composer, 806903808, 162)
                    // Runs only on the drawing path, after both buttons have been emitted.
                    b0_2.r(composer, true, true, true)
                } else {
                    composer.S()
                }
                ne.C_2.a
            }
            else -> {
                val composer = composerArg as o_2
                // The flags from O0.b_2.z(385) are passed as the last argument.
                // SingleButtonDialogContent uses 49 with Dialogs.messageDialog.
                val flags = O0.b_2.z(385)
                Dialogs.confirmDialog(title, this.message, onConfirm, onDismiss, composer, flags)
                ne.C_2.a
            }
        }
    }

    /**
     * Differs from the four-argument constructor only by the extra Int. It sets mode 1, so invoke
     * forwards the fields instead of drawing.
     */
    constructor(title: String, message: String, onConfirm: Be.a_2<*>, onDismiss: Be.a_2<*>, marker: Int) {
        mode = 1
        this.title = title
        this.message = message
        this.onConfirm = onConfirm
        this.onDismiss = onDismiss
    }
}
