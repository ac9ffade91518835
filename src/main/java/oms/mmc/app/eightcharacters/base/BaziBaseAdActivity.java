/*
 * Calls requestAds(true) before the base onCreate runs, so every subclass asks for ads without
 * further calls.
 */
package oms.mmc.app.eightcharacters.base;

import android.os.Bundle;

/**
 * A bazi screen that shows the ad area below its content.
 */
public class BaziBaseAdActivity extends BaziBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestAds(true);
        super.onCreate(savedInstanceState);
    }
}
