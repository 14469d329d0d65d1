@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package core

/** Kotlin's failed `Result` value (what `runCatching` holds after a throw) under its shrunk name. */
typealias Failure = Result.Failure

/** Kotlin's `@Deprecated` under its shrunk name. */
typealias Obsolete = Deprecated
