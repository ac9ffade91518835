/*
 * Supports pull refresh and paging. The loader takes the view model from the page and passes back
 * each page, with isRefresh set when the load came from a refresh.
 */
package contract;

import com.velviria.almanac.base.bean.SubscribedFestivalBean;
import com.velviria.almanac.mvp.base.PullLoadingView;
import com.velviria.almanac.note.mvvm.FestivalAssistantViewModel;

import java.util.List;

/**
 * The page of subscribed festivals: the view model that holds the subscriptions, and the pages it
 * is handed.
 */
public interface SubscribeFestivalView extends PullLoadingView {

    FestivalAssistantViewModel getFestivalAssistantViewModel();

    void onSubscribeFestivalLoad(boolean isRefresh, List<SubscribedFestivalBean> list);
}
