/*
 * Base fragment with two overridable defaults: getPluginPackageName returns null and onLoadPage
 * does nothing.
 */
package com.velviria.almanac.base.fragment;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseLingjiFragment extends oms.mmc.app.fragment.BaseFragment {
    private Activity activity;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

   public String getPluginPackageName() {
        return null;
    }

    public void onLoadPage() {
    }


}
