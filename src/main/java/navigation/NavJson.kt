package navigation

/** The app's Json instance ([serialization.AppJson]) under the name the route builders encode with. */
typealias NavJson = serialization.AppJson
