/*
 * Turns a response's "lists" array into FestivalsBody beans, rebuilding lists on each parse.
 */
package com.velviria.almanac.base.algorithmic.modul;

import android.text.TextUtils;

import com.velviria.almanac.modelnterface.module.http.BaseRestData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import oms.mmc.util.JsonUtils;

public class FestivalsDetails extends BaseRestData<FestivalsDetails> {

    public List<FestivalsBody> lists = new ArrayList<>();

    @Override
    protected FestivalsDetails parseJson(String jsonString) {
        // Clearing first makes a reused instance replace, not append; empty or null input leaves
        // the list empty.
        lists.clear();
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject jsonObject = JsonUtils.parse(jsonString);
            JSONArray jsonArray = jsonObject.optJSONArray("lists");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject menuObj = jsonArray.optJSONObject(i);
                // Each element is turned back into a string because FestivalsBody.toBean parses
                // from a string.
                lists.add(new FestivalsBody().toBean(menuObj.toString()));
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return "FestivalsDetails{" + "lists=" + lists + '}';
    }
}
