/*
 * Holds the year as text; it is null when the key is missing.
 */
package oms.mmc.app.eightcharacters.bean;

/**
 * The pivot parameters of a yearly order, {"year": "2021"}, read by Gson.
 */
public class YearParamsBean {

    private String year;

    public String getYear() {
        return year;
    }
}
