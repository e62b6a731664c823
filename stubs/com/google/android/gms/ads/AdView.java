// Stand-in for the ads SDK's banner (not served). No ad service is reached: a loaded request is
// reported to the listener on the main thread once the caller has returned.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        post(() -> adListener.onAdLoaded());
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}
