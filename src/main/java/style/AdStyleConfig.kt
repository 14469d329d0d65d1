package style

import androidx.annotation.ColorInt

/** Colours a native ad template applies to its texts; a null colour keeps the layout's own. */
data class AdStyleConfig(
    @ColorInt val headlineColor: Int? = null,
    @ColorInt val storeColor: Int? = null,
    @ColorInt val bodyColor: Int? = null,
)
