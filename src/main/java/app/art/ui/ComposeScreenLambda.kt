/*
 * Runs one of two premium screen composables chosen by caseId, passing the three captured values
 * as the navigation controller, the screen argument and the view model, and p1 as the composer.
 */
package app.art.ui

import androidx.navigation.NavHostController
import app.premium.screen.GalleryArg
import app.ui.screens.CropArgument
import co.garrebex.base.ui.global.AppPremiumViewModel

class ComposeScreenLambda(
    val caseId: Int,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * The flags argument is discarded, and the values are reordered so that caseId comes first.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, flags: Int, caseId: Int) :
        this(caseId, value1, value2, value3)

    /**
     * Only cases 3 and 4 are built here; any other caseId does nothing.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            3 -> {
                // This cast only fails fast unless p2 is a non-null Int, and its value is
                // otherwise unused.
                p2 as Int
                // Case 3 passes a CropArgument, while case 4 passes a GalleryArg to a different
                // PremiumScreen.
                screens.PremiumScreenKt.PremiumScreen(
                    value1 as NavHostController?,
                    value2 as CropArgument?,
                    value3 as AppPremiumViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            4 -> {
                p2 as Int
                premium.PremiumScreenKt.PremiumScreen(
                    value1 as NavHostController?,
                    value2 as GalleryArg?,
                    value3 as AppPremiumViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }
            // The other cases are in ComposeScreenLambdaUnbuilt.kt, out of the build.
        }
    }
}
