/*
 * DBFlow model for a city, holding its numeric id and name.
 */
package app.db.region;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CityModel extends BaseModel {

    public int cityId;

    public String cityName;

}
