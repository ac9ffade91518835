/*
 * Handles the server reply to the user-label upload that ConfirmClickListener starts when the
 * sign-in dialog's positive button is pressed. When the reply's code is 1, it saves the current
 * dalroza's label locally, refreshes the current card, closes the signing dialog, shows the
 * follow-up dialog, asks the provider to reload, and stores the entered profile for calendar type
 * 0. It then either shows the consecration tip or opens the HuaFu screen, and marks the activity's
 * data as changed. Any other code shows the server's msg as a toast, and a network error shows a
 * fixed error toast.
 */
package oms.mmc.fu;

import android.widget.Toast;

import java.util.Calendar;

import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;
import dade.fu.DalroZaOrders;
import oms.mmc.fu.utils.FuActionUtils;
import oms.mmc.fu.utils.FuLabelUtils;
import oms.mmc.fu.utils.DalroZaNavigator;
import oms.mmc.fu.utils.DalroZaPrefs;

import org.json.JSONObject;

/**
 * 提交用户标签的回调
 */
class DalroZaSubmitCallback extends HttpCallback<JSONObject> {
    /**
     * Supplies the activity along with the name, sex, place, calendar type and date view that were
     * captured when the dialog was confirmed.
     */
    private final ConfirmClickListener confirmListener;

    DalroZaSubmitCallback(ConfirmClickListener listener) {
        confirmListener = listener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        // optInt returns 0 when "code" is missing or not numeric, so such replies take the failure
        // branch and toast whatever "msg" holds.
        if (jsonObject.optInt("code") == 1) {
            DalroZaOrders.saveUserLabel(confirmListener.activity, FyDalroZaActivity.getCurrentDalroza(confirmListener.activity).userLabel, FyDalroZaActivity.getCurrentDalroza(confirmListener.activity).fuId);

            FyDalroZaActivity.getDalroZaView(confirmListener.activity).refreshCurrentCard();

            FyDalroZaActivity.getQianmingDialog(confirmListener.activity).dismiss();
            confirmListener.activity.onShowDadeDialog();

            FuActionUtils.trackFillProfile(confirmListener.activity);

            // Asks the activity's provider to reload, so its data reflects the label that was just
            // saved.
            FyDalroZaActivity.getDalroZaProvider(confirmListener.activity).requestReload();
            new StringBuilder().append("[qianming] label= ").append(FyDalroZaActivity.getCurrentDalroza(confirmListener.activity).userLabel.toJson().toString());

            // Calendar type 0 reads the date from the Calendar stored in the date view's tag. The
            // month is saved 1-based, as the mode 0 loader reads it, so March is stored as "3".
            if (confirmListener.calendarType == 0) {
                Calendar cl = (Calendar) confirmListener.dateView.getTag();
                new StringBuilder().append("lunar =新year:").append(cl.get(Calendar.YEAR)).append(" month:").append(cl.get(Calendar.MONTH) + 1).append(" day:").append(cl.get(Calendar.DAY_OF_MONTH)).append(" hour:").append(cl.get(Calendar.HOUR_OF_DAY));

                String lunarYear = cl.get(Calendar.YEAR) + "";
                String lunarMonth = (cl.get(Calendar.MONTH) + 1) + "";
                String lunarDay = cl.get(Calendar.DATE) + "";
                String lunarHour = cl.get(Calendar.HOUR_OF_DAY) + "";

                DalroZaPrefs.saveUserMessage(confirmListener.activity, confirmListener.nameText, lunarYear, lunarMonth, lunarDay, lunarHour, confirmListener.sexText, confirmListener.placeText);
            }

            // The HuaFu flag picks the next step. When it is unset, the consecration guide tip is
            // shown for the current item with mode 0. When it is set, it is cleared first so a
            // later success does not navigate again, and then the HuaFu screen opens with the
            // current item's type, id and fu id.
            if (!FyDalroZaActivity.isWantToGoToHuaFu(confirmListener.activity)) {
                FyDalroZaActivity.invokeShowKaiGuangJiaChiYinDaoTip(confirmListener.activity, 0, FyDalroZaActivity.getCurrentDalroza(confirmListener.activity));
            }
            else {
                FyDalroZaActivity.setWantToGoToHuaFu(confirmListener.activity, false);
                DalroZaNavigator.startHuaFuHuanYuan(confirmListener.activity, FyDalroZaActivity.getCurrentDalroza(confirmListener.activity).getType(),
                        FyDalroZaActivity.getCurrentDalroza(confirmListener.activity).getId(),
                        FyDalroZaActivity.getCurrentDalroza(confirmListener.activity).getFuId());
            }
            // The current dade ID is recorded in FuLabelUtils.tipFuId. The data-changed flag is
            // then raised for the dalroza activity.
            int dadeId = FyDalroZaActivity.getDalroza(confirmListener.activity).getId();

            FuLabelUtils.tipFuId = dadeId;

            FyDalroZaActivity.setDataChanged(confirmListener.activity, true);
        }
        else {
            Toast.makeText(confirmListener.activity.getApplicationContext(), jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(WeatherError httpError) {
        super.onError(httpError);
        // A network failure gets a fixed localized message rather than server text, and nothing is
        // saved.
        Toast.makeText(confirmListener.activity.getApplicationContext(), R.string.fy_network_error, Toast.LENGTH_SHORT).show();
    }
}
