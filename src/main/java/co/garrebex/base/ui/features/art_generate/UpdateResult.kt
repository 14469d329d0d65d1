/*
 * Replaces the URL of the first result matching oldUrl.
 */
package co.garrebex.base.ui.features.art_generate

import com.google.android.gms.internal.play_billing.p0_2

data class UpdateResult(val oldUrl: String, val newUrl: String) : p0_2(9)
