package billing

/** [proration.ProrationMode] under the name the subscription screen uses. */
typealias ReplacementMode = proration.ProrationMode
