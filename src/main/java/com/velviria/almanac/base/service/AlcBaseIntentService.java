/*
 * Abstract IntentService that also implements FragmentHost; subclasses supply a worker thread name
 * and implement onHandleIntent.
 */
package com.velviria.almanac.base.service;

import android.app.IntentService;

import oms.mmc.util.FragmentHost;

public abstract class AlcBaseIntentService extends IntentService implements FragmentHost {
    public AlcBaseIntentService(String name) {
        super(name);
    }
}
