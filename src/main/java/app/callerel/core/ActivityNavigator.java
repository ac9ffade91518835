/*
 * Opens the app's screens with Intents that carry product data under fixed string extra keys.
 * Methods taking an Activity start the screen for a result: request code 3 for the wish screen, 1
 * for area choice and 50 for the product screen, so the caller's onActivityResult has to match
 * these codes. The key "shengpin" holds a ShengPin for the wish screen but a ShengPinBaseInfo for
 * the product screen.
 */
package app.callerel.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velviria.callerel.activity.CbgAreaChoiceActivity;
import com.velviria.callerel.activity.CbgChoiceActivity;
import com.velviria.callerel.activity.CbgMyGoodsActivity;
import com.velviria.callerel.activity.CbgPayResultActivity;
import com.velviria.callerel.activity.CbgShengPinActivity;
import com.velviria.callerel.activity.CbgWallpaperActivity;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.writewish.CbgWishActivity;

import java.io.Serializable;

public class ActivityNavigator {

    public static void startMyProducts(Context context) {
        context.startActivity(new Intent(context, CbgMyGoodsActivity.class));
    }

    public static void startWishUpdate(Activity activity, ShengPin product, boolean isUserGoods) {
        Intent intent = new Intent(activity, CbgWishActivity.class);
        // The cast picks the Serializable overload of putExtra, so ShengPin must implement
        // Serializable or this line throws ClassCastException.
        intent.putExtra("shengpin", (Serializable) product);
        intent.putExtra("isupdate", isUserGoods);
        // Shares request code 3 with startWish, so the result handler cannot tell an update from a
        // new wish by the code alone.
        activity.startActivityForResult(intent, 3);
    }

    public static void startAreaChoice(Activity activity) {
        Intent intent = new Intent(activity, CbgAreaChoiceActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public static void startProductPay(Activity activity, ShengPinBaseInfo mShengPinInfo, ShengPin shengpin, String payType) {
        Intent intent = new Intent(activity, CbgShengPinActivity.class);
        intent.putExtra("shengpin", mShengPinInfo);
        intent.putExtra("payType", payType);
        // The constant goes first so a null payType does not throw and takes the else branch. In
        // the new-buy branch shengpin is never read and may be null.
        if("pay_new_buy".equals(payType)){
            activity.startActivityForResult(intent, 50);
        }else {
            // Here shengpin must be non-null, since its user goods id is read below.
            intent.putExtra("userShengpin", (Serializable) shengpin);
            intent.putExtra("isComeFromMyDalroZa", true);
            // -2 and the user goods id together mark the screen as opened from the user's own
            // goods; startMyDalroZaProduct sends the same extras.
            intent.putExtra("myShengPinActionCmd", -2);
            intent.putExtra("myUserGoodsId", shengpin.getUser_goods_id());
            // Both branches use request code 50, the same code as startProductDetail and
            // startMyDalroZaProduct.
            activity.startActivityForResult(intent, 50);
        }
    }

    /**
     * Sends only the catalog info, with none of the user goods extras.
     */
    public static void startProductDetail(Activity activity, ShengPinBaseInfo shengpin) {
        Intent intent = new Intent(activity, CbgShengPinActivity.class);
        intent.putExtra("shengpin", shengpin);
        activity.startActivityForResult(intent, 50);
    }

    /**
     * Sends the same extras as the else branch of startProductPay, but no payType.
     */
    public static void startMyDalroZaProduct(Activity context, ShengPinBaseInfo mShengPinInfo, ShengPin shengpin) {
        Intent intent = new Intent(context, CbgShengPinActivity.class);
        intent.putExtra("shengpin", mShengPinInfo);
        intent.putExtra("userShengpin", (Serializable) shengpin);

        intent.putExtra("isComeFromMyDalroZa", true);
        intent.putExtra("myShengPinActionCmd", -2);
        intent.putExtra("myUserGoodsId", shengpin.getUser_goods_id());
        context.startActivityForResult(intent, 50);
    }

    public static void startProductFromContext(Context context, ShengPinBaseInfo shengpin) {
        Intent intent = new Intent(context, CbgShengPinActivity.class);
        // Starting an activity from a non-Activity context, such as the Application context that
        // GoodsRepository passes in, needs FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("shengpin", shengpin);
        context.startActivity(intent);
    }


    /**
     * No "isupdate" extra is sent, so the wish screen gets its default value for that key.
     */
    public static void startWish(Activity activity, ShengPin shengpin) {
        Intent intent = new Intent(activity, CbgWishActivity.class);
        intent.putExtra("shengpin", (Serializable) shengpin);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Started without a result, so no request code comes back to the caller.
     */
    public static void startPayResult(Activity context, ShengPinBaseInfo mShengPinInfo, String serviceId) {
        Intent intent = new Intent(context, CbgPayResultActivity.class);
        intent.putExtra("shengpinbaseinfo", mShengPinInfo);
        intent.putExtra("serviceid", serviceId);
        context.startActivity(intent);
    }

    public static void startChoice(Activity context) {
        Intent intent = new Intent(context, CbgChoiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * The product is sent under two keys: "shengpinbaseinfo" for the catalog info and "shengpin"
     * for the user's item.
     */
    public static void startWallpaper(final Activity context, ShengPinBaseInfo mShengPinInfo, ShengPin shengpin) {
        Intent intent = new Intent(context, CbgWallpaperActivity.class);
        intent.putExtra("shengpinbaseinfo", mShengPinInfo);
        intent.putExtra("shengpin", (Serializable) shengpin);
        context.startActivity(intent);
    }
}
