package Eg

import timber.log.Timber

/** Timber under its shrunk name: [a] is the forest, whose [Forest.n] sets the tag of the next line. */
object a_2 {
    @JvmField
    val a: Forest = Forest

    object Forest {
        fun n(tag: String): Timber.Tree = Timber.tag(tag)
    }
}
