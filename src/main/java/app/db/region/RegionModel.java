/*
 * DBFlow model for a region, holding its numeric id and name.
 */
package app.db.region;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class RegionModel extends BaseModel {

    public int regionId;

    public String regionName;

}
