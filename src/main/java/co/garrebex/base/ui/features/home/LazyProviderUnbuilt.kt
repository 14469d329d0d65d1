package co.garrebex.base.ui.features.home

import co.garrebex.base.data.AIEditorTool
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.Server
import co.garrebex.base.data.Similarity
import co.garrebex.base.data.api.model.art.ATArtResponse
import co.garrebex.base.ui.features.result.feedback.FeedbackReasonType
import co.garrebex.base.ui.features.subscription.SubscriptionMode
import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.PurchaseReplacementMode

/**
 * LazyProvider's indexes 2, 7, 8, 10 and 15 to 27, moved as they were (out of the build: `HomeTab`,
 * `FeedbackReasonType`, `SubscriptionMode`, `co.garrebex.base.data.AIEditorTool`,
 * `PurchaseReplacementMode`, `ig.a_2`, the `ArtPromptDTO` serializer members, the enums'
 * `getDescriptor()` and `ATArtResponse.Companion.childSerializers()` exist nowhere); the other
 * indexes are built in LazyProvider.
 */
internal class LazyProviderUnbuilt(private val providerIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (providerIndex) {
        2 -> t9.b_2.E(HomeTab.Home, HomeTab.Discovery, HomeTab.Saved)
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
        10 -> ig.a_2(
            "co.garrebex.base.ui.features.subscription.SubscriptionMode",
            SubscriptionMode.values()
        )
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
        else -> throw IllegalStateException("LazyProvider $providerIndex is built")
    }
}
