/*
 * DBFlow model for a province, holding its numeric id and name.
 */
package app.db.region;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ProvinceModel extends BaseModel {

    public int provinceId;

    public String provinceName;
}
