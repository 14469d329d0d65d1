package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The plain screen frame: [topBar] above [content]. Both come as composable lambdas built by the
 * caller (the content takes the frame's padding).
 */
@Composable
fun ScreenScaffold(topBar: ComposableLambda, content: ComposableLambda) {
    Scaffold(topBar = { topBar.invoke(currentComposer, 0) }) { padding: PaddingValues ->
        content.invoke(padding, currentComposer, 0)
    }
}
