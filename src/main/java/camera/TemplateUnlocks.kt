package camera

import app.ui.helpers.getImageUrl
import co.garrebex.base.data.art_template.PromptTemplate

/** The keys the ad unlocks count a template's watermark under: its picture's URL, as for results. */
object TemplateUnlocks {
    fun keyFor(template: PromptTemplate): String = template.getImageUrl()
}
