/*
 * Runs a splash screen that fills a progress bar step by step and then offers a button into
 * HomeActivity, while a native ad loads into a placeholder. onCreate starts loadNativeAd and hides
 * the bar and label. After 100 ms it shows them and calls startProgress, whose background thread
 * raises progressCount by one every 70 ms and posts each value to the main thread through handler.
 * When the bar reaches 100, the bar and label go away and the start button is shown. A loaded ad
 * is kept in nativeAd, bound through bindNativeAd and populateAdView into an inflated
 * NativeAdView, and destroyed when replaced or in onDestroy.
 */
package com.fensaro.routersetting.routermanager_wifisettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class StartActivity extends AppCompatActivity {

    /**
     * Shared by the worker thread, which increments it, and the posted main-thread runnables,
     * which copy it into the bar.
     */
    public int progressCount = 0;
    public Button startButton;
    public ProgressBar progressBar;
    public TextView textView;
    public Context context;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the main thread.
     */
    public Handler handler = new Handler();
    public static final String TAG = StartActivity.class.getSimpleName();
    public static String exampleKey = "EXAMPLE";
    /**
     * The single ad currently shown; the load callback and onDestroy both destroy it before
     * dropping it.
     */
    public NativeAd nativeAd;
    public int countdown = 2;
    public Handler timerHandler = new Handler();
    public boolean isActive = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);


        loadNativeAd();







        context = this;


        progressBar = findViewById(R.id.pBar);
        textView = findViewById(R.id.tView);


        startButton = findViewById(R.id.btnLetsStart);

        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.INVISIBLE);

        final Runnable timer = new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                startProgress();
            }
        };
        // Posting through the view runs the timer on the main thread 100 ms later.
        progressBar.postDelayed(timer, 100);
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Registers each asset view with adView and fills it from nativeAd, then attaches the ad last.
     */
    public final void populateAdView(NativeAd nativeAd, NativeAdView adView) {


        adView.setMediaView(adView.findViewById(R.id.ad_media));



        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());


        // Missing text assets become INVISIBLE and keep their layout space, while a missing icon
        // below uses GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // A missing rating hides the stars; otherwise the Double rating is passed to the RatingBar
        // as a float.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled, as the native ad API
        // expects.
        adView.setNativeAd(nativeAd);






    }


    /**
     * Requests one native ad with the id from R.string.admob_native_id and default options. The
     * AdListener overrides nothing, so a failed load leaves the placeholder unchanged.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_id));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {


                // Only one ad is held, so the previous one is released before the new one replaces
                // it.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_loading, null);
                bindNativeAd(StartActivity.this, unifiedNativeAd, adView);
                // Clearing first keeps exactly one ad view in the placeholder after each load.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        }).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void bindNativeAd(StartActivity context, NativeAd nativeAd,
                                    NativeAdView adView) {
        context.populateAdView(nativeAd, adView);
    }


    /**
     * Starts from the bar's current value, so from 0 the loop runs 100 steps of 70 ms, about 7 s,
     * and from 40 it would run 60.
     */
    public void startProgress() {
        progressCount = progressBar.getProgress();

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progressCount < 100) {
                    progressCount += 1;

                    // Views may only be touched on the main thread, so each step is posted rather
                    // than applied here.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progressCount);
                            progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
                            if (progressBar.getProgress() == 20) {
                            } else if (progressBar.getProgress() == 100) {
                                // At 100 the bar and label are hidden and the start button becomes
                                // visible with its click listener.
                                progressBar.setVisibility(View.GONE);
                                textView.setVisibility(View.GONE);
                                startButton.setVisibility(View.VISIBLE);
                                startButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(StartActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                        // Finishing removes the splash from the back stack, so
                                        // back from HomeActivity does not return here.
                                        finish();
                                    }
                                });
                            }
                        }
                    });
                    try {
                        // Paces the loop; an interrupt is only logged and the loop carries on.
                        Thread.sleep(70);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            countdown--;
            if (countdown > 0) {{
                timerHandler.postAtTime(this, currentTime);
                timerHandler.postDelayed(countdownRunnable, 500);
            }} else {
                timerHandler.removeCallbacks(countdownRunnable);
            }
        }
    };
}
