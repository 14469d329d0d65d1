package util

import timber.log.Timber

/** Logs this text under the tag the caller set just before (the app's Timber debug line). */
fun String.printCrash() {
    // As a format argument, so a '%' in the text is not read as a format.
    Timber.d("%s", this)
}
