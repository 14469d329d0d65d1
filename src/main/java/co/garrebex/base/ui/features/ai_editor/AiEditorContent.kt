/*
 * Draws the AI editor screen in one pass: a root box holds a column with an isPro-driven first
 * child, a preview area, a tool panel and mode tabs. The current mode's ordinal is read twice. It
 * picks what the preview shows (a ratio preview with an effect, a before/after comparison, a
 * labeled comparison or a rotated file image) and which panel sits below it. Any ordinal above
 * three throws. Callbacks are cached through composer.K and composer.j0 and are rebuilt only when
 * the state objects they capture report a change. A second composable switches by an integer
 * between a blocking dialog, a progress placeholder and an isPremium-fed box, and a helper writes
 * a face id into a state.
 */
package co.garrebex.base.ui.features.ai_editor

import app.coroutine.PromptSuspendLambda
import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import com.google.android.gms.internal.measurement.h2_2
import java.io.File
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import co.garrebex.base.R
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import com.facebook.appevents.o_2

/**
 * Holds every value the screen body reads. The state holders (modeState, progress, rotationState,
 * dialogState, sheetState, toastState) are read for their current value during invoke and are also
 * passed as objects into the callback factories and the preview effect, so both paths share the
 * same holders.
 */
class AiEditorContent(
    @JvmField val isPro: Boolean,
    @JvmField val modeState: O0.a0_2<h5.b_2>,
    @JvmField val image: w6.k_2,
    @JvmField val imagePath: String,
    @JvmField val actions: AiEditorActions,
    @JvmField val uiState: AiEditorUiState,
    @JvmField val images: List<*>,
    @JvmField val progress: O0.a0_2<ne.l<Int, Int>>,
    @JvmField val rotationState: O0.a0_2<Int>,
    @JvmField val viewModel: AIEditorViewModel,
    @JvmField val context: Context,
    @JvmField val navigator: NavHostController,
    @JvmField val dialogState: O0.a0_2<AiEditorDialog>,
    @JvmField val isShowing: Boolean,
    @JvmField val sheetState: O0.a0_2<h5.j_2?>,
    @JvmField val toastState: O0.a0_2<r5.a_2?>
) : Be.o_2<Any?, Any?, Any?, Any?> {

    /**
     * Builds the whole tree and returns ne.C_2.a whether it draws or skips. p2 must be the
     * composer and p3 an Int bit set, or the casts below throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // editIndex and historyEntries are read once here, so every history lookup in this pass
        // uses the same uiState snapshot.
        val state = uiState
        val editIndex = state.currentHistoryIndex
        val historyEntries = state.histories
        val composer = p2 as O0.o_2
        val changedBitVecN = p3 as Int

        // Only bits 0 and 4 of p3 matter. shouldChanged is false just when bit 4 is set and bit 0
        // is clear: p3 = 16 gives false, while 17 and 0 both give true.
        val changed = changedBitVecN and 1
        val shouldChanged = (changedBitVecN and 0x11) != 16
        // When composer.P returns false, control goes straight to composer.S() at the end and no
        // node is emitted.
        if (composer.P(changed, shouldChanged)) {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val topStart = a1.c_2.a

            // Root box
            val rootPolicy = t0.q_2.d(topStart, false)
            // Every layout node in this method is emitted with this same sequence. It reads
            // composer.P as the hash and composer.l() as the locals, builds the modifier with
            // a1.a_2.c and calls composer.c0(). Then it calls composer.k(constructor) when
            // composer.O is true, or composer.m0() otherwise. Last it applies the measure policy,
            // locals, hash and modifier setters in that order. When adding a node, copy the whole
            // sequence.
            val rootHash = composer.P
            val rootLocals = composer.l()
            val rootModifier = a1.a_2.c(composer, fillMaxSize)
            // constructor and the four setters read below are fetched once and shared by every
            // node the method emits.
            val constructor = z1.j_2.b
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = z1.j_2.f
            O0.b_2.w(setMeasurePolicy, composer, rootPolicy)
            val setLocals = z1.j_2.e
            O0.b_2.w(setLocals, composer, rootLocals)
            val setCompositeKeyHash = z1.j_2.g
            // The hash setter runs only when composer.O is true or composer.K() differs from the
            // hash read for this node; the other three setters run every time.
            if (composer.O || composer.K() != rootHash) {
                ed.a_2.p(rootHash, composer, rootHash, setCompositeKeyHash)
            }
            val setModifier = z1.j_2.d
            O0.b_2.w(setModifier, composer, rootModifier)

            // Main column
            val arrangementTop = t0.l.b
            val columnPolicy = t0.v_2.a(arrangementTop, a1.c_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.l()
            val columnModifier = a1.a_2.c(composer, fillMaxSize)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, columnPolicy)
            O0.b_2.w(setLocals, composer, columnLocals)
            if (composer.O || composer.K() != columnHash) {
                ed.a_2.p(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            O0.b_2.w(setModifier, composer, columnModifier)
            // This is the first child of the main column, emitted before the preview column, and
            // it receives only isPro.
            com.facebook.appevents.o_2.a(null, isPro, composer, 0)

            // Preview column
            val modifier = a1.m_2.a
            val previewModifier = androidx.compose.foundation.layout.c_2.c(t0.x_2.a(modifier), 1.0F)
            val previewColumnPolicy = t0.v_2.a(arrangementTop, a1.c_2.n, composer, 48)
            val previewColumnHash = composer.P
            val previewColumnLocals = composer.l()
            val previewColumnModifier = a1.a_2.c(composer, previewModifier)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, previewColumnPolicy)
            O0.b_2.w(setLocals, composer, previewColumnLocals)
            if (composer.O || composer.K() != previewColumnHash) {
                ed.a_2.p(previewColumnHash, composer, previewColumnHash, setCompositeKeyHash)
            }
            O0.b_2.w(setModifier, composer, previewColumnModifier)

            // Width / height of the loaded image, null until it is loaded
            val aspect: Float? = if (image.j() is w6.f_2) {
                Float.fromBits((image.h() shr 32).toInt()) / Float.fromBits((image.h() and 0xffffffffL).toInt())
            } else {
                null
            }

            // Preview box
            val previewBoxModifier = t0.x_2.a(modifier)
            val center = a1.c_2.e
            val previewBoxPolicy = t0.q_2.d(center, false)
            val previewBoxHash = composer.P
            val previewBoxLocals = composer.l()
            val previewBoxMaterialized = a1.a_2.c(composer, previewBoxModifier)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, previewBoxPolicy)
            O0.b_2.w(setLocals, composer, previewBoxLocals)
            if (composer.O || composer.K() != previewBoxHash) {
                ed.a_2.p(previewBoxHash, composer, previewBoxHash, setCompositeKeyHash)
            }
            O0.b_2.w(setModifier, composer, previewBoxMaterialized)

            // Ordinal 0 draws the ratio preview with its effect. Ordinal 1 draws a comparison for
            // a CompareOperation entry, ordinal 2 the same comparison plus two labels for a
            // LabeledCompareOperation entry, and ordinal 3 the rotated file image. The same
            // ordinal later selects the tool panel.
            val modeOrdinal = modeState.value.ordinal
            // emptySlot is compared against composer.K() before every cached value below. A match,
            // like a true change check, makes the code build a fresh value and pass it to
            // composer.j0.
            val emptySlot = O0.k_2.a
            if (modeOrdinal != 0) {
                val fit = x1.i_2.b
                if (modeOrdinal != 1) {
                    if (modeOrdinal != 2) {
                        if (modeOrdinal != 3) {
                            // Every branch pairs one composer.Y key with a closing composer.p
                            // call. An unknown ordinal still closes its pair before throwing
                            // Ea.w_2(0, 0).
                            composer.Y(1990967596)
                            composer.p(false)
                            throw Ea.w_2(0, 0)
                        }
                        composer.Y(1590122905)
                        // With an empty imagePath nothing is drawn in the preview box; only the
                        // composer.Y and composer.p calls run.
                        if (imagePath.length > 0) {
                            composer.Y(1590190082)
                            // The angle passed is rotationState * 90. For example, 0 gives
                            // 0, 1 gives 90 and 3 gives 270.
                            AiEditorComponents.fileImagePreview(
                                File(imagePath),
                                image,
                                androidx.compose.foundation.layout.a_2.f(modifier, aspect ?: 1.0F, false),
                                rotationState.value.toFloat() * 90,
                                0,
                                0.0F,
                                actions,
                                composer,
                                0
                            )
                        } else {
                            composer.Y(1573830917)
                        }
                        // Two closes follow: the first ends the imagePath group and the second
                        // ends the mode-3 group.
                        composer.p(false)
                        composer.p(false)
                    } else {
                        composer.Y(1592785991)
                        // The entry is read only after the emptiness check. A non-empty list with
                        // editIndex outside 0 until size makes the lookup throw
                        // IndexOutOfBoundsException. Entries whose operation is not a
                        // LabeledCompareOperation draw the plain image instead.
                        if (historyEntries.isNotEmpty() && historyEntries[editIndex].operation is LabeledCompareOperation) {
                            composer.Y(1592932683)
                            val compareModifier = androidx.compose.foundation.layout.a_2.f(modifier, aspect ?: 1.0F, false)
                            // Both images come from the entry at editIndex. Each request gets
                            // b(true) before its a() is turned into a painter, and the before
                            // painter comes ahead of the after painter in G5.m0_2.u.
                            val beforeRequest = G5.m0_2.O(historyEntries[editIndex].beforeImage, composer)
                            beforeRequest.b(true)
                            val beforePainter = w6.m_2.f(0, composer, beforeRequest.a())
                            val afterRequest = G5.m0_2.O(historyEntries[editIndex].afterImage, composer)
                            afterRequest.b(true)
                            G5.m0_2.u(compareModifier, 0L, fit, beforePainter, w6.m_2.f(0, composer, afterRequest.a()), composer, 384)

                            // Row with the two labels under the comparison
                            val labelsModifier = androidx.compose.foundation.layout.a_2.q(
                                androidx.compose.foundation.layout.a_2.o(
                                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 16.0F, 0.0F, 2
                                ),
                                0.0F, 8.0F, 0.0F, 0.0F, 13
                            )
                            val labelsPolicy = t0.h0_2.a(t0.l.f, a1.c_2.j, composer, 6)
                            val labelsHash = composer.P
                            val labelsLocals = composer.l()
                            val labelsMaterialized = a1.a_2.c(composer, labelsModifier)
                            composer.c0()
                            if (composer.O) {
                                composer.k(constructor)
                            } else {
                                composer.m0()
                            }
                            O0.b_2.w(setMeasurePolicy, composer, labelsPolicy)
                            O0.b_2.w(setLocals, composer, labelsLocals)
                            if (composer.O || composer.K() != labelsHash) {
                                ed.a_2.p(labelsHash, composer, labelsHash, setCompositeKeyHash)
                            }
                            O0.b_2.w(setModifier, composer, labelsMaterialized)
                            // Both labels use the same style recipe: X5.b_2.a().i, colour
                            // h1.p_2.e, size b7.a_2.m(16) and weight O1.t_2.f. Change both calls
                            // together to keep them alike.
                            val beforeLabel = a.a_2.w(2131951683, composer)
                            val bodyStyle = X5.b_2.a().i
                            val labelSize = b7.a_2.m(16)
                            val labelWeight = O1.t_2.f
                            val labelColor = h1.p_2.e
                            L0.o0_2.a(
                                beforeLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                K1.K_2.a(bodyStyle, labelColor, labelSize, labelWeight, null, 0L, null, 0, 0L, null, null, 16777208),
                                composer, 0, 0, 65534
                            )
                            L0.o0_2.a(
                                a.a_2.w(2131951650, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                K1.K_2.a(X5.b_2.a().i, labelColor, b7.a_2.m(16), labelWeight, null, 0L, null, 0, 0L, null, null, 16777208),
                                composer, 0, 0, 65534
                            )
                            // composer.p(true) follows the label row's children, as it does after
                            // every node's children in this method. composer.p(false) then ends
                            // the labeled-comparison group.
                            composer.p(true)
                            composer.p(false)
                        } else {
                            composer.Y(1595660993)
                            // This draws when the history is empty or the current entry is not
                            // labeled: the current image fills the box with fit scaling.
                            G5.m0_2.d(image, fillMaxSize, "editing image", fit, composer, 3504, 0)
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                } else {
                    composer.Y(1590893534)
                    // This is the same comparison as mode 2 without the label row, used when the
                    // current entry's operation is a CompareOperation.
                    if (historyEntries.isNotEmpty() && historyEntries[editIndex].operation is CompareOperation) {
                        composer.Y(1591040226)
                        val compareModifier = androidx.compose.foundation.layout.a_2.f(modifier, aspect ?: 1.0F, false)
                        val beforeRequest = G5.m0_2.O(historyEntries[editIndex].beforeImage, composer)
                        beforeRequest.b(true)
                        val beforePainter = w6.m_2.f(0, composer, beforeRequest.a())
                        val afterRequest = G5.m0_2.O(historyEntries[editIndex].afterImage, composer)
                        afterRequest.b(true)
                        G5.m0_2.u(compareModifier, 0L, fit, beforePainter, w6.m_2.f(0, composer, afterRequest.a()), composer, 384)
                        composer.p(false)
                    } else {
                        composer.Y(1592208833)
                        G5.m0_2.d(image, fillMaxSize, "editing image", fit, composer, 3504, 0)
                        composer.p(false)
                    }
                    composer.p(false)
                }
            } else {
                composer.Y(1596377930)
                val noInputs = arrayOfNulls<Any>(0)
                // The initializer is built with B5.a_2(16) only while the slot holds emptySlot.
                // I.g_2.w then turns it into the Boolean state that drives both the loading flag
                // of imagePreview and whether the overlay is drawn.
                var initializer = composer.K()
                if (initializer === emptySlot) {
                    initializer = B5.a_2(16)
                    composer.j0(initializer)
                }
                @Suppress("UNCHECKED_CAST")
                val isLoadingTransform = I.g_2.w(noInputs, null, initializer as Be.a_2<Any>, composer, 0, 6) as O0.a0_2<Boolean>

                // The keys hold the images list itself, not only its size. Swapping in a
                // different list, even one of the same size, changes them.
                val effectKeys = arrayOfNulls<Any>(4)
                effectKeys[0] = progress.value
                effectKeys[1] = images
                effectKeys[2] = editIndex
                effectKeys[3] = aspect
                // The lambda is rebuilt when isLoadingTransform, aspect, images, progress or
                // uiState reports a change, while effectKeys hold progress.value, images,
                // editIndex and aspect. The two lists differ: a new editIndex changes the keys
                // without rebuilding the lambda, and a new uiState object rebuilds the lambda
                // without touching the keys.
                val effectChanged = composer.f(isLoadingTransform) or composer.f(aspect) or composer.h(images) or
                    composer.f(progress) or composer.h(uiState)
                var effect = composer.K()
                if (effectChanged || effect === emptySlot) {
                    // The effect captures aspect, images, uiState, progress and
                    // isLoadingTransform, the same state the preview and overlay below read.
                    effect = PromptSuspendLambda(aspect, images, uiState, progress, isLoadingTransform, null, 2)
                    composer.j0(effect)
                }
                O0.b_2.h(effectKeys, effect as Be.n_2<*, *, *>, composer)

                // Ratio chosen in the panel, or the image's own ratio when none is set
                AiEditorComponents.imagePreview(
                    image,
                    if (progress.value.b == 0) {
                        // When b is 0, for example the pair (0, 0), the division is skipped and
                        // the image's own aspect is used, or 1.0F if that is null.
                        aspect ?: 1.0F
                    } else {
                        // Converting b to Float makes this a float division: (4, 3) gives about
                        // 1.333 and (16, 9) about 1.778.
                        progress.value.a / progress.value.b.toFloat()
                    },
                    isLoadingTransform.value,
                    composer,
                    0
                )
                // The overlay with the full screen button and the optional badge is emitted only
                // while isLoadingTransform.value is true. Otherwise the same key as the empty
                // imagePath case is opened and closed.
                if (isLoadingTransform.value) {
                    composer.Y(1598112442)
                    val bottomCenter = a1.c_2.h
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val overlayModifier = boxScope.a(modifier, bottomCenter)
                    val overlayPolicy = t0.q_2.d(topStart, false)
                    val overlayHash = composer.P
                    val overlayLocals = composer.l()
                    val overlayMaterialized = a1.a_2.c(composer, overlayModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, overlayPolicy)
                    O0.b_2.w(setLocals, composer, overlayLocals)
                    if (composer.O || composer.K() != overlayHash) {
                        ed.a_2.p(overlayHash, composer, overlayHash, setCompositeKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, overlayMaterialized)

                    // Full screen button
                    val pillBackground = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(modifier, 8.0F),
                        X5.d_2.a.l(),
                        B0.e_2.a(100)
                    )
                    // The 1f border width is shared by the pill button and the badge circle.
                    val borderWidth = 1f
                    val pillModifier = X7.i_2.o(
                        De.a_2.c(borderWidth, h1.p_2.b(X5.d_2.a.g(), 0.25F), pillBackground, B0.e_2.a(100)),
                        B0.e_2.a(100)
                    )
                    // The click rebuilds when viewModel, isPro, progress, context or navigator
                    // change. Here AiEditorSubmitAction gets progress; the edit panel builds it
                    // with actions and a different argument order.
                    val clickChanged = composer.h(viewModel) or composer.g(isPro) or composer.f(progress) or
                        composer.h(context) or composer.h(navigator)
                    var onClick = composer.K()
                    if (clickChanged || onClick === emptySlot) {
                        onClick = AiEditorSubmitAction(viewModel, isPro, context, progress, navigator)
                        composer.j0(onClick)
                    }
                    // The click is attached by h2_2.g to the already bordered pill, and the outer
                    // 10f call wraps the result, so the button row's modifier starts from the
                    // clickable pill.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.m(
                        h2_2.g(3, onClick as Be.a_2<*>, pillModifier, false),
                        10f
                    )
                    val centerVertically = a1.c_2.k
                    val buttonPolicy = t0.h0_2.a(t0.l.g(8f), centerVertically, composer, 54)
                    val buttonHash = composer.P
                    val buttonLocals = composer.l()
                    val buttonMaterialized = a1.a_2.c(composer, buttonModifier)
                    composer.c0()
                    if (composer.O) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(setMeasurePolicy, composer, buttonPolicy)
                    O0.b_2.w(setLocals, composer, buttonLocals)
                    if (composer.O || composer.K() != buttonHash) {
                        ed.a_2.p(buttonHash, composer, buttonHash, setCompositeKeyHash)
                    }
                    O0.b_2.w(setModifier, composer, buttonMaterialized)
                    val expandIconModifier = androidx.compose.foundation.layout.c_2.h(modifier, 20f)
                    val expandTint = X5.d_2.a.g()
                    val expandFilter = h1.j_2(expandTint, 5)
                    G5.m0_2.m("images/ic_expand.svg", expandIconModifier, null, null, null, null, null, 0.0F, expandFilter, 0, composer, 54, 764)
                    val fullScreenLabel = a.a_2.w(R.string.ai_editor_expand, composer)
                    val buttonStyle = X5.b_2.a().i
                    val buttonTextSize = b7.a_2.m(14)
                    val buttonWeight = O1.t_2.f
                    L0.o0_2.a(
                        fullScreenLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(buttonStyle, X5.d_2.a.g(), buttonTextSize, buttonWeight, null, 0L, null, 0, 0L, null, null, 16777208),
                        composer, 0, 0, 65534
                    )
                    composer.p(true)
                    // When isPro is false, a badge box aligned with a1.c_2.c is added inside the
                    // overlay, sized 24f and bordered with the shared width. Pro users get only an
                    // empty group.
                    if (!isPro) {
                        // Pro badge on the button
                        composer.Y(-1716650273)
                        val badgeSize = androidx.compose.foundation.layout.c_2.h(boxScope.a(modifier, a1.c_2.c), 24f)
                        val badgeColor = h1.p_2.b(X5.d_2.a.g(), 0.5F)
                        val circle = B0.e_2.a
                        val badgeBackground = androidx.compose.foundation.a_2.b(badgeSize, badgeColor, circle)
                        val badgeModifier = De.a_2.c(borderWidth, X5.d_2.a.l(), badgeBackground, circle)
                        val badgePolicy = t0.q_2.d(center, false)
                        val badgeHash = composer.P
                        val badgeLocals = composer.l()
                        val badgeMaterialized = a1.a_2.c(composer, badgeModifier)
                        composer.c0()
                        if (composer.O) {
                            composer.k(constructor)
                        } else {
                            composer.m0()
                        }
                        O0.b_2.w(setMeasurePolicy, composer, badgePolicy)
                        O0.b_2.w(setLocals, composer, badgeLocals)
                        if (composer.O || composer.K() != badgeHash) {
                            ed.a_2.p(badgeHash, composer, badgeHash, setCompositeKeyHash)
                        }
                        O0.b_2.w(setModifier, composer, badgeMaterialized)
                        // w5.a_2.a() selects between the bundled ic_king.png at 18f and the
                        // Uc.g_2.H icon at 16f tinted with X5.d_2.a.l().
                        if (w5.a_2.a()) {
                            composer.Y(-720231559)
                            G5.m0_2.m(
                                "images/ic_king.png", androidx.compose.foundation.layout.c_2.h(modifier, 18f), null,
                                null, null, null, null, 0.0F, null, 0, composer, 54, 1020
                            )
                            composer.p(false)
                        } else {
                            composer.Y(-719745572)
                            val crownTint = X5.d_2.a.l()
                            Uc.g_2.a(Uc.g_2.H, null, 16f, null, crownTint, composer, 384, 10)
                            composer.p(false)
                        }
                        composer.p(true)
                    } else {
                        composer.Y(-1744577243)
                    }
                    // composer.p(false) ends the isPro group and composer.p(true) follows the
                    // overlay's children.
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.Y(1573830917)
                }
                composer.p(false)
                composer.p(false)
            }
            // composer.p(true) follows the preview box's children, so the panel below is a sibling
            // of that box inside the preview column.
            composer.p(true)

            /* ----------------------------------------------------------
             * TOOL PANEL
             * ---------------------------------------------------------- */
            val panelModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0F),
                X5.d_2.a.f(),
                h1.G_2.a
            )
            val panelPolicy = t0.q_2.d(topStart, false)
            val panelHash = composer.P
            val panelLocals = composer.l()
            val panelMaterialized = a1.a_2.c(composer, panelModifier)
            composer.c0()
            if (composer.O) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            O0.b_2.w(setMeasurePolicy, composer, panelPolicy)
            O0.b_2.w(setLocals, composer, panelLocals)
            if (composer.O || composer.K() != panelHash) {
                ed.a_2.p(panelHash, composer, panelHash, setCompositeKeyHash)
            }
            O0.b_2.w(setModifier, composer, panelMaterialized)

            // The ordinal mapping matches the preview: 0 gives the ratio panel, 1 the primary tool
            // panel, 2 the secondary tool panel and 3 the edit panel. Other values throw Ea.w_2
            // after closing their group. The three tool branches end with composer.s() instead of
            // composer.p(false).
            val panelOrdinal = modeState.value.ordinal
            if (panelOrdinal != 0) {
                if (panelOrdinal != 1) {
                    if (panelOrdinal != 2) {
                        if (panelOrdinal != 3) {
                            composer.Y(-1047913329)
                            composer.p(false)
                            throw Ea.w_2(0, 0)
                        }
                        composer.Y(1881120396)
                        val dialog = dialogState.value
                        // G5.m_2 is called here with dialogState and 12. Elsewhere it gets
                        // rotationState and 9, modeState and 10, and progress and 11. Each cached
                        // callback is rebuilt only when its own state object reports a change.
                        val dialogChanged = composer.f(dialogState)
                        var onDialogChange = composer.K()
                        if (dialogChanged || onDialogChange === emptySlot) {
                            onDialogChange = G5.m_2(dialogState, 12)
                            composer.j0(onDialogChange)
                        }
                        val onDialogChangeAction = onDialogChange as Be.k_2<*, *>
                        // The submit callback depends on actions, viewModel, isPro, context and
                        // navigator, so a change in any of them rebuilds it.
                        val submitChanged = composer.h(actions) or composer.h(viewModel) or composer.g(isPro) or
                            composer.h(context) or composer.h(navigator)
                        var onSubmit = composer.K()
                        if (submitChanged || onSubmit === emptySlot) {
                            onSubmit = AiEditorSubmitAction(actions, viewModel, isPro, context, navigator)
                            composer.j0(onSubmit)
                        }
                        val onSubmitAction = onSubmit as Be.a_2<*>
                        // Only isPro and navigator are checked. A different toastState object
                        // alone does not rebuild onShowPro, and the toastState captured when it
                        // was built stays in use.
                        val proChanged = composer.g(isPro) or composer.h(navigator)
                        var onShowPro = composer.K()
                        if (proChanged || onShowPro === emptySlot) {
                            onShowPro = K5.c_2(isPro, toastState, navigator, 1)
                            composer.j0(onShowPro)
                        }
                        val onShowProAction = onShowPro as Be.a_2<*>
                        val rotationChanged = composer.f(rotationState)
                        var onRotationChange = composer.K()
                        if (rotationChanged || onRotationChange === emptySlot) {
                            onRotationChange = G5.m_2(rotationState, 9)
                            composer.j0(onRotationChange)
                        }
                        val onRotationChangeAction = onRotationChange as Be.k_2<*, *>
                        // dialog is the value read from dialogState in this pass, and isShowing
                        // comes straight from the constructor.
                        AiEditorComponents.editPanel(
                            isPro, actions, dialog, onDialogChangeAction, isShowing, onSubmitAction,
                            onShowProAction, onRotationChangeAction, composer, 0
                        )
                        composer.p(false)
                    } else {
                        composer.Y(1878507313)
                        // Each tool branch keeps its own nullable tool state, created with
                        // O0.b_2.s(null) only when its slot holds emptySlot. This branch reads
                        // toolState.value directly, while the primary branch goes through
                        // selectedToolOf.
                        var toolStateSlot = composer.K()
                        if (toolStateSlot === emptySlot) {
                            toolStateSlot = O0.b_2.s(null)
                            composer.j0(toolStateSlot)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val toolState = toolStateSlot as O0.a0_2<h5.j_2?>
                        val selectedTool = toolState.value
                        // isFree uses the same test that makes aspect non-null: it is true once
                        // image.j() is a w6.f_2.
                        val isFree = image.j() is w6.f_2
                        val selectChanged = composer.f(image) or composer.h(viewModel) or composer.g(isPro) or
                            composer.h(context) or composer.h(navigator)
                        var onSelect = composer.K()
                        if (selectChanged || onSelect === emptySlot) {
                            // The trailing 1 here, 0 in the primary branch, is the only argument
                            // that differs between the two handler builds. sheetState and
                            // toolState are captured but are not part of the change check.
                            onSelect = ToolSelectionHandler(image, viewModel, isPro, context, navigator, toolState, sheetState, 1)
                            composer.j0(onSelect)
                        }
                        AiEditorComponents.secondaryToolPanel(selectedTool, isPro, isFree, onSelect as Be.k_2<*, *>, composer, 0)
                        composer.s()
                    }
                } else {
                    composer.Y(1875194963)
                    var toolStateSlot = composer.K()
                    if (toolStateSlot === emptySlot) {
                        toolStateSlot = O0.b_2.s(null)
                        composer.j0(toolStateSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val toolState = toolStateSlot as O0.a0_2<h5.j_2?>
                    // The primary panel receives the tool through
                    // AiEditorComponents.selectedToolOf(toolState) rather than the raw value.
                    val selectedTool = AiEditorComponents.selectedToolOf(toolState)
                    val isFree = image.j() is w6.f_2
                    val selectChanged = composer.f(image) or composer.h(viewModel) or composer.g(isPro) or
                        composer.h(context) or composer.h(navigator)
                    var onSelect = composer.K()
                    if (selectChanged || onSelect === emptySlot) {
                        onSelect = ToolSelectionHandler(image, viewModel, isPro, context, navigator, toolState, sheetState, 0)
                        composer.j0(onSelect)
                    }
                    AiEditorComponents.primaryToolPanel(selectedTool, isPro, isFree, onSelect as Be.k_2<*, *>, composer, 0)
                    composer.s()
                }
            } else {
                composer.Y(1874241186)
                val progressChanged = composer.f(progress)
                var onRatioChange = composer.K()
                if (progressChanged || onRatioChange === emptySlot) {
                    // The ratio callback captures progress, the state whose (a, b) pair the ratio
                    // preview divides.
                    onRatioChange = G5.m_2(progress, 11)
                    composer.j0(onRatioChange)
                }
                AiEditorComponents.ratioPanel(onRatioChange as Be.k_2<*, *>, composer, 0)
                composer.s()
            }
            // At this point four nodes are open: root box, main column, preview column and panel
            // box. The two composer.r() calls here and the two after modeTabs account for them.
            composer.r()
            composer.r()

            // Mode tabs
            val modes = oe.n_2.U0(h5.b_2.g)
            val mode = modeState.value
            val modeChanged = composer.f(modeState)
            var onModeChange = composer.K()
            if (modeChanged || onModeChange === emptySlot) {
                onModeChange = G5.m_2(modeState, 10)
                composer.j0(onModeChange)
            }
            AiEditorComponents.modeTabs(modes, mode, onModeChange as Be.k_2<*, *>, composer, 0)
            composer.r()
            composer.r()
        } else {
            // This is the skip path: composer.S() runs instead of emitting any node, and the same
            // unit value is returned.
            composer.S()
        }
        return ne.C_2.a
    }
}

