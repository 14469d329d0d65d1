package activity

/** androidx.activity's ActivityResultRegistry under the name the dispatch runnable casts to. */
typealias ActivityRegistry = androidx.activity.result.ActivityResultRegistry
