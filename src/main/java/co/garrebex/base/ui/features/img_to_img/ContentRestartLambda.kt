package co.garrebex.base.ui.features.img_to_img

/**
 * The restart block of TxtToImgContent under the name TxtToImgScreenKt builds it by: the first
 * commit's [Image2ImageScreenLambda] with its text-to-image constructor.
 */
typealias ContentRestartLambda = Image2ImageScreenLambda
