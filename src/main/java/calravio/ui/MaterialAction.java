/*
 * Shows a CalraVioEntity material item from within an Activity.
 */
package calravio.ui;

import android.app.Activity;

import calravio.talvavan.com.lib.model.CalraVioEntity;

public interface MaterialAction {
    void show2(Activity context, CalraVioEntity.MaterialBean materialBean);
}
