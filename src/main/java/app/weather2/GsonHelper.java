/*
 * Wraps Gson deserialization. WeatherAirNowData gets a new Gson with a custom adapter for its
 * nested WeatherAir type, and every other type goes to one shared instance. The shared instance
 * serializes nulls, skips HTML escaping and maps only fields marked with @Expose.
 */
package app.weather2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAirNowData;

import java.lang.reflect.Type;

public class GsonHelper {

    private static Gson gson= new GsonBuilder().serializeNulls().disableHtmlEscaping(). excludeFieldsWithoutExposeAnnotation().create();

    public static <T> T fromJson(String json, Type type) {

        if(type==WeatherAirNowData.class){

            Gson customGson=new GsonBuilder().registerTypeAdapter(WeatherAirNowData.Results.WeatherAir.class, new JsonDeserializer<WeatherAirNowData.Results.WeatherAir>() {
                @Override
                public WeatherAirNowData.Results.WeatherAir deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    return deserializeWeatherAir(json,typeOfT,context);
                }
            }).create();
            // This per-call Gson has no @Expose filter, so every field of WeatherAirNowData is
            // mapped, unlike with the shared instance.
            return customGson.fromJson(json,type);
        }else {
            return gson.fromJson(json,type);
        }

    }
    private static WeatherAirNowData.Results.WeatherAir deserializeWeatherAir(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException{

        // A WeatherAir value that is not a JSON object, such as an array or a string, becomes null
        // instead of failing the whole parse.
        if(json.isJsonObject()){
            // A plain Gson is used rather than the context, so this adapter is not invoked again
            // on the same element.
            return new Gson().fromJson(json,WeatherAirNowData.Results.WeatherAir.class);
        }else {
            return null;
        }

    }
}
