package core

/** The store kit's state (premium and remove-ads flags) under the name the result screens read it by. */
typealias PremiumState = app.startup.StorekitState
