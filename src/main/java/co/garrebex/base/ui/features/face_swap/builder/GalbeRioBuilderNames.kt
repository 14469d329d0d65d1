package co.garrebex.base.ui.features.face_swap.builder

import app.remoteconfig.RemoteConfigValues
import app.startup.AiEditorGate
import app.startup.StorekitState

// The builder's state and face mappings under the names the builder screen reads.

/** The template faces with the user face mapped to each ([GalbeRioBuilderState.facesMapping]). */
val GalbeRioBuilderState.faceMappings: List<FaceMapping> get() = facesMapping

/** Whether the ad-limit dialog was already shown in this builder session. */
val GalbeRioBuilderState.isAlreadyShowAd: Boolean get() = isShowedAdLimit

/** The file of the user face mapped to this template face, if any. */
val FaceMapping.userFaceUrl: String? get() = userFace

/** The id of the template face. */
val FaceMapping.faceId: Long get() = templateFace.id

/**
 * Whether a free user still has free face swaps left: the same quota the generate button checks
 * (remote config `face_swap_usage_limit`, 0 for unlimited, against the counted uses).
 */
val StorekitState.isFreeTrial: Boolean
    get() {
        if (isPremium) return false
        val usageLimit = RemoteConfigValues.getFirebaseRemoteConfig().getLong("face_swap_usage_limit").toInt()
        return usageLimit == 0 || AiEditorGate.usageCount < usageLimit
    }
