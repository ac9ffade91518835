/*
 * Serves the offering module's entry points through the app's service lookup, and is registered
 * with ARouter under /fubi/service/main. openCalleRel starts the shop screen with an optional
 * goods id, going through start. openDaDeDalroZa forwards to DalroZaNavigator with a default
 * category.
 */
package com.velviria.callerel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.callerel.activity.CbgChoiceActivity;

import oms.mmc.fu.utils.DalroZaNavigator;

import services.AppServices;

/**
 * The offering module's service: it opens the shop (藏宝阁) and the talisman home (大德灵符). The
 * offering module's own pages (祈福台, 福币, 福德 records) are not in this app, so those calls open nothing.
 */
@Route(path = "/fubi/service/main")
public class FuBiServiceProvider implements AppServices.FuBiProvider {

    @Override
    public void init(Context context) {
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK. An activity context starts the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * data, when given, is the goods whose detail opens once the goods are loaded.
     */
    @Override
    public void openCalleRel(Context context, Integer data) {
        Intent intent = new Intent(context, CbgChoiceActivity.class);
        if (data != null) {
            // The extra is absent when data is null, so the shop home opens without a goods
            // detail. CbgChoiceActivity hands this extra on to its fragment.
            intent.putExtra("ext_data_8", data.intValue());
        }
        start(context, intent);
    }

    /**
     * The talisman home; data, when given, is the 1-based category it shows (else its default, 5).
     */
    @Override
    public void openDaDeDalroZa(Context context, int data) {
        // Zero or a negative value picks 5. For example, 0 opens category 5, and 3 opens category
        // 3.
        DalroZaNavigator.openHome(context, data > 0 ? data : 5);
    }

    @Override
    public void navigateTo(Context context, int page, Bundle bundle) {
    }

    @Override
    public void openMyFuBi(Context context) {
    }

    @Override
    public void openFuBiRecord(Context context) {
    }

    @Override
    public void openFuDeRecord(Context context) {
    }
}
