package co.garrebex.base.ui.features.face_swap

import co.garrebex.base.data.galberio.GalbeRioStyle

/** The category that lists [style] first, or "" when none does (an upload). */
internal fun Map<String, List<GalbeRioStyle>>.categoryOf(style: GalbeRioStyle): String =
    entries.firstOrNull { (_, styles) -> style in styles }?.key.orEmpty()
