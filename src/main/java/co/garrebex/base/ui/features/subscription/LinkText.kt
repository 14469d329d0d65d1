package co.garrebex.base.ui.features.subscription

import androidx.compose.runtime.Composable

/** A legal link ([PolicyLinkItem]) under the name the offer page calls it: [text] that opens [url]. */
@Composable
fun LinkText(text: String, url: String?) = PolicyLinkItem(text, url)
