package actions

import androidx.activity.result.ActivityResultLauncher

/** The document picker's launcher as the export sheet names it: it takes the suggested file name. */
typealias ArtScreenActions = ActivityResultLauncher<String>
