/*
 * Seeds the screen with one existing result and tracks its bookmark.
 */
package co.garrebex.base.ui.features.art_generate

import com.google.android.gms.internal.play_billing.p0_2
import art.generate.GenerateResult

data class InitResult(val result: GenerateResult) : p0_2(9)
