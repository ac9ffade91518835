/*
 * Turns a chart response into a PaiPanBean using one shared Gson whose life is counted by init and
 * release. The first init creates it, and the last release drops it, after which parse answers
 * null. All three methods lock the class, so counting and parsing never overlap.
 */
package oms.mmc.app.eightcharacters.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.alvatec.HttpResponse;
import oms.mmc.app.eightcharacters.bean.network.PaiPanBean;

/**
 * Reads the chart (paipan) that BaziApi.requestPaipan returns: a JSON body whose "data" object
 * holds the sections of PaiPanBean. Each screen that shows a chart calls init() once and release()
 * when it goes; the parser is kept while any of them is open.
 */
public class PaiPanParser {

    private static Gson gson;
    private static int users;

    public static synchronized void init() {
        if (users++ == 0) {
            gson = new Gson();
        }
    }

    public static synchronized void release() {
        // The users > 0 check stops an extra release from driving the count below zero.
        if (users > 0 && --users == 0) {
            gson = null;
        }
    }

    /** The chart in the response, or null when there is none: no body, no "data" object, bad JSON, or no open screen. */
    public static synchronized PaiPanBean parse(HttpResponse<String> response) {
        if (gson == null || response == null || response.getData() == null) {
            return null;
        }
        try {
            // A body that is not a JSON object throws from getAsJsonObject and, like malformed
            // JSON, ends in the catch.
            JsonElement data = JsonParser.parseString(response.getData()).getAsJsonObject().get("data");
            return data != null && data.isJsonObject() ? gson.fromJson(data, PaiPanBean.class) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
