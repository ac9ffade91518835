/*
 * Shows one medium-rectangle banner ad on a screen that starts with a progress bar and switches to
 * the content view once the ad arrives. onCreate builds the AdView, sets its unit id and size,
 * attaches its listener, adds it to the layout container and only then calls loadAd. The listener
 * closes the screen when the ad is closed, sends a new request after a failed load, and reveals
 * the content on success. onDestroy releases the AdView built in onCreate.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

public class HomeAdActivity extends Activity {

    private ProgressBar progressBar;
    private LinearLayout contentView;

    /**
     * Created in onCreate and destroyed in onDestroy, so onDestroy relies on onCreate having
     * assigned it.
     */
    private AdView adView;

    /**
     * Each call sends a fresh default request. It serves the first load and is called again from
     * onAdFailedToLoad, so every failure triggers another request right away.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_home_ad_activity);

        // Logs an analytics event each time this screen is created, before any ad has loaded.
        MobclickAgent.onEvent(this, "gm_ad_clicked");
        contentView = findViewById(R.id.alc_home_ad_all_view);
        progressBar = findViewById(R.id.alc_home_ad_progressBar);


        // The unit id and size must be set before the first loadAd call, which comes at the end of
        // onCreate.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                new StringBuilder().append("[adview]AdView error").append(loadAdError.getCode());
                loadAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Leaves the views alone if the screen is already closing, for example when the
                // close button was tapped while the request was still pending.
                if(isFinishing())
                {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        LinearLayout bannerLl = (LinearLayout) findViewById(R.id.alc_home_ad_view);
        bannerLl.addView(adView);

        View closeView = findViewById(R.id.alc_home_ad_colse_btn);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Loading starts only after the listener and container are in place, so onAdLoaded always
        // finds both views assigned.
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
