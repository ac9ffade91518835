/*
 * A RecyclerView that sets itself up with a vertical list and a CalraVioAdapter on creation, then
 * fills that adapter when setData loads entities for a location from WeatherServiceImpl.
 */
package calravio.talvavan.com.lib.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.adapter.CalraVioAdapter;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import java.util.ArrayList;
import java.util.List;

import service.WeatherServiceImpl;

import calravio.ui.CalraVioCallback;

public class CalraVioView extends RecyclerView {
    private CalraVioAdapter adapter;
    private List<CalraVioEntity> list = new ArrayList<>();

    public CalraVioView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalraVioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));

        // Casts the context to Activity, so this view must be created with an activity context,
        // not an application one.
        adapter = new CalraVioAdapter((Activity) context, list, WeatherServiceImpl.getInstance().getClickItemInterface());
        adapter.openLoadAnimation();
        setAdapter(adapter);
    }

    public void setData(Activity activity, String location) {
        // Each call starts a new load; a successful result replaces the adapter's data, while a
        // failure leaves the current rows as they are.
        WeatherServiceImpl.getInstance().loadData(activity, location, new CalraVioCallback() {
            @Override
            public void onDataLoaded(List<CalraVioEntity> data) {
                adapter.setNewData(data);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
