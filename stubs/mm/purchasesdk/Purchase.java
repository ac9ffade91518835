// Stand-in for the China Mobile MM purchase SDK's Purchase: the MM billing service is not
// available here. Initialising reports NOT_AVAILABLE, every order ends as cancelled and every
// query finds nothing ordered, all on the main looper; nothing is ever paid.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Purchase {
    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    private static final String CANCELLED = "CANCELLED";
    private static final String NOT_ORDERED = "NOT_ORDERED";
    private static final Purchase INSTANCE = new Purchase();

    private final Handler main = new Handler(Looper.getMainLooper());

    private Purchase() {
    }

    public static Purchase getInstance() {
        return INSTANCE;
    }

    public static String getReason(String code) {
        if (CANCELLED.equals(code)) {
            return "payment cancelled";
        }
        if (NOT_ORDERED.equals(code)) {
            return "not ordered";
        }
        return "MM billing is not available";
    }

    /**
     * appId and appKey are ignored here, where the MM SDK uses them to identify the app for
     * billing.
     */
    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        main.post(() -> listener.onInitFinish(NOT_AVAILABLE));
    }

    public void order(Context context, String cpTransData, int count, String payCode, boolean needPaycodeConfirm,
                      OnPurchaseListener listener) {
        // The result map is always null here, so a listener that reads order details from it must
        // allow for null.
        main.post(() -> listener.onBillingFinish(CANCELLED, null));
    }

    public void query(Context context, String payCode, OnPurchaseListener listener) {
        main.post(() -> listener.onQueryFinish(NOT_ORDERED, null));
    }

    public String getDescription(String code) {
        return getReason(code);
    }
}
