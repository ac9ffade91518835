/*
 * Gives callers one fixed key string from a single static getter.
 */
package common;

/**
 * 天气接口的密钥；与应用的其他服务密钥一样是占位值
 */
public class ApiConfig {

    public static String getApiKey() {
        return "YOUR_WEATHER_API_KEY";
    }
}
