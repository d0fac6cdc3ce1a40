/*
 * Checks the start screen: the progress count ends by revealing the Start button, which opens the
 * home screen and closes the start screen, and the ad slot is filled from an ad handed to the ad
 * loader before the activity is built.
 */
package com.fensaro.routersetting.routermanager_wifisettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void progressCountsToHundredThenStartOpensHome() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // Jumping to 97 leaves only a few steps before 100, so the wait below stays short.
        activity.progressBar.setProgress(97);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, activity.textView.getVisibility());

        long deadline = System.currentTimeMillis() + 10_000;
        // The loop both sleeps in real time and drains the main looper, so work on either side can
        // advance the count; after ten seconds the asserts below report whatever state was
        // reached.
        while (activity.startButton.getVisibility() != View.VISIBLE
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // At the end the count sits at 100, the bar and text are gone and only the Start button
        // shows.
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.textView.getVisibility());
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());

        activity.startButton.performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private NativeAdView loadAd(NativeAd ad) {
        // The ad must be handed over before the activity is built, since the loader takes any
        // pending ad when the activity asks for one.
        AdLoader.handOver(ad);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The loaded callback is posted to the main looper, so idle() delivers it.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        // Exactly one child means the ad view sits alone in the placeholder.
        assertEquals(1, placeholder.getChildCount());
        return (NativeAdView) placeholder.getChildAt(0);
    }

    private static String text(NativeAdView adView, int id) {
        return ((TextView) adView.findViewById(id)).getText().toString();
    }

    @Test
    public void servedAdFillsThePlaceholder() {
        ColorDrawable icon = new ColorDrawable(0xFF2E7D32);
        NativeAdView adView = loadAd(new NativeAd("Fast Scanner", "Scan your network", "Install", icon,
                new ColorDrawable(0xFF1565C0), "Free", "App Store", 4.5, "Scanner Ltd"));

        assertEquals("Fast Scanner", text(adView, R.id.ad_headline));
        assertEquals("Scan your network", text(adView, R.id.ad_body));
        assertEquals("Install", text(adView, R.id.ad_call_to_action));
        assertEquals("Free", text(adView, R.id.ad_price));
        assertEquals("App Store", text(adView, R.id.ad_store));
        assertEquals("Scanner Ltd", text(adView, R.id.ad_advertiser));
        // The Double rating 4.5 is compared as a float with a small tolerance.
        assertEquals(4.5f, ((RatingBar) adView.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        assertEquals(icon, ((ImageView) adView.findViewById(R.id.ad_app_icon)).getDrawable());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
    }

    @Test
    public void missingAdFieldsHideTheirViews() {
        // Only the headline and advertiser are set; every other field is null.
        NativeAdView adView = loadAd(new NativeAd("Only a headline", null, null, null, null,
                null, null, null, "Someone"));

        // A missing icon hides its view entirely, while the other missing fields only go invisible
        // and keep their space.
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price,
                R.id.ad_store, R.id.ad_stars}) {
            assertEquals(View.INVISIBLE, adView.findViewById(id).getVisibility());
        }
    }
}
