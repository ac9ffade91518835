package popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinPayPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import oms.mmc.util.StartupHelper;

/** Each package shows its days, its price and the member price stored for its product; the tapped one is paid for. */
@RunWith(RobolectricTestRunner.class)
public class TaoCanPopWindowTest {

    @Test
    public void packagesShowTheirPricesAndTheChosenOneIsPaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartupHelper.putValue(activity, "lingji_callerel_price_key_sp",
                "[{\"product_id\":\"0714001\",\"vip\":\"48.00\"},{\"product_id\":\"0714002\",\"vip\":\"118.00\"}]");
        List<ShengPinPayPoint> points = new Gson().fromJson(
                "[{\"expire_day\":30,\"pay_price\":\"68.00\"},{\"expire_day\":90,\"pay_price\":\"168.00\"}]",
                new TypeToken<List<ShengPinPayPoint>>() {
                }.getType());
        TaoCanPopWindow window = new TaoCanPopWindow(activity, points, 0);
        final ShengPinPayPoint[] paid = new ShengPinPayPoint[1];
        window.setPayListener(point -> paid[0] = point);
        window.init();
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = window.getContentView().findViewById(R.id.cbg_taocan_choose_rv);
        assertEquals("30天 (68元)", ((TextView) list.getChildAt(0).findViewById(R.id.cbg_buy_item)).getText().toString());
        assertEquals("￥48", ((TextView) list.getChildAt(0).findViewById(R.id.tv_vipPrice)).getText().toString());
        assertEquals("90天 (168元)", ((TextView) list.getChildAt(1).findViewById(R.id.cbg_buy_item)).getText().toString());
        assertEquals("￥118", ((TextView) list.getChildAt(1).findViewById(R.id.tv_vipPrice)).getText().toString());

        list.getChildAt(1).performClick();
        window.getContentView().findViewById(R.id.cbg_taocan_buy_btn).performClick();
        assertEquals(90, paid[0].getExpire_day());
    }
}
