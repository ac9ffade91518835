/*
 * Turns the "recommend" array of a JSON object into FootballItem objects, one per element, copying
 * string fields and one boolean by key name. A JSONException, from unparseable input or a
 * non-object element, stops the loop, and the items built so far are returned.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selection.FootballItem;

public class MatchRecommendParser {

    public static List<FootballItem> parseRecommendMatches(String json){
        List<FootballItem> matches=new ArrayList<>();

        try {
            // A missing "recommend" gives null here, and an empty list is returned.
            JSONArray data= (new JSONObject(json)).optJSONArray("recommend");
            if(data==null){
                return matches;
            }

            int size=data.length();

            for(int i=0;i<size;i++){

                FootballItem item=new FootballItem();
                JSONObject object=data.getJSONObject(i);


                // optString and optBoolean turn absent keys into "" or false instead of failing.
                // The JSON keys do not match the setter names, e.g. "homeLogo" goes to setDate and
                // "url" goes to setRemark, so both sides must change together.
                item.setIssue(object.optString("issue"));
                item.setHome(object.optString("home"));
                item.setDate(object.optString("homeLogo"));
                item.setGuest(object.optString("guest"));
                item.setTime(object.optString("guestLogo"));
                item.setLeague(object.optString("league"));
                item.setStatus(object.optString("matchTime"));
                item.setResult(object.optString("displayIssue"));
                item.setFinished(object.optBoolean("live"));
                item.setRemark(object.optString("url"));

                matches.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return  matches;
    }
}
