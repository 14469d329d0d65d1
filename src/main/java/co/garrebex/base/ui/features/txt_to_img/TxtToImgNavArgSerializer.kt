package co.garrebex.base.ui.features.txt_to_img

import kotlinx.serialization.KSerializer

/** Holds the generated serializer of [TxtToImgNavArg] for the Java callers (TxtToImgCompanion). */
object TxtToImgNavArgSerializer {
    @JvmField
    val serializer: KSerializer<TxtToImgNavArg> = TxtToImgNavArg.serializer()
}
