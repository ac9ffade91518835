/*
 * A plain ListView that shows an array of strings, one per row, and passes row clicks to the
 * listener it is given.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The country (area code) list shown in the login screens' pop-up window.
 */
public class CountryListView extends ListView {

    public CountryListView(Context context) {
        super(context);
    }

    public void setItemClick(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setItems(String[] items) {
        // Each call builds a fresh adapter over the array, so clicks report positions into the
        // latest array.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    }
}
