package app.routing

import androidx.navigation.NavArgument
import androidx.navigation.NavType

/** A route argument of [type], which may be left out when [nullable] (Navigation's NavArgument). */
fun ArgSpec(type: NavType<*>, nullable: Boolean): NavArgument =
    NavArgument.Builder().setType(type).setIsNullable(nullable).build()
