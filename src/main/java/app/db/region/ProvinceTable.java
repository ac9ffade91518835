/*
 * Static wd.c_2 and wd.d<String> fields bound to ProvinceModel under the names "id", "province_id"
 * and "name", plus an empty anonymous BaseContentProvider.b_2.
 */
package app.db.region;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class ProvinceTable {

    public static final BaseContentProvider.b_2 emptyConverter = new BaseContentProvider.b_2() {
    };

    public static final wd.c_2 idProperty = new wd.c_2(ProvinceModel.class, "id");

    public static final wd.c_2 provinceIdProperty = new wd.c_2(ProvinceModel.class, "province_id");

    public static final wd.d<String> nameProperty = new wd.d<String>(ProvinceModel.class, "name");


}
