package app.features

/** An item of the home menu (model.HomeMenuItem) under the name the navigation graph opens it by. */
typealias FeatureItem = model.HomeMenuItem
