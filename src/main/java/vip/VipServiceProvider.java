/*
 * ARouter finds this class through its @Route path; init keeps nothing, and openVipPay passes the
 * activity unchanged to VipManager.
 */
package vip;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import services.AppServices;

/**
 * The VIP service: a server-sent "vip_pay" module opens the VIP purchase page (VipManager.openPay).
 */
@Route(path = "/vip/service/main")
public class VipServiceProvider implements AppServices.VipProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void openVipPay(Activity activity) {
        VipManager.openPay(activity);
    }
}
