/*
 * One callback passes the fortune data and the contact it belongs to, so the page can show both
 * together.
 */
package contract;

import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean;
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts;

import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperView;

/**
 * The fortune page: the day's fortune of the stored contact.
 */
public interface YunshiView extends BaseSuperView {

    void requestYunshiSuccess(NewYunshiBean bean, YunshiContacts contactsBean);
}
