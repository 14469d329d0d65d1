/*
 * Builds the content of one intro pager page inside an ongoing composition, with data as the item
 * list, p2 as the page index and p3 as the composer. It emits an outer layout node and, nested in
 * it, an inner node for the page media, handing each node its policy, composition locals, key hash
 * and modifier in the same order. The media is a video or an image depending on the item's image
 * path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.art.ui

import app.media.IntroMedia
import co.garrebex.base.ui.features.intro.IntroItem
import kotlinx.coroutines.launch

class IntroPagerPage(
    val data: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            else -> {
                // The casts fail right away if data is not a list of intro items, p2 not an Int or
                // p3 not the expected composer type.
                val items = data as List<IntroItem>
                val page = p2 as Int
                val composer = p3 as O0.o_2
                val modifier = a1.m_2.a
                val outerModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 3)
                val outerPolicy = t0.q_2.d(a1.c_2.a, false)
                val outerHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerMaterialized = a1.a_2.c(composer, outerModifier)
                val createNode = z1.j_2.b
                // Emit the outer layout node, reusing it when not inserting
                composer.startReusableNode()
                // On first composition a fresh node comes from the factory; on recomposition the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setPolicy = z1.j_2.f
                O0.b_2.w(setPolicy, composer, outerPolicy)
                val setLocals = z1.j_2.e
                O0.b_2.w(setLocals, composer, outerLocals)
                val setHash = z1.j_2.g
                // The key hash is only passed on when inserting or when it differs from the
                // remembered value, so an unchanged hash skips that call.
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    ed.a_2.p(outerHash, composer, outerHash, setHash)
                }
                val setModifier = z1.j_2.d
                O0.b_2.w(setModifier, composer, outerMaterialized)
                // page must be a valid index into items, or the lookup throws.
                val item = items[page]
                composer.startReplaceGroup(1199774188)
                val innerModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.b_2.a.a(modifier, a1.c_2.b),
                    1.0f,
                )
                val innerPolicy = t0.q_2.d(a1.c_2.h, false)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = a1.a_2.c(composer, innerModifier)
                // Emit the inner layout node that holds the page media
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                O0.b_2.w(setPolicy, composer, innerPolicy)
                O0.b_2.w(setLocals, composer, innerLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    ed.a_2.p(innerHash, composer, innerHash, setHash)
                }
                O0.b_2.w(setModifier, composer, innerMaterialized)
                val url = item.image
                // The check is case-sensitive and looks only at the ending: "intro.mp4" plays as
                // video, while "intro.png" or "INTRO.MP4" is shown as an image.
                if (url.endsWith(".mp4")) {
                    // Each branch has its own group key, so switching media type replaces the old
                    // content instead of reusing it.
                    composer.startReplaceGroup(-658119264)
                    IntroMedia.video(0, composer, null, url)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-657974463)
                    IntroMedia.image(
                        48,
                        composer,
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.a_2.e(modifier, 0.0f, 64.0f, 0.0f, 0.0f, 13),
                            1.0f,
                        ),
                        url,
                    )
                    composer.endReplaceGroup()
                }
                A1.b0_2.r(composer, true, false, true)
            }
        }
    }
}
