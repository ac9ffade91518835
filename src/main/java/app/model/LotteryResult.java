/*
 * Parses a JSON object that holds one entry under each of two fixed codes into LotteryResult
 * objects, each with a nested LotteryGame. Each entry is expected to carry "game", "issue", "time"
 * and "numbers". Parsing stops at the first JSONException, and the results built before it are
 * returned.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryResult {
    public LotteryGame game;
    public String issue;
    public String time;
    public String[] numbers;

    public static List<LotteryResult> parseLotteryResults(String json){
        List<LotteryResult> results=new ArrayList<>();

        try {

            String [] keys = {"ssq", "dlt"};
            int size=keys.length;



            for(int i=0;i<size;i++){
                String key=keys[i];
                LotteryResult result=new LotteryResult();
                // The whole input is parsed again for each code. A missing code key throws and
                // ends the loop, so a missing "dlt" still returns the "ssq" result, while a
                // missing "ssq" returns an empty list.
                JSONObject data=(new JSONObject(json)).getJSONObject(key);

                // getJSONObject throws when "game" is absent or not an object, so this code's
                // result and any later ones are dropped.
                JSONObject gameJson=data.getJSONObject("game");
                LotteryGame  game=new LotteryGame();

                // code is the top-level key the entry was found under, not a field inside "game".
                game.code=key;
                game.id=gameJson.optString("id");
                game.name=gameJson.optString("name");
                game.url=gameJson.optString("url");

                String issue=data.optString("issue");
                String time=data.optString("time");
                String luckyBlue=data.optString("luckyBlue");

                // optJSONArray yields null when "numbers" is absent, and the result then holds no
                // numbers.
                JSONArray numberArray=data.optJSONArray("numbers");
                int length=numberArray==null?0:numberArray.length();
                String[] numbers= new String[length];
                for(int j=0;j<length;j++){
                    numbers[j]=numberArray.getString(j);
                }

                result.numbers=numbers;
                result.game=game;
                result.issue=issue;
                result.time=time;
                results.add(result);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return results;
    }

    public static class LotteryGame {
        public String code;
        public String id;
        public String name;
        public String url;
    }
}
