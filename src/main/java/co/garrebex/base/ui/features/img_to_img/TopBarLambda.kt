package co.garrebex.base.ui.features.img_to_img

/**
 * The text-to-image top bar under the name TxtToImgScreenKt builds it by: the first commit's
 * [Image2ImageContentLambda] mode 2 (the "AI Prompt" bar).
 */
typealias TopBarLambda = Image2ImageContentLambda
