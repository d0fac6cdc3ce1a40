// Stand-in for the Google Mobile Ads SDK, which no registry serves: a native ad.
package unnamed;

import android.graphics.drawable.Drawable;

public class bs {

    public String headline;
    public String body;
    public String callToAction;
    public b icon;
    public Drawable media;
    public String price;
    public String store;
    public Double starRating;
    public String advertiser;

    public bs(String headline, String body, String callToAction, Drawable icon, Drawable media,
              String price, String store, Double starRating, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new b(icon);
        this.media = media;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
    }

    /** Destroys the ad, releasing its images. */
    public void a() {
        icon = null;
        media = null;
    }

    public String b() { return advertiser; }
    public String c() { return body; }
    public String d() { return callToAction; }
    public String e() { return headline; }
    public b f() { return icon; }
    public Drawable g() { return media; }
    public String h() { return price; }
    public Double i() { return starRating; }
    public String j() { return store; }

    /** One image of the ad. */
    public static class b {
        public final Drawable drawable;

        public b(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() { return drawable; }
    }

    /** Receives a loaded ad. */
    public interface c {
        void a(bs ad);
    }
}
