/*
 * Static wd.c_2 and wd.d<String> fields bound to CityModel under the names "id", "city_id" and
 * "name", plus an empty anonymous BaseContentProvider.b_2.
 */
package app.db.region;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class CityTable {

    public static final BaseContentProvider.b_2 emptyConverter = new BaseContentProvider.b_2() {
    };

    public static final wd.c_2 idProperty = new wd.c_2(CityModel.class, "id");

    public static final wd.c_2 cityIdProperty = new wd.c_2(CityModel.class, "city_id");

    public static final wd.d<String> nameProperty = new wd.d<String>(CityModel.class, "name");


}
