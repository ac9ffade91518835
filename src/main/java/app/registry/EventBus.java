/*
 * Registers four base activity and fragment classes with AspectConfig and installs that
 * configuration when the first getInstance call builds the single EventBus, then returns
 * AspectConfig.getDefault() on that call and every later one.
 */
package app.registry;

import aspect.AspectConfig;

import oms.mmc.app.BaseActionBarActivity;
import oms.mmc.app.BaseActivity;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.app.fragment.BaseFragmentActivity;

public class EventBus {

    /**
     * volatile so the double-checked lock in getInstance never sees a partly built instance.
     */
    private static volatile EventBus instance = null;

    // 首次创建时登记各基类并安装默认配置
    private EventBus() {

        AspectConfig.builder()
                .addClass(BaseFragment.class)
                .addClass(BaseActionBarActivity.class)
                .addClass(BaseActivity.class)
                .addClass(BaseFragmentActivity.class)
                .install();
    }

    public static AspectConfig getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return AspectConfig.getDefault();
    }
}
