// Stand-in for the ad SDK's banner view: the ad service is not rebuilt here, so it loads and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /**
     * Placement id and size ignored, unlike the SDK.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
