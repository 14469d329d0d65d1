package content

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** androidx.activity's Compose `setContent` under the name MainActivity calls it by. */
object ContentSetter {
    /** Makes [content] the whole UI of [activity]. */
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: ComposableLambda) {
        activity.setContent {
            // 0: no parameter is known to be unchanged, so the lambda decides for itself.
            content.invoke(currentComposer, 0)
        }
    }
}
