/*
 * Turns a template selection into navigation: built with case 7, invoke logs a select_template
 * analytics event carrying the template id, serializes the whole template to JSON, and navigates
 * to the detail route with that JSON as its query value; any other case index does nothing and
 * returns Unit.
 */
package app.ui.screens

import androidx.navigation.NavHostController
import android.net.Uri
import analytics.AnalyticsManager
import app.events.AnalyticsEvent
import app.serialization.AppJson
import co.garrebex.base.data.art_template.PromptTemplate

class ScreenContent(
    val controller: NavHostController,
    val caseIndex: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            7 -> {
                val template = p1 as PromptTemplate
                val id = template.id
                AnalyticsManager.logEvent(
                    AnalyticsEvent("select_template", linkedMapOf(Pair("template_id", id)))
                )
                Eg.a_2.a.n("ABC")
                template.toString()
                A.d_2.d()
                // Uri.encode escapes the JSON's quotes, braces and ampersands, so the whole
                // payload stays one parametersArg value.
                val route = "template_detail_screen?parametersArg=" +
                    Uri.encode(AppJson.json.encodeToString(PromptTemplate.serializer(), template))
                Eg.a_2.a.n("DataPassNavigation")
                A.d_2.d()
                controller.navigate(route, null)
                return Unit
            }
            // The other cases: ScreenContentUnbuilt (out of the build, see the README).
        }
        return Unit
    }
}
