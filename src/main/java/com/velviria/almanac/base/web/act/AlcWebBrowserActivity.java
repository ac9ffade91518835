/*
 * Converts simple string extras into the parameter object that the superclass reads.
 */
package com.velviria.almanac.base.web.act;

import android.content.Intent;
import android.os.Bundle;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.web.WebIntentParams;

/**
 * The app's web page (route /base/activity/web): the link comes in "ext_data" and the title in
 * "ext_data_2"; setupTitle shows the page's own title.
 */
public class AlcWebBrowserActivity extends WebBrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Runs before super.onCreate, so the extra is in place when the superclass starts. An
        // intent that already carries the params keeps them unchanged.
        if (intent != null && !intent.hasExtra("com_velviria_web_intent_params")) {
            WebIntentParams params = new WebIntentParams();
            params.setUrl(intent.getStringExtra("ext_data"));
            params.setTitle(intent.getStringExtra("ext_data_2"));
            intent.putExtra("com_velviria_web_intent_params", params);
        }
        super.onCreate(savedInstanceState);
    }

    public void setupTitle(String title) {
        // Replaces the title text in the page's top bar.
        getTopBarView().getTopTextView().setText(title);
    }
}
