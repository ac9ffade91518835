/*
 * Shows a material item by putting its title in a long toast.
 */
package calravio.ui;

import android.app.Activity;
import android.widget.Toast;

import calravio.talvavan.com.lib.model.CalraVioEntity;

public class MaterialToastAction implements MaterialAction {
    @Override
    public void show2(Activity context, CalraVioEntity.MaterialBean materialBean) {
        // materialBean must not be null, because getTitle is called on it directly.
        Toast.makeText(context, materialBean.getTitle(), Toast.LENGTH_LONG).show();
    }
}
