/*
 * Extends the pull-to-load view so the page can be refreshed and paged. The loader takes the view
 * model from the page and passes back each page with isRefresh.
 */
package contract;

import com.velviria.almanac.base.bean.NewFeast;
import com.velviria.almanac.mvp.base.PullLoadingView;
import com.velviria.almanac.note.mvvm.FestivalAssistantViewModel;

import java.util.List;

/**
 * The festival list page: the view model that holds the subscriptions, and the pages of festivals it
 * is handed.
 */
public interface FestivalLoaderView extends PullLoadingView {

    FestivalAssistantViewModel getFestivalAssistantViewModel();

    void onFestivalListLoad(boolean isRefresh, List<NewFeast> list);
}
