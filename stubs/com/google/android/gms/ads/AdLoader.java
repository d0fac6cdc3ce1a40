// Stand-in for the Google Mobile Ads SDK, which no registry serves: the ad loader.
// It serves only an ad handed to it with handOver before the load; with none, it serves nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class nj {

    /** The ad that the next load serves, if any. */
    private static bs pendingAd;

    private final bs.c listener;

    nj(bs.c listener) {
        this.listener = listener;
    }

    /** Hands the network an ad for the next load to serve. */
    public static void handOver(bs ad) {
        pendingAd = ad;
    }

    /** Loads an ad: one handed over is given to the listener on the main thread. */
    public void a(oj request) {
        final bs ad = pendingAd;
        pendingAd = null;
        if (ad == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(ad);
            }
        });
    }

    public static class a {
        private bs.c listener;

        public a(Context context, String adUnitId) {
        }

        public a c(bs.c listener) {
            this.listener = listener;
            return this;
        }

        public a g(cs options) {
            return this;
        }

        public a e(lj adListener) {
            return this;
        }

        public nj a() {
            return new nj(listener);
        }
    }
}
