package buttons

import androidx.compose.runtime.Composable
import widgets.ClickableContent

/** A footer link of the offer page (restore, legal): [content] that runs [onClick] when tapped. */
@Composable
fun LinkButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    ClickableContent(onClick = onClick, content = content)
}
