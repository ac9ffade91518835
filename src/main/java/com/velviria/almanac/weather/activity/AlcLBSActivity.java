/*
 * Gives location-aware screens a shared base: it creates one LocationChecker in onCreate, and
 * subclasses reach its state checks, error notices and JSON conversion through thin protected
 * wrappers.
 */
package com.velviria.almanac.weather.activity;

import android.os.Bundle;

import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;

import app.weather2.LocationChecker;

public class AlcLBSActivity extends AlcBaseAdActivity {

    /**
     * Assigned in onCreate, so every protected method here works only after a subclass has called
     * super.onCreate.
     */
    private LocationChecker mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHelper = new LocationChecker(this);
    }

    /**
     * 自动检测状态
     */
    protected int autoCheck(){
        return mHelper.checkLocationState();
    }

    /**
     * 检测并比通知异常
     */
    protected boolean checkAndNoti(){
        // Passes false to handleLocationState and returns the checker's boolean unchanged.
        return mHelper.handleLocationState(false);
    }

    /**
     * 检测网络是否可用
     */
    protected boolean checkNetwork(){
        return mHelper.isNetworkAvailable();
    }

    /**
     * 检测定位服务是否可用
     */
    protected boolean checkLocationProvider(){
        return mHelper.isGpsOrNetworkEnabled();
    }

    /**
     * 通知网络异常
     */
    protected void notiNetworkErr(){
        mHelper.showNetErrorToast();
    }

    /**
     * 通知定位未打开
     */
    protected void notiLocationErr(){
        mHelper.showLocationCityDialog();
    }

    /**
     * 定位失败json串
     */
    protected String makeFailWethDetail(CityInfo cityInfo){
        return mHelper.toJsonString(cityInfo);
    }
}
