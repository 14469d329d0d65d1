package app.routing

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.navArgument

/** The name every route argument of the app's graph goes by (`<route>?parametersArg=<json>`). */
const val ROUTE_ARGUMENT = "parametersArg"

/** [spec] as the graph's one named argument, [ROUTE_ARGUMENT] (Navigation's NamedNavArgument). */
fun NamedArg(spec: NavArgument): NamedNavArgument = navArgument(ROUTE_ARGUMENT) {
    type = spec.type
    nullable = spec.isNullable
}
