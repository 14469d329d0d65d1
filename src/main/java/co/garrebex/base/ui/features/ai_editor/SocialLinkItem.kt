/*
 * Groups a social network's icon and name with its ratio items.
 */
package co.garrebex.base.ui.features.ai_editor

data class SocialNetworkRatio(val icon: String, val name: String, val listRatio: List<SocialRatioItem>)