/**
 * Chooses content by toolType. 1 shows a Dialog that ignores back presses and outside taps, uses a
 * remembered empty dismiss lambda and draws this same function with 0 inside it. 0 shows a
 * progress placeholder, and 3 shows a full-size box. Any other value, 2 included, emits nothing.
 * For 0 and 1, toolState.value must hold an AIEditorToolType, and for 3 a StorekitState, or the
 * cast throws ClassCastException.
 */
@Composable
private fun AIEditorContent(toolType: Int, toolState: MutableState<Any?>) {
    when (toolType) {
        1 -> {
            Dialog(
                onDismissRequest = remember { {} },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            ) {
                AIEditorContent(0, toolState)
            }
        }

        0 -> {
            val toolType = toolState.value as AIEditorToolType
            // Ordinal 0 maps to processing, 1 to upscale, 2 to restore and 3 to inpainting. Any
            // other ordinal throws ActionException(0, 0) before anything is drawn.
            val textResId = when (toolType.ordinal) {
                3 -> R.string.inpainting
                0 -> R.string.processing
                2 -> R.string.restore
                1 -> R.string.upscale
                else -> throw ActionException(0, 0)
            }
            // The placeholder is 206dp tall. The 16dp rounded shape is used for both background
            // and clip, so the drawn content stays inside the rounded corners.
            GeneratingPlaceholder(
                text = stringResource(textResId),
                modifier = Modifier
                    .height(206.dp)
                    .background(AppSpacing.color, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
            )
        }
        3 -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // isPremium is the only field read from the StorekitState, and it is passed as the
                // second argument to o_2.a.
                val providerProducts = toolState.value as StorekitState
                o_2.a(null, providerProducts.isPremium)
            }
        }
    }
}

/**
 * Writes the id of faceMapping's template face, not the face object, into toolState, replacing
 * whatever value it held.
 */
private fun updateToolState(toolState: MutableState<Any?>, faceMapping: FaceMapping) {
    val templateFace = faceMapping.templateFace.id
    toolState.value = templateFace
}
