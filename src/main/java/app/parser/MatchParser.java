/*
 * Parses a top-level JSON array into FootballItem objects, one per element. Keys map to setters as
 * written: homeLogo fills the date, guestLogo the time, matchTime the status, displayIssue the
 * result, live the finished flag and url the remark.
 */
package app.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selection.FootballItem;

public class MatchParser {

    public static List<FootballItem> parseMatches(String body) {
        List<FootballItem> matches = new ArrayList<>();

        try {
            // If the body is not a JSON array the constructor throws and an empty list is
            // returned.
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                final FootballItem match = new FootballItem();
                final JSONObject object = array.getJSONObject(i);

                match.setIssue(object.optString("issue"));
                match.setHome(object.optString("home"));
                match.setDate(object.optString("homeLogo"));
                match.setGuest(object.optString("guest"));
                match.setTime(object.optString("guestLogo"));
                match.setLeague(object.optString("league"));
                match.setStatus(object.optString("matchTime"));
                match.setResult(object.optString("displayIssue"));
                // optBoolean gives false when "live" is missing or cannot be read as a boolean.
                match.setFinished(object.optBoolean("live"));
                match.setRemark(object.optString("url"));
                matches.add(match);
            }
        } catch (JSONException e) {
            // An element that is not an object ends parsing there; matches already collected are
            // kept.
            e.printStackTrace();
        }
        return matches;
    }
}
