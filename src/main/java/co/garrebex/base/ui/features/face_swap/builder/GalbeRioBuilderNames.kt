package co.garrebex.base.ui.features.face_swap.builder

import app.remoteconfig.RemoteConfigValues
import startup.UsageCounters
import app.startup.StorekitState
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.data.galberio.UserFace

// The builder's state and face mappings under the names the builder screen reads.

/** The template faces with the user face mapped to each ([GalbeRioBuilderState.facesMapping]). */
val GalbeRioBuilderState.faceMappings: List<FaceMapping> get() = facesMapping

/** Whether the ad-limit dialog was already shown in this builder session. */
val GalbeRioBuilderState.isAlreadyShowAd: Boolean get() = isShowedAdLimit

/** The file of the user face mapped to this template face, if any. */
val FaceMapping.userFaceUrl: String? get() = userFace

/** The id of the template face. */
val FaceMapping.faceId: Long get() = templateFace.id

/** A template face with the user face mapped to it, as the builder's content names it. */
typealias FaceItem = FaceMapping

/** The template face of a mapping. */
val FaceMapping.entry get() = templateFace

/** The file of the user face mapped onto the template face, if any. */
val FaceMapping.imageUrl: String? get() = userFace

/** The file of a saved user face (what a mapping's user face holds once it is chosen). */
val UserFace.userFaceUrl: String get() = imageFile

/** The face-swap style the builder was opened with. */
val GalbeRioBuilderArg.selectedStyle: GalbeRioStyle? get() = galbeRioStyle

/**
 * The generate button's click: SubmitLambda (onGenerateClick with no prompt yet), under the name
 * the builder's content makes it by.
 */
typealias GenerateClickHandler = SubmitLambda

/**
 * Whether a free user still has free face swaps left: the same quota the generate button checks
 * (remote config `face_swap_usage_limit`, 0 for unlimited, against the counted uses).
 */
val StorekitState.isFreeTrial: Boolean
    get() {
        if (isPremium) return false
        val usageLimit = RemoteConfigValues.getFirebaseRemoteConfig().getLong("face_swap_usage_limit").toInt()
        return usageLimit == 0 || UsageCounters.galbeRioCount < usageLimit
    }
