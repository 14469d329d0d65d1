/*
 * A custom frame layout that inflates a native-ad template, looks up its child views, and fills
 * them from a Google Mobile Ads NativeAd. The layout comes from the view's first styleable
 * attribute, with the medium template as the default, or later from setTemplate. onFinishInflate
 * must run after each inflation so that the view fields point at the current children. setNativeAd
 * registers those children on the NativeAdView before handing it the ad, and setStyles recolours
 * the text views found by the last lookup.
 */
package co.garrebex.mladkit.view.template

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.garrebex.mladkit.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import style.AdStyleConfig

internal class TemplateView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var templateLayoutId: Int

    var nativeAdView: NativeAdView? = null
        private set
    private var headlineView: TextView? = null
    private var starRatingView: RatingBar? = null
    private var storeOrAdvertiserView: TextView? = null
    private var bodyView: TextView? = null
    private var callToActionView: Button? = null
    private var iconView: ImageView? = null
    private var mediaView: MediaView? = null

    private var styles: AdStyleConfig? = null

    init {
        // The TypedArray must be recycled once read; the finally block below does this even if the
        // lookup throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0)

        templateLayoutId =
            try {
                // Index 0 is the first attribute in R.styleable.TemplateView; when the XML omits
                // it, the medium template layout is used.
                typedArray.getResourceId(
                    0,
                    R.layout.gnt_medium_template_view
                )
            } finally {
                typedArray.recycle()
            }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater
        // Inflating with this view as the root attaches the template's children directly to this
        // frame layout.
        inflater.inflate(templateLayoutId, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every template needs a NativeAdView with this id; if it has none, the cast fails.
        nativeAdView = findViewById<View>(R.id.native_ad_view) as NativeAdView
        headlineView = findViewById(R.id.primary)
        storeOrAdvertiserView = findViewById(R.id.third_line)
        bodyView = findViewById(R.id.body)
        starRatingView = findViewById(R.id.rating_bar)
        starRatingView?.apply {
            // Disabled so the bar only shows the ad's rating and cannot be changed by touch.
            isEnabled = false
        }
        callToActionView = findViewById(R.id.cta)
        iconView = findViewById(R.id.icon)
        mediaView = findViewById(R.id.media_view)
        findViewById<ConstraintLayout>(R.id.background)
    }

    /** Maps the ad's data onto the template's views, then sets it with [NativeAdView.setNativeAd]. */
    fun setNativeAd(nativeAd: NativeAd) {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        // Falls back to the first of the ad's images when it has no icon, and is null when it has
        // neither.
        val icon = nativeAd.icon ?: nativeAd.images.firstOrNull()

        val storeOrAdvertiser: String?
        nativeAdView?.apply {
            // Inside apply, bare view names are the NativeAdView's asset properties, while names
            // qualified with this@TemplateView are this class's fields.
            callToActionView = this@TemplateView.callToActionView
            headlineView = this@TemplateView.headlineView
            mediaView = this@TemplateView.mediaView

            // The store is shown only without an advertiser; with neither, the line is left empty.
            if (!TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)) {
                storeView = this@TemplateView.storeOrAdvertiserView
                storeOrAdvertiser = store
            } else if (!TextUtils.isEmpty(advertiser)) {
                advertiserView = this@TemplateView.storeOrAdvertiserView
                storeOrAdvertiser = advertiser
            } else {
                // Example: an empty store and an empty advertiser give an empty line, while a set
                // store with a set advertiser shows the advertiser.
                storeOrAdvertiser = ""
            }

            this@TemplateView.headlineView?.text = headline
            this@TemplateView.callToActionView?.text = cta

            //Set the secondary view to be the star rating if available.
            if (starRating != null && starRating > 0.0) {
                // A positive rating takes the place of the store or advertiser line; a null rating
                // or 0.0 takes the text branch instead.
                this@TemplateView.storeOrAdvertiserView?.visibility = View.GONE
                this@TemplateView.starRatingView?.visibility = View.VISIBLE
                this@TemplateView.starRatingView?.rating = starRating.toFloat()
                // Only this branch registers the rating bar with the ad view.
                starRatingView = this@TemplateView.starRatingView
            } else {
                this@TemplateView.storeOrAdvertiserView?.text = storeOrAdvertiser
                this@TemplateView.storeOrAdvertiserView?.visibility = View.VISIBLE
                this@TemplateView.starRatingView?.visibility = View.GONE
            }

            if (icon != null) {
                this@TemplateView.iconView?.visibility = View.VISIBLE
                // A drawable that comes with the ad is set directly; otherwise Glide loads the
                // image URI, center-cropped and without animation.
                if (icon.drawable != null) this@TemplateView.iconView?.setImageDrawable(icon.drawable)
                else this@TemplateView.iconView?.let {
                    Glide.with(this@TemplateView.context)
                        .load(icon.uri)
                        .transform(CenterCrop())
                        .dontAnimate()
                        .into(it)
                }
            } else {
                this@TemplateView.iconView?.visibility = View.GONE
            }

            this@TemplateView.bodyView?.let {
                it.text = body
                bodyView = this@TemplateView.bodyView
            }
            // Called after the asset views are registered and filled, so the ad is bound to the
            // final set of views.
            this.setNativeAd(nativeAd)
        }
    }

    /**
     * Only the colours that are present get applied, so a null config or a null colour leaves that
     * view unchanged. The views come from the last lookup, so a later setTemplate gives the new
     * views their layout colours instead.
     */
    fun setStyles(styles: AdStyleConfig?) {
        this.styles = styles
        this.styles?.headlineColor?.let {
            headlineView?.setTextColor(it)
        }
        this.styles?.storeColor?.let {
            storeOrAdvertiserView?.setTextColor(it)
        }
        this.styles?.bodyColor?.let {
            bodyView?.setTextColor(it)
        }
        invalidate()
        requestLayout()
    }

    /**
     * Replaces all children with the new layout and reruns onFinishInflate to rebind the view
     * fields; an ad set earlier is not bound to the new views.
     */
    fun setTemplate(templateLayoutId: Int) {
        this.templateLayoutId = templateLayoutId
        this.removeAllViews()
        LayoutInflater.from(context).inflate(templateLayoutId, this, true)
        onFinishInflate()
    }
}
