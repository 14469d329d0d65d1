package co.garrebex.base.ui.features.txt_to_img

import co.garrebex.base.data.art_template.PromptTemplate

/** The text-to-image screen's navigation argument under the name the screen takes it by. */
typealias TxtToImgArgs = TxtToImgNavArg

/** The template the screen opens with, if any. */
val TxtToImgNavArg.template: PromptTemplate? get() = promptTemplate
