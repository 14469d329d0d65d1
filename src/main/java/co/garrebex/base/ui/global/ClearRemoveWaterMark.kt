/*
 * A UI action carrying the image key whose watermark-ad count is reset to zero.
 */
package co.garrebex.base.ui.global

import action.BaseUIAction

data class ClearRemoveWaterMark(val image: String) : BaseUIAction()
