// Stands in for the Google Mobile Ads SDK's RewardedAd (com.google.android.gms:play-services-ads),
// which can't be had here. No ad network is reachable, so every load ends as the SDK ends a request
// that no network filled: onAdFailedToLoad with ERROR_CODE_NO_FILL, on the main thread. No
// RewardedAd is made unless a test's own call lets some play (fillNext).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A loaded rewarded ad; shown once with {@link #show}. */
public abstract class RewardedAd {

    /** Loads a rewarded ad of {@code adUnitId}; the outcome reaches {@code callback} on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (fills.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Played()));
            return;
        }
        LoadAdError noFill = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        // The SDK answers later, never inside load(); callers rely on that.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill));
    }

    private static final java.util.concurrent.atomic.AtomicInteger fills = new java.util.concurrent.atomic.AtomicInteger();

    /** For tests only (nothing in the app calls it): the next {@code count} loads fill with an ad that plays to its end. */
    public static void fillNext(int count) {
        fills.set(count);
    }

    /** An ad a test let play: shown, the reward earned, then closed by the user. */
    private static final class Played extends RewardedAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                if (callback != null) callback.onAdShowedFullScreenContent();
                listener.onUserEarnedReward(new RewardItem() { });
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        }
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
