/*
 * DBFlow model for a country, holding its numeric id and name.
 */
package app.db.region;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CountryModel extends BaseModel {

    public int countryId;

    public String countryName;
}
