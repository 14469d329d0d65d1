/*
 * Renders one of four UI contents as a function of an o_2 value and an Int, chosen by caseIndex.
 * Each public constructor fixes caseIndex (2, 0, 1 or 3) and packs its arguments into the generic
 * slots templates, styles, action, firstArg and extraArg, in an order that differs per
 * constructor. invoke casts the slots back for its case, so each slot must hold the type that case
 * expects or the cast throws. Cases 0 and 2 build their callback or grid content only when an
 * input check reports a change or the stored value equals O0.k_2.a; otherwise they reuse the
 * stored object.
 */
package app.ui.compose2

import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import O0.o_2
import androidx.compose.runtime.MutableState
import app.ui.compose3.UiHelpers
import app.ui.gallery.TemplateGridContent
import app.art.ui.StyleSelectionAction
import app.ui.theme.AppTheme
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.face_swap.GalbeRioScreenKt
import co.garrebex.base.ui.features.template_detail.TemplateDetailContent
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by several screens; [caseIndex] selects which content is rendered.
 */
class StyleTemplateLambda private constructor(
    private val caseIndex: Int,
    private val flag: Boolean,
    private val templates: Any?,
    private val styles: Any?,
    private val action: Any?,
    private val firstArg: Any?,
    private val extraArg: Any?
) : Function2<o_2, Int, Unit> {

    /**
     * Case 2: title goes to firstArg and is shown as the heading text, items goes to extraArg, and
     * action becomes the grid's callback.
     */
    constructor(
        title: String,
        flag: Boolean,
        templates: List<*>,
        styles: List<*>,
        items: List<*>,
        action: Function2<*, *, *>
    ) : this(2, flag, templates, styles, action, title, items)

    /**
     * Case 0: scope and selectedItem go to firstArg and extraArg and are handed to every
     * StyleSelectionAction.
     */
    constructor(
        templates: List<*>,
        styles: List<*>,
        flag: Boolean,
        action: Function2<*, *, *>,
        scope: CoroutineScope,
        selectedItem: MutableState<*>
    ) : this(0, flag, templates, styles, action, scope, selectedItem)

    /**
     * Case 1: promptState takes the action slot, and onUpdate and onDownload take firstArg and
     * extraArg; the list passed as templates is later cast to List<ArtStyle> and styles to
     * List<PromptTemplate>.
     */
    constructor(
        promptState: Map<*, *>,
        flag: Boolean,
        templates: List<*>,
        styles: List<*>,
        onUpdate: Function1<*, *>,
        onDownload: Function3<*, *, *, *>,
        changed: Int
    ) : this(1, flag, templates, styles, promptState, onUpdate, onDownload)

    /**
     * Case 3, handled by the else branch: navController, template, state, artStyle and onClick
     * fill templates, styles, action, firstArg and extraArg in that order.
     */
    constructor(
        navController: NavHostController,
        template: PromptTemplate,
        state: ModalBottomSheetState,
        artStyle: ArtStyle,
        flag: Boolean,
        onClick: Function1<*, *>,
        changed: Int
    ) : this(3, flag, navController, template, state, artStyle, onClick)

    override fun invoke(composer: o_2, changed: Int) {
        // Any caseIndex other than 0, 1 or 2 falls to the else branch; the constructors only
        // produce 3 there.
        when (caseIndex) {
            0 -> {
                val artTemplates = templates as List<PromptTemplate>
                val artStyles = styles as List<ArtStyle>
                val onSelectionChanged = action as Function2<String?, String?, Unit>
                val scope = firstArg as CoroutineScope
                val selectedItem = extraArg as MutableState<String?>
                // The second argument is true unless the low two bits of changed equal 2, because
                // the infix and binds tighter than !=; for example, changed = 6 gives 6 and 3 = 2,
                // so false. When P returns false, S is called and nothing in this case is drawn.
                if (composer.P(
                        changed and 0x1,
                        changed and 0x3 != 0x2
                    )
                ) {
                    artTemplates.forEachIndexed { _, item ->
                        val artStyle = artStyles.find { it0: ArtStyle -> it0.name == item.style }
                        // Uses or rather than ||, so every check runs for each item even after an
                        // earlier one returns true.
                        val invalid = composer.f(onSelectionChanged) or
                                composer.f(item) or
                                composer.f(artStyle) or
                                composer.h(scope)
                        var rememberedValue = composer.K()
                        // A new StyleSelectionAction is built and stored with j0 only when a check
                        // reports a change or the stored value equals O0.k_2.a; otherwise the
                        // stored one is reused.
                        if (invalid || rememberedValue == O0.k_2.a) {
                            rememberedValue = StyleSelectionAction(
                                onSelectionChanged,
                                item,
                                artStyle,
                                scope,
                                selectedItem
                            )
                            composer.j0(rememberedValue)
                        }
                        UiHelpers.TemplateItem(
                            null,
                            item,
                            artStyle,
                            flag,
                            rememberedValue as Function0<*>,
                            composer,
                            0x0
                        )
                    }
                } else
                    composer.S()
            }

            1 -> {
                val promptState = action as Map<String?, String?>
                val artStyles2 = templates as List<ArtStyle>
                val previewTemplates = styles as List<PromptTemplate>
                val onUpdate = firstArg as Function1<Any?, Unit>
                val onDownload = extraArg as Function3<Any?, Any?, Any?, Unit>
                // The result of O0.b_2.z(1), not changed, is passed as GalbeRioScreen's last
                // argument.
                val updatedFlags = O0.b_2.z(1)
                GalbeRioScreenKt.GalbeRioScreen(
                    promptState, flag, artStyles2, previewTemplates, onUpdate, onDownload,
                    composer, updatedFlags
                )
            }

            2 -> {
                val imageUrl = firstArg as String
                val creditInfo = templates as List<*>
                val artStyles3 = styles as List<*>
                val templateMap = extraArg as List<*>
                val creditDisplay = action as Function2<Any?, Any?, Unit>
                if (composer.P(
                        changed and 0x1,
                        changed and 0x3 != 0x2
                    )
                ) {
                    val companion = a1.m_2.a
                    val columnModifier = t0.c_2.l(companion).f(androidx.compose.foundation.layout.c_2.c)
                    val horizontalAlignment = a1.c_2.n
                    val columnPolicy = t0.v_2.a(t0.l.b, horizontalAlignment, composer, 48)
                    val compoundKeyHash = composer.P
                    val localMap = composer.l()
                    val materializedModifier = a1.a_2.c(composer, columnModifier)
                    val nodeFactory = z1.j_2.b
                    // Emits the column layout node.
                    composer.c0()
                    if (composer.O) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, columnPolicy)
                    O0.b_2.w(z1.j_2.e, composer, localMap)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.K() != compoundKeyHash) {
                        ed.a_2.p(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materializedModifier)
                    val baseTextStyle = AppTheme.typography().g
                    val fontWeight = O1.t_2.g
                    // Draws the title held in firstArg as text styled from
                    // AppTheme.typography().g, with b7.a_2.m(18) and fontWeight passed into
                    // K1.K_2.a.
                    H0.W0_2.b(
                        imageUrl, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(baseTextStyle, 0L, b7.a_2.m(18), fontWeight, null, 0L, null, 0, 0L, null, null, 16777209),
                        composer, 0, 0,
                        65534
                    )
                    t0.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(companion, 8.0f))
                    com.facebook.appevents.o_2.a(null, flag, composer, 0)
                    t0.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(companion, 8.0f))
                    val gridCells = w0.a_2(2)
                    val contentPadding = t0.d0_2(16.0f, 16.0f, 16.0f, 16.0f)
                    val gridModifier = t0.x_2.a(companion)
                    val spacing = 12f
                    val lineSpacing = t0.l.g(spacing)
                    val itemSpacing = t0.l.g(spacing)
                    val invalid = composer.h(creditInfo) or
                            composer.h(artStyles3) or
                            composer.h(templateMap) or
                            composer.f(creditDisplay) or
                            composer.g(flag)
                    var gridContent = composer.K()
                    // As in case 0, TemplateGridContent is rebuilt and stored only when one of the
                    // five checks reports a change or the stored value equals O0.k_2.a; or again
                    // makes every check run.
                    if (invalid || gridContent == O0.k_2.a) {
                        val content = TemplateGridContent(creditInfo, artStyles3, templateMap, creditDisplay, flag)
                        composer.j0(content)
                        gridContent = content
                    }
                    com.google.android.gms.internal.measurement.J1_2.a(
                        gridCells,
                        gridModifier,
                        null,
                        contentPadding,
                        itemSpacing,
                        lineSpacing,
                        null,
                        false,
                        null,
                        gridContent as Function1<Any?, Unit>,
                        composer,
                        1772544,
                        916
                    )
                    // Runs only on the branch that called composer.c0 and after every child call,
                    // so both calls happen together or not at all.
                    composer.p(true)
                } else
                    composer.S()
            }

            else -> {
                // These casts follow the fourth constructor's slot order; the Int passed to
                // TemplateDetail is O0.b_2.z(513), not changed.
                val onNavigate = templates as NavHostController
                val template = styles as PromptTemplate
                val repository = action as ModalBottomSheetState
                val currentCredit = firstArg as ArtStyle
                val shouldNavigateOnClick = extraArg as Function1<Any?, Unit>
                TemplateDetailContent.TemplateDetail(
                    onNavigate, template, repository, currentCredit, flag, shouldNavigateOnClick,
                    composer, O0.b_2.z(513)
                )
            }
        }
    }
}
