/*
 * Implements a no-argument function type whose return value depends on the constructor's type. One
 * case returns a Map from ArtType to a (localized title, asset path) pair. The other case returns
 * Unit after launching an e-mail intent. The same flag picks dark-mode clips in the first case and
 * the premium subject label in the second. Callers must cast the Any result to match the type they
 * constructed with.
 */
package co.garrebex.base.ui.features.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import co.garrebex.base.R
import co.garrebex.base.data.ArtType

// type 0 builds the guideline videos per art type, any other type opens a support e-mail.
class HomeActions(
    private val context: Context,
    private val flag: Boolean,
    private val type: Int,
) : () -> Any {

    /**
     * Each call recomputes everything: string lookups and package queries run again and nothing is
     * cached.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val textToImage = context.getString(R.string.text_to_image)
                // flag true selects the dark-mode clip, e.g. txt2img_darkmode.mp4; image-to-image
                // uses one clip for both themes.
                val textToImageVideo =
                    if (flag) "videos/guideline/txt2img_darkmode.mp4" else "videos/guideline/txt2img_lightmode.mp4"
                val textToImageEntry = ArtType.TXT_IMG to (textToImage to textToImageVideo)
                val imageToImage = context.getString(R.string.image_to_image)
                val imageToImageEntry = ArtType.IMG_IMG to (imageToImage to "videos/guideline/img2img.mp4")
                val galbeRio = context.getString(R.string.face_swap)
                val galbeRioVideo =
                    if (flag) "videos/guideline/galberio_darkmode.mp4" else "videos/guideline/galberio_lightmode.mp4"
                val galbeRioEntry = ArtType.FACE_SWAP to (galbeRio to galbeRioVideo)
                val aiEditor = context.getString(R.string.ai_editor)
                val aiEditorVideo =
                    if (flag) "videos/guideline/editor_darkmode.mp4" else "videos/guideline/editor_lightmode.mp4"
                // mapOf keeps insertion order, so iteration yields text-to-image, image-to-image,
                // face swap, then editor.
                return mapOf(
                    textToImageEntry,
                    imageToImageEntry,
                    galbeRioEntry,
                    ArtType.AI_EDITOR to (aiEditor to aiEditorVideo),
                )
            }

            else -> {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 128)
                val support = if (flag) "Premium Support" else "Support"
                // Example: versionName 2.1 with flag true yields "[Android] AI ART 2.1 - Premium
                // Support"; a null versionName is concatenated as the text null.
                val subject = "[Android] AI ART " + packageInfo.versionName + " - " + support
                val buildInfo = context.packageManager.getPackageInfo(context.packageName, 128)
                val sdk = Build.VERSION.SDK_INT
                // longVersionCode exists only from API 28, so older devices fall back to the int
                // versionCode, which is why the declared type is Number.
                val buildVersion: Number = if (sdk >= 28) buildInfo.longVersionCode else buildInfo.versionCode
                // trimIndent drops the leading and trailing blank lines and the shared eight-space
                // indent, leaving one "Label: value," line per field.
                val body =
                    (
                        "\n        Device Type: " + Build.DEVICE +
                            ",\n        App Version: " + buildInfo.versionName +
                            ",\n        Build Version: " + buildVersion +
                            ",\n        Device Model: " + Build.MODEL +
                            ",\n        OS version: " + sdk +
                            ",\n        Brand: " + Build.BRAND +
                            ",\n        Manufacturer: " + Build.MANUFACTURER +
                            ",\n        Lights: null\n        \n    "
                    ).trimIndent()
                // startActivity throws ActivityNotFoundException when no app handles mailto, so
                // the catch turns that case into a logged no-op instead of a crash.
                try {
                    val intent = Intent("android.intent.action.SENDTO")
                    // SENDTO with a bare mailto: URI restricts matching apps to e-mail clients;
                    // recipient, subject and body travel as extras.
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf("support@app.example"))
                    intent.putExtra("android.intent.extra.SUBJECT", subject)
                    intent.putExtra("android.intent.extra.TEXT", body)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Unit gives this branch a value for the shared Any return type.
                return Unit
            }
        }
    }
}
