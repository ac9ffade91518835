/*
 * Routed service that opens GarraTixActivity; init does nothing, so the provider needs no setup
 * before use.
 */
package garratix

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import oms.mmc.almanac.gm.garratix.ui.GarraTixActivity
import services.AppServices

/**
 * 求签模块的服务: 打开摇签页
 */
@Route(path = "/garratix/module/main")
class GarratixServiceProvider : AppServices.GarraTixProvider {

    override fun init(context: Context?) {
    }

    override fun openAiGarraTix(context: Context) {
        val intent = Intent(context, GarraTixActivity::class.java)
        // Starting an activity from a non-activity context needs NEW_TASK, because there is no
        // existing task for it to join.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
