/*
 * The list and the Calendar come in one callback, so the page gets both after each load.
 */
package contract;

import com.velviria.almanac.base.bean.SubscribedFestivalBean;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView;

/**
 * The festival helper's subscriptions page: the subscribed festivals it is handed, and the day the
 * next page starts from.
 */
public interface SubscriptionView extends BaseSuperView {

    void requestSubscriptionSuccess(List<SubscribedFestivalBean> subscription, Calendar calendar);
}
