// Stand-in for the Google Mobile Ads SDK: a native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Unlike the SDK's abstract NativeAd, which apps receive only from a loader, this one is built
 * through a public constructor, and getMediaContent returns a Drawable instead of MediaContent.
 */
public class NativeAd {

    public String headline, body, callToAction, price, store, advertiser;
    public Image icon;
    public Drawable media;
    public Double starRating;

    public NativeAd(String headline, String body, String callToAction, Drawable icon, Drawable media,
                    String price, String store, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
        this.media = media;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    /** Destroys the ad, releasing its images. */
    public void destroy() {
        icon = null;
        media = null;
    }

    public String getAdvertiser() { return advertiser; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getHeadline() { return headline; }
    public Image getIcon() { return icon; }
    public Drawable getMediaContent() { return media; }
    public String getPrice() { return price; }
    public Double getStarRating() { return starRating; }
    public String getStore() { return store; }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() { return drawable; }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
