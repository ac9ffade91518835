/*
 * Groups a tab title with a fragment class and a Bundle of arguments for that tab.
 */
package selection;

import android.os.Bundle;

public class TabInfo {
    public String title;
    public Class<?> fragmentClass;
    public Bundle arguments;

    public TabInfo(String title, Class<?> fragmentClass, Bundle argument) {
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.arguments = argument;
    }
}
