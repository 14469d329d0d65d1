package app.art.ui

import O0.call
import O0.content
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import graphics.gradientBrush
import theme.AppColors

/**
 * The composables of `ArtStyleComposablesKt` as the decompiled Kotlin bodies call them: through
 * the file's class, with the composer, the changed flags and the default-arguments mask passed by
 * hand. Kotlin can't name a file's class, so those bodies import this object under that name.
 */
object ArtStyleComposablesCompiled {
    /**
     * A rounded button filled with the gradient of [colors] (the app's gradient by default) and
     * edged with the gradient of [borderColors] (none by default), [content] laid out in a row.
     * Bit 6 of [defaults] leaves [enabled] at its default, true.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun gradientButton(
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        colors: List<Color?>?,
        shape: Shape?,
        borderColors: List<Color?>?,
        borderWidth: Any?,
        enabled: Boolean,
        onClick: Function0<*>,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            val buttonShape = shape ?: RoundedCornerShape(100)
            val edged = (modifier ?: Modifier).clip(buttonShape)
                .background(gradientBrush(colors?.filterNotNull() ?: AppColors.gradient()), buttonShape)
                .let { if (borderColors != null) it.border(1.dp, gradientBrush(borderColors.filterNotNull()), buttonShape) else it }
            Row(
                modifier = edged
                    .clickable(enabled = defaults and 64 != 0 || enabled) { onClick() }
                    .padding(contentPadding ?: PaddingValues(0.dp)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A composable lambda object is a function of every arity, which a cast to one
                // function type refuses: it is called through its own interface.
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0) else currentComposer.content(content, this)
            }
        }
    }

    /** [AssetImage] of the asset at [assetPath]; the callers leave the other arguments at their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun assetImage(
        assetPath: String,
        modifier: Modifier?,
        contentDescription: String?,
        transform: Any?,
        onState: Any?,
        alignment: Any?,
        contentScale: Any?,
        alpha: Float,
        colorFilter: Any?,
        filterQuality: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) { AssetImage(assetPath, modifier ?: Modifier) }
    }

    /** [VerticalSpacer]: [height] dp, or the spacer's default when bit 0 of [defaults] is set. */
    @JvmStatic
    fun heightSpacer(height: Float, composer: Composer, changed: Int, defaults: Int) =
        VerticalSpacer(height, composer, changed, defaults)

    /** A round 48 dp button at the top start that draws [content] (an icon) and runs [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun backButton(onClick: Function0<*>, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
        composer.call(changed) {
            Box(
                Modifier.padding(4.dp).size(48.dp).clip(CircleShape).clickable { onClick() },
                contentAlignment = Alignment.Center,
            ) {
                if (content is ComposableLambda) content.invoke(currentComposer, 0) else currentComposer.content(content)
            }
        }
    }

    /** [StyleCard] (a style's picture, name and crown) in the compiled form the style rows call. */
    @JvmStatic
    fun ArtStyleItem(style: co.garrebex.base.data.api.model.art.ArtStyle, isUnlocked: Boolean, isEnabled: Boolean, isSelected: Boolean, showLabel: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.call(changed) { StyleCard(style, isUnlocked, isEnabled, isSelected, showLabel) { onClick() } }

    /** A picture loaded from [url] (a template's thumbnail), scaled by [contentScale]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ThumbnailImage(url: String?, modifier: Modifier, contentDescription: String?, contentScale: androidx.compose.ui.layout.ContentScale, composer: Composer, changed: Int, defaults: Int) =
        composer.call(changed) { coil.compose.AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale) }

    /** [VerticalSpacer] under the name the settings card calls. */
    @JvmStatic
    fun VerticalSpace(height: Float, composer: Composer, changed: Int, defaults: Int) =
        VerticalSpacer(height, composer, changed, defaults)

    /** [components.PrimaryButton] as the settings card calls it: without a label, [modifier] null for the default. */
    @JvmStatic
    fun PrimaryButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.call(changed) { components.PrimaryButton(modifier = modifier ?: Modifier, onClick = onClick) {} }
}
