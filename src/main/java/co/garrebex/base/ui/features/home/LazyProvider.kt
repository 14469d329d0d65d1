package co.garrebex.base.ui.features.home

import androidx.compose.runtime.mutableStateOf
import co.garrebex.base.data.AIEditorTool
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.Server
import co.garrebex.base.data.Similarity
import co.garrebex.base.data.api.model.art.ATArtResponse
import co.garrebex.base.data.api.model.art.ml.GalbeRioMore
import co.garrebex.base.ui.features.result.feedback.FeedbackReasonType
import co.garrebex.base.ui.features.subscription.SubscriptionMode
import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.PurchaseReplacementMode

/**
 * Each call builds a new value for its index, including new state holders. Callers must keep the
 * result to share state.
 */
internal class LazyProvider(private val providerIndex: Int) : () -> Any? {
    /**
     * Any index not listed, including negative ones, falls through to
     * GalbeRioMore.firstChildSerializer.
     */
    override fun invoke(): Any? = when (providerIndex) {
        0 -> mutableStateOf(false)
        1 -> mutableStateOf(false)
        2 -> t9.b_2.E(HomeTab.Home, HomeTab.Discovery, HomeTab.Saved)
        3 -> 2
        4 -> Ratio.serializer()
        5 -> mutableStateOf(-1L)
        6 -> mutableStateOf(false)
        7 -> mg.c_2(FeedbackReasonType.serializer(), 0)
        // Serial names map to FeedbackReasonType.values() by position. The name and annotation
        // arrays need one entry per constant, in declaration order.
        8 -> mg.Z_2.e(
            "co.garrebex.base.ui.features.result.feedback.FeedbackReasonType",
            FeedbackReasonType.values(),
            arrayOf(
                "SEXUAL_CONTENT_OR_NUDITY",
                "CONFUSING_VISUALS",
                "CULTURAL_SENSITIVITY",
                "RACISM",
                "OTHER"
            ),
            arrayOf<Array<Annotation>?>(null, null, null, null, null)
        )
        9 -> mutableStateOf(0f)
        10 -> ig.a_2(
            "co.garrebex.base.ui.features.subscription.SubscriptionMode",
            SubscriptionMode.values()
        )
        11 -> mg.C_2(mg.n0_2.a, mg.n0_2.a, 1)
        12 -> ArtType.serializer()
        // The timestamp is read on each invocation, not when the provider is created.
        13 -> System.currentTimeMillis()
        // Index 14 deliberately yields null.
        14 -> null
        15 -> mg.Z_2.e(
            "co.garrebex.base.data.AIEditorTool",
            AIEditorTool.values(),
            arrayOf(
                "RESIZE",
                "UPSCALE",
                "RESTORE",
                "MAGIC_BRUSH",
            ),
            arrayOf<Array<Annotation>?>(null, null, null, null)
        )
        16 -> ArtPromptDTO.artTypeSerializer()
        17 -> ArtPromptDTO.ratioSerializer()
        18 -> ArtPromptDTO.similaritySerializer()
        19 -> ArtPromptDTO.inputImageRatioSerializer()
        20 -> ArtPromptDTO.listSerializer()
        21 -> ArtType.Companion.getDescriptor()
        22 -> Ratio.getDescriptor()
        23 -> Server.getDescriptor()
        24 -> Similarity.getDescriptor()
        25 -> StoreProductType.getDescriptor()
        // Names map to PurchaseReplacementMode.values() by position, so the seven names and seven
        // annotation slots must match the constant count and order.
        26 -> mg.Z_2.e(
            "co.garrebex.mlstorekit.model.PurchaseReplacementMode",
            PurchaseReplacementMode.values(),
            arrayOf(
                "UNKNOWN_REPLACEMENT_MODE",
                "WITH_TIME_PRORATION",
                "CHARGE_PRORATED_PRICE",
                "WITHOUT_PRORATION",
                "CHARGE_FULL_PRICE",
                "DEFERRED",
                "KEEP_EXISTING"
            ),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null)
        )
        27 -> ATArtResponse.Companion.childSerializers()
        28 -> GalbeRioMore.secondChildSerializer()
        else -> GalbeRioMore.firstChildSerializer()
    }
}
