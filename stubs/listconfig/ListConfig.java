// Stand-in for the fast-list library's ListConfig (not served): the settings of a list page
// (BaseFastListFragment): a FastListConfig with the page's title and title bar colour.
package listconfig;

import android.content.Context;

public class ListConfig extends FastListConfig {

    private CharSequence title;
    private Integer titleBackgroundColor;

    public ListConfig(Context context) {
        super(context);
    }

    public boolean isRefreshEnabled() {
        return enableRefresh;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        setEnableRefresh(refreshEnabled);
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public Integer getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }
}
