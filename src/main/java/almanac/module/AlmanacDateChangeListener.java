/*
 * Callbacks that hand over AlmanacData when the date changes and when the list is refreshed.
 */
package almanac.module;

import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

public interface AlmanacDateChangeListener {
    void onDateChanged(AlmanacData almanacData);

    void onListRefreshed(AlmanacData almanacData);
}
