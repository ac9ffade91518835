/*
 * Facade over the habit service obtained from AppServices. Every method first checks that the
 * habit service route is registered. When it is not, the open methods do nothing and the getters
 * return null, so callers must handle null results. Otherwise each call is passed straight to the
 * service.
 */
package route.habit;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.provider.FragmentProvider;
import services.AppServices;
import i3.RouteChecker;

import java.io.Serializable;

/**
 * 习惯订阅模块， 服务管理类
 */
public final class SubscribeManager {

  /**
   * 判断订阅功能是否可用
   */
  public static boolean isAvailable() {
    // Uses the same route literal as CommentLauncher's PATH; changing one without the other lets
    // the two classes disagree on availability.
    return RouteChecker.hasRoute("/habit/service/main");
  }

  /**
   * 启动指定页面
   *
   * @param ext      携带数据
   * @param activity 页面上下文
   */
  public static void openPage(Context activity, String ext) {
    if (!isAvailable()) return;
    // The service returned by getHabitService is used without a null check here, and in every
    // method except getFragment.
    AppServices.getInstance().getHabitService().openPage(activity, ext);
  }

  /**
   * 习惯订阅详情页面
   *
   * @param activity 页面上下文
   */
  public static void openHabitDetail(Context activity) {
    if (!isAvailable()) return;
    AppServices.getInstance().getHabitService().openHabitDetail(activity);
  }

  /**
   * 启动习惯订阅首页
   *
   * @param context 从哪里启动
   */
  public static void openHabitHome(Context context) {
    if (!isAvailable()) return;
    AppServices.getInstance().getHabitService().openHabitHome(context);
  }

  /**
   * 启动习惯订阅列表
   *
   * @param context 从哪里启动
   */
  public static void openHabitList(Context context) {
    if (!isAvailable()) return;
    AppServices.getInstance().getHabitService().openHabitList(context);
  }

  /**
   * 参数返回
   *
   * @param activity 页面上下文
   */
  public static Object getObjectData(Context activity) {
    // Returns null both when the route is missing and when the service itself returns null, so a
    // null result alone doesn't tell the two cases apart.
    return isAvailable() ? AppServices.getInstance().getHabitService().getObjectData(activity) : null;
  }

  /**
   * 参数返回
   *
   * @param activity 页面上下文
   */
  public static <T extends Serializable> T getSerializableData(Context activity) {
    return isAvailable() ? AppServices.getInstance().getHabitService().getSerializableData(activity) : null;
  }

  /**
   * 参数返回
   */
  public static Class<?> getTargetClass() {
    return isAvailable() ? AppServices.getInstance().getHabitService().getTargetClass() : null;
  }

  /**
   * 参数返回
   */
  public static Fragment getFragment() {
    if (!isAvailable()) return null;
    // The habit service is held as a FragmentProvider, and this is the only method that allows it
    // to be null.
    FragmentProvider service = AppServices.getInstance().getHabitService();
    return service == null ? null : service.createFragment();
  }

  /**
   * 启动指定页面并携带flag标识位
   *
   * @param ext       携带数据
   * @param activity  页面上下文
   * @param flagValue flag标识位，需要携带的数据
   */
  public static void openWithFlag(Context activity, String ext, boolean flagValue) {
    if (!isAvailable()) return;
    AppServices.getInstance().getHabitService().openWithFlag(activity, ext, flagValue);
  }

  /**
   * 启动指定页面并携带数据
   *
   * @param context 页面上下文
   * @param data    携带复杂数据类型
   */
  public static void openWithData(Context context, Serializable data) {
    if (!isAvailable()) return;
    AppServices.getInstance().getHabitService().openWithData(context, data);
  }
}
