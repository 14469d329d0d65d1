// Stands in for the Google Mobile Ads SDK's AdView (com.google.android.gms:play-services-ads), which
// can't be had here: the view stays empty, and every load ends with no fill on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner ad's view. */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId = "";

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Asks for a banner; the listener hears that none came. */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener != null) {
            LoadAdError error = NoFill.error();
            NoFill.post(() -> listener.onAdFailedToLoad(error));
        }
    }
}
