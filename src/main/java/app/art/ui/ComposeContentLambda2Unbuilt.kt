package app.art.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bumptech.glide.d_2
import com.facebook.appevents.g_2
import com.facebook.appevents.o_2
import com.google.android.gms.internal.measurement.h2_2
import components.ContentHost
import icons.Symbols
import theme.AppColors
import theme.AppTheme

/**
 * A single Function2 holds several composable bodies. kind picks the body and fixes what captured
 * must be: 0 a Function1, 1 a String, 2 a Uri, 3 a ComposableLambdaImpl, 4 a NavController, and
 * anything else a Function2. A mismatched pair throws ClassCastException on the first invoke.
 */
class ComposeContentLambda2Unbuilt(
    val kind: Int,
    val captured: Any?,
    val enabled: Boolean,
) : Function2<Any?, Any?, Unit> {
    /**
     * This always builds kind 2, the Uri branch, and the Int argument is ignored.
     */
    constructor(captured: Uri, enabled: Boolean, unused: Int) : this(2, captured, enabled)
    constructor(enabled: Boolean, captured: Function<*>, unused: Int, kind: Int) : this(kind, captured, enabled)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kind 0 is built in ComposeContentLambda2.kt.
            1 -> {
                val label = captured as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed equal 2 only when the caller reports no parameter
                // change, and only then may the composer skip the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.padding(horizontal = 12.dp, vertical = 14.dp)
                    val style = AppTheme.typography().bodyText
                    Text(
                        label, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        style.copy(
                            color = if (enabled) AppColors.primaryText else AppColors.secondaryText,
                            fontSize = 14.sp,
                        ),
                        composer, 48, 0, 65532
                    )
                } else {
                    // A skipped body still has to advance past its group, or the next read lands
                    // on the wrong slots.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                g_2.b(captured as Uri, enabled, p1 as Composer, updateChangedFlags(1))
            }
            // Kind 3 is built in ComposeContentLambda2.kt.
            4 -> {
                val navController = captured as NavController
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val columnModifier = modifier.fillMaxWidth()
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // These node steps must stay in this order: open or reuse the node, set its
                    // measure policy, locals, key hash and modifier, then emit the children, then
                    // endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the remembered one, which saves an update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val iconModifier = modifier.padding(horizontal = 16.dp).clip(CircleShape)
                    val controllerChanged = composer.changedInstance(navController)
                    var onClick = composer.rememberedValue()
                    // The click action is remembered until the controller instance changes
                    if (controllerChanged || onClick == Composer.Empty) {
                        onClick = ClickAction(navController, 25)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = h2_2.g(3, onClick as () -> Unit, iconModifier, false)
                    val tint = AppColors.secondaryText.copy(alpha = 0.3f)
                    Symbols.Icon(Symbols.navigationIcon, clickableModifier, 32, null, tint, composer, 384, 8)
                    // This is emitted after the icon and before endNode, so it becomes the
                    // column's second child, stacked below the icon.
                    o_2.a(null, enabled, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = captured as Function2<Any?, Any?, Any?>
                ContentHost(updateChangedFlags(1), content, p1 as Composer, enabled)
            }
        }
    }
}
