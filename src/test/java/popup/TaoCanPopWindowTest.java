/*
 * Builds a TaoCanPopWindow from pay points parsed by Gson and checks the rows its RecyclerView
 * shows after the window is shown and the main looper is idled. Member prices come from a JSON
 * list stored by StartupHelper under lingji_callerel_price_key_sp. When the buy button is clicked,
 * the pay listener receives the selected point. The order matters: init() runs before
 * showAtLocation, and rows exist only after idling.
 */
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
        // The stored vip prices 48.00 and 118.00 are expected on the first and second rows, shown
        // as ￥48 and ￥118 without the decimals.
        StartupHelper.putValue(activity, "lingji_callerel_price_key_sp",
                "[{\"product_id\":\"0714001\",\"vip\":\"48.00\"},{\"product_id\":\"0714002\",\"vip\":\"118.00\"}]");
        List<ShengPinPayPoint> points = new Gson().fromJson(
                "[{\"expire_day\":30,\"pay_price\":\"68.00\"},{\"expire_day\":90,\"pay_price\":\"168.00\"}]",
                new TypeToken<List<ShengPinPayPoint>>() {
                }.getType());
        TaoCanPopWindow window = new TaoCanPopWindow(activity, points, 0);
        final ShengPinPayPoint[] paid = new ShengPinPayPoint[1];
        // Keeps whatever point the buy button hands over, so the test can check which one was paid
        // for.
        window.setPayListener(point -> paid[0] = point);
        window.init();
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The RecyclerView lays out its rows only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = window.getContentView().findViewById(R.id.cbg_taocan_choose_rv);
        // A pay_price of 68.00 with expire_day 30 is expected as "30天 (68元)": the days, then the
        // whole-yuan price in brackets.
        assertEquals("30天 (68元)", ((TextView) list.getChildAt(0).findViewById(R.id.cbg_buy_item)).getText().toString());
        assertEquals("￥48", ((TextView) list.getChildAt(0).findViewById(R.id.tv_vipPrice)).getText().toString());
        assertEquals("90天 (168元)", ((TextView) list.getChildAt(1).findViewById(R.id.cbg_buy_item)).getText().toString());
        assertEquals("￥118", ((TextView) list.getChildAt(1).findViewById(R.id.tv_vipPrice)).getText().toString());

        // The second row is selected before buying, so the listener must receive the 90-day point
        // and not the first row's.
        list.getChildAt(1).performClick();
        window.getContentView().findViewById(R.id.cbg_taocan_buy_btn).performClick();
        assertEquals(90, paid[0].getExpire_day());
    }

    /** The chosen package's white words, price and discount badge lie on its coloured frame, not on the window's white. */
    @Test
    public void theChosenPackageIsReadOnItsFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ShengPinPayPoint> points = new Gson().fromJson("[{\"expire_day\":30,\"pay_price\":\"68.00\",\"point_tag\":\"折扣\"}]",
                new TypeToken<List<ShengPinPayPoint>>() {
                }.getType());
        // No row is clicked, yet row 0 is expected to show the chosen look.
        TaoCanPopWindow window = new TaoCanPopWindow(activity, points, 0);
        window.init();
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup row = (ViewGroup) ((RecyclerView) window.getContentView().findViewById(R.id.cbg_taocan_choose_rv)).getChildAt(0);
        // White text is readable only on the frame, so the loop checks that the text, price and
        // badge bounds each lie inside it.
        assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.cbg_buy_item)).getCurrentTextColor());
        Rect frame = bounds(row, row.findViewById(R.id.cbg_taocan_chose_root_layout));
        for (int id : new int[]{R.id.cbg_buy_item, R.id.tv_vipPrice, R.id.cbg_buy_discount_tv}) {
            assertTrue(frame.contains(bounds(row, row.findViewById(id))));
        }
    }

    /**
     * Maps a view's own rectangle into row coordinates, so nested views compare in one space. The
     * view must be a descendant of row.
     */
    private static Rect bounds(ViewGroup row, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        row.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }
}
