/*
 * Holds one public static flag that is mutable and false until some code sets it.
 */
package config;

/**
 * UIT 定时刷新组件（UITService、UITWatchService、DynamicReceiver）的调试开关：打开时写日志
 */
public class WeatherServiceImpl {
    public static boolean DEBUG = false;
}
