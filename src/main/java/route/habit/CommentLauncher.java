/*
 * Opens the habit module's comment, subscriber, ranking and subscription pages. Each public method
 * first asks RouteChecker whether the habit service route is registered, and returns silently if
 * it is not. Most methods navigate through ARouter with extras such as ext_data, ext_flag and
 * appsource, while open hands off to SubscribeManager.
 */
package route.habit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velviria.almanac.modelnterface.module.habit.comment.CommentTransData;

import i3.RouteChecker;

import java.io.Serializable;

/**
 * 通用评论功能的页面启动器
 */
public final class CommentLauncher {
  //习惯模块服务路由地址
  private static final String PATH = "/habit/service/main";

  /**
   * 判断习惯模块服务是否可用
   */
  private static boolean isServiceAvailable() {
    // PATH must stay equal to the literal that SubscribeManager checks, since open relies on both
    // checks passing.
    return RouteChecker.hasRoute(PATH);
  }

  /**
   * 回复评论功能
   *
   * @param context 用于启动Activity的上下文
   * @param ext     回复的评论帖数据
   */
  public static void openReply(Context context, CommentTransData ext) {
    if (!isServiceAvailable()) return;
    // A null comment, or one with an empty name, opens nothing, again without telling the caller.
    if (ext != null && !TextUtils.isEmpty(ext.getName())) {
      ARouter.getInstance().build("/habit/act/reply")
          .withParcelable("ext_data", ext)
          .navigation(context);
    }
  }

  /**
   * 订阅者详情页面
   *
   * @param context      用于启动Activity的上下文
   * @param subscriberId 订阅者数据
   * @param appSource    应用平台来源
   */
  public static void openSubscriberDetail(Context context, Serializable subscriberId, String appSource) {
    if (!isServiceAvailable()) return;
    // The subscriber and ranking pages are both opened with ext_flag set to false.
    ARouter.getInstance().build("/habit/act/subscriberdetail")
        .withBoolean("ext_flag", false)
        .withSerializable("ext_data", subscriberId)
        .withString("appsource", appSource)
        .navigation(context);
  }

  /**
   * 订阅者排行榜
   *
   * @param context   用于启动Activity的上下文
   * @param ext       携带数据
   * @param appSource 应用平台来源
   */
  public static void openRanking(Context context, String ext, String appSource) {
    if (!isServiceAvailable()) return;
    ARouter.getInstance().build("/habit/act/ranking")
        .withBoolean("ext_flag", false)
        .withString("ext_data", ext)
        .withString("appsource", appSource)
        .navigation(context);
  }

  /**
   * 订阅内容页面：交给习惯模块带着数据打开
   *
   * @param context 用于启动Activity的上下文
   * @param ext     订阅内容数据
   * @param from    来源
   */
  public static void open(Context context, Serializable ext, String from) {
    if (!isServiceAvailable()) return;
    // The from argument is not used; SubscribeManager checks the same route again before opening.
    SubscribeManager.openWithData(context, ext);
  }

  /**
   * 订阅管理页面
   *
   * @param activity 用于启动Activity的上下文
   */
  public static void openSubscriptionManage(Activity activity) {
    if (!isServiceAvailable()) return;
    ARouter.getInstance().build("/habit/act/submanage")
        .navigation(activity);
  }
}
