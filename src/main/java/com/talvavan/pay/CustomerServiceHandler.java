/*
 * Implemented outside the pay module; each call gets only a Context to act with.
 */
package com.talvavan.pay;

import android.content.Context;

/**
 * What the app does for the pay pages: open its customer service, or its VIP page.
 */
public interface CustomerServiceHandler {

    void openConsultation(Context context);

    void initPayFeatures(Context context);
}
