package com.facebook.appevents

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashAuto
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Highlight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import O0.call
import co.garrebex.base.ui.features.camera.CameraMode
import co.garrebex.base.ui.global.AppPremiumViewModel

/** Shrunk helpers (R8 merged them into this class); only the ones called. */
object j_2 {
    /**
     * The native-ad slot under a screen's content ([adUnit], [adConfig] and [premiumViewModel]
     * left null take the slot's defaults). The ad kit's composable that fills it is not in the
     * tree, and AdMob here is a stand-in that never fills a request, so the slot shows no ad.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier,
        adUnit: String?,
        adConfig: Any?,
        premiumViewModel: AppPremiumViewModel?,
        composer: Composer,
        changed: Int,
    ) = Unit

    /**
     * A flash mode's button in the camera's flash list: the mode's icon, white while [selected];
     * [onClick] picks it. Nothing reacts while [disabled].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(
        modifier: Modifier,
        mode: CameraMode,
        disabled: Boolean,
        selected: Boolean,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            IconButton(modifier = modifier, enabled = !disabled, onClick = { onClick() }) {
                Icon(mode.icon(), contentDescription = mode.name, tint = if (selected) Color.White else Color.White.copy(alpha = 0.7f))
            }
        }
    }

    /** The icon of a flash mode. */
    @JvmStatic
    fun CameraMode.icon(): ImageVector = when (this) {
        CameraMode.Off -> Icons.Filled.FlashOff
        CameraMode.On -> Icons.Filled.FlashOn
        CameraMode.Auto -> Icons.Filled.FlashAuto
        CameraMode.Always -> Icons.Filled.Highlight
    }

    /** CameraX's `Logger.d`: a debug line under [tag]. */
    @JvmStatic
    fun l(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)
}
