/* Stand-in for the ad SDK's InterstitialAd: reaches no ad server and shows nothing. */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (online) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No network connection"));
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Unlike the real SDK, which opens a full-screen ad, this stub reports displayed then
     * dismissed at once.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
