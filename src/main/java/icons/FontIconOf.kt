package icons

import androidx.compose.ui.text.font.FontWeight

/** The glyph [codepoint], solid from semi-bold weight up, regular below. */
fun fontIconOf(codepoint: Int, weight: FontWeight): FontIconType =
    FontIconType(codepoint, if (weight >= FontWeight.SemiBold) 1 else 0)
