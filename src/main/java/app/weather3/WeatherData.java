/*
 * Plain holder for one weather_data row; times are epoch milliseconds as written by WeatherDao.
 */
package app.weather3;

/**
 * Description: 用来记录天气数据
 */
public class WeatherData {
    public long id;
    public long beginTime;
    public long endTime;
    public String actionContent;
    public String title;
    public String content;

    public WeatherData() {
    }
}
