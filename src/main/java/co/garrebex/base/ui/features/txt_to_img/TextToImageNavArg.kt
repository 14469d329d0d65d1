package co.garrebex.base.ui.features.txt_to_img

/** The text-to-image route argument ([TxtToImgNavArg]) under the name the template flow uses. */
typealias TextToImageNavArg = TxtToImgNavArg
