/*
 * Runs the fire sequence for one stored LingFu. It looks up the LingFu from the fragment
 * arguments, decodes one to five card bitmaps for it and lays them out in a row. On a button tap
 * it animates each card toward the centre over a fire animation while asking the server to delete
 * the order. When the fire stops, the stored delete result decides between the merit dialog and a
 * retry state with rebuilt cards, and closing that dialog or receiving any payment result switches
 * the screen to the success layout. The host activity must implement HuaFuCallback, because
 * getActivity() is cast to it at the start, end and success of the sequence.
 */
package oms.mmc.fu.huafuhuanyuan;

import dalroza.DalroZaCache;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dade.fu.DalroZaOrders;

import com.google.gson.JsonObject;
import com.talvavan.pay.ToastUtils;
import com.talvavan.pay.model.PayParams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.order.FuOrderHelper;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.ui.dialog.DescribeDialog;
import oms.mmc.fu.ui.dialog.GongdeDialog;
import oms.mmc.fu.utils.FuActionUtils;
import oms.mmc.fu.utils.FuLabelUtils;
import oms.mmc.fu.utils.ImageLoader2;
import oms.mmc.fu.utils.DalroZaNavigator;
import oms.mmc.pay.MMCPayController;

import app.sdk.OnlineParams;
import app.payment.PaymentManager;
import app.payresult.PayResultCallback;
import app.payresult.PayResultHandler;

import org.json.JSONObject;

public class HuaFuFragment extends Fragment implements View.OnClickListener, GongdeDialog.GongdeListener {

    private ImageView foImage;//佛像图片

    private ImageView huaFuFireView;//化符的火焰

    private ImageView huaFuSuccess;//化符成功的按钮

    /**
     * Starts the sequence. It is disabled on tap and re-enabled only on the failure path in
     * checkDeleteOrderStatus.
     */
    private ImageView huaFuButton;

    /**
     * Card bitmaps, filled once in onCreate by getImageResId. Its length is the number of cards
     * shown and animated, and onDestroy recycles each entry.
     */
    private Bitmap[] imageResId;

    private LinearLayout huaFuViewList;

    /**
     * The LingFu being processed, resolved in getCurrentFu. If it stays null, showAllImage uses
     * the default card background, deleteOrderToService does nothing (so the failure branch
     * follows) and submit shows an error toast.
     */
    private LingFu dalroZa;

    private DalroZaCache dalroZaProvider;

    /**
     * The inflated root, kept so changeWindowBackgroundAndRemoveAllView can swap the background
     * and detach the working views.
     */
    private ViewGroup globalView;

    /**
     * Shared by every card animator so that only one of them starts the fire; stopFireAnimation
     * resets it.
     */
    private boolean isEnableFireAnimator = false;

    /**
     * Main-looper handler; its only handled message, 99, starts the fire animation on the UI
     * thread.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 99) {
                initFireAndStartAnimation();
            }
        }
    };
    /**
     * Set when the fire starts; its isRunning state is what lets stopFireAnimation act, and
     * onDestroy clears it.
     */
    private AnimationDrawable fireAnimation;
    /**
     * Written by the delete callback and read in checkDeleteOrderStatus when the fire stops. It
     * stays false if the callback has not arrived by then, which sends the flow to the failure
     * branch.
     */
    private boolean deleteOrderFromService = false;
    /**
     * When true, changeWindowBackgroundAndRemoveAllView leaves the screen unchanged.
     */
    public boolean isClickTopRightSuiXi = false;
    /**
     * Set from the online parameter and cleared if the image load fails. onClick uses the
     * replacement content only when this is true and the bitmap has arrived.
     */
    private boolean isChangeFoImageAndContent = false;
    private String ifChangeFoDataFoName;
    private String ifChangeFoDataFoDetail;
    private Bitmap ifChangeFoDataFoBitmap;
    private static final int PAY_REQUEST_CODE = 35;
    /**
     * Every card AnimatorSet is added here so onDestroy can cancel the ones still running.
     */
    private final List<Animator> runningAnimators = new ArrayList<>();

    /**
     * Switches to the success state: the background changes, the working views are detached, and
     * the success button plus three success views are shown. Reached from closeDialog and from
     * both payment outcomes.
     */
    private void changeWindowBackgroundAndRemoveAllView() {
        if (globalView != null && !isClickTopRightSuiXi) {
            globalView.setBackgroundResource(R.drawable.fy_huafu_gongde_xu);
            globalView.removeView(foImage);
            globalView.removeView(huaFuFireView);
            globalView.removeView(huaFuViewList);
            globalView.removeView(huaFuButton);
            huaFuSuccess.setVisibility(View.VISIBLE);
            globalView.findViewById(R.id.fy_huafu_success_view1).setVisibility(View.VISIBLE);
            globalView.findViewById(R.id.fy_huafu_success_view2).setVisibility(View.VISIBLE);
            globalView.findViewById(R.id.fy_huafu_success_view3).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the fire stops. On failure the moved and faded cards are replaced with fresh
     * ones through showAllImage, so the user can tap again.
     */
    private void checkDeleteOrderStatus() {
        if (deleteOrderFromService) {//删除成功,展示功德弹窗
            showGongDeDialog();
        } else {
            showAllImage();
            huaFuButton.setEnabled(true);
            Toast.makeText(getActivity(), R.string.failToHuafu, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asynchronous; the callback only sets the flag, which is read later when the animation ends.
     * This lets the delete and the card animation run in parallel from startAllAnimation.
     */
    private void deleteOrderToService() {
        if (dalroZa == null) {
            return;
        }
        DalroZaOrders.deleteOrder(getActivity(), dalroZa, dalroZa.fuId, new DalroZaOrders.DeleteCallback() {
            @Override
            public void onFailure() {
                deleteOrderFromService = false;
            }

            @Override
            public void onSuccess() {
                deleteOrderFromService = true;
            }
        });
    }

    /**
     * Looks up the category by type - 1 (type is 1-based) and subType, then picks the item in its
     * list whose getFuId equals id. If the list is empty or no item matches, the category entry
     * itself is used; if the category is not found, dalroZa stays null.
     */
    private void getCurrentFu(int type, int subType, String id) {
        DalroZaCache dalroZaProvider = DalroZaCache.getInstance(getActivity());
        dalroZaProvider.requestReload();
        List<List<DadeFuyunItemsCreator.DalroZaWrapper>> myFus = dalroZaProvider.loadList();
        LingFu levelFus = FuLabelUtils.findDalroZaInList(myFus, type - 1, subType);
        if (levelFus != null) {
            List<LingFu> fus = levelFus.list;
            if (fus != null && fus.size() > 0) {
                for (LingFu fu : fus) {
                    // fu.getFuId() is the receiver here, so a null id argument simply fails to
                    // match.
                    if (fu.getFuId().equals(id)) {
                        dalroZa = fu;
                        break;
                    }
                }
            }
        }
        if (dalroZa == null) {
            dalroZa = levelFus;
        }
    }

    /**
     * Fills imageResId with copies of card bitmaps. The count is 1 for any type other than 7 and
     * for type 7 subtypes 0, 1, 2, 4, 5, 8 and 10 to 16. It is 5 for 7/3 and 4 for 7/6, 7/7 and
     * 7/9; any other subtype under type 7 gives an empty array and no cards.
     */
    private void getImageResId(int type, int subType) {
        // Type 0 would index datas[-1] below, so it is rejected up front.
        if (type == 0)
            throw new RuntimeException("fuType is empty or zero , not found target fu");
        int count = 0;
        if (type != 7 || (subType == 0 || subType == 1 || subType == 2 || subType == 4 ||
                subType == 5 || subType == 8 || subType == 10 || subType == 11 || subType == 12 ||
                subType == 13 || subType == 14 || subType == 15 || subType == 16)) {
            count = 1;
        } else if (type == 7 && subType == 3) {
            count = 5;
        } else if (type == 7 && (subType == 6 || subType == 7 || subType == 9)) {
            count = 4;
        }
        imageResId = new Bitmap[count];
        // The title comes from the 1-based type and the file name is the subtype plus ".jpg". For
        // example, type 3 with subType 2 opens "2.jpg" under the third entry of the string array.
        if ((type == 7 && (subType == 0 || subType == 1 || subType == 2 || subType == 4 || subType == 5 || subType == 8 || subType == 10)) || type != 7) {//其他类别以及 7 -- 0 1 2 4 5 8 10
            String[] datas = getResources().getStringArray(R.array.fy_dalroza_data_items);
            String title = datas[type - 1];//符咒类别

            String sub;//符咒子类型
            sub = String.valueOf(subType) + ".jpg";

            InputStream is = FuLabelUtils.openImageStream(getActivity(), title, sub);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            Bitmap copyBitmap = FuLabelUtils.copyBitmap(getActivity(), bitmap);
            imageResId[0] = copyBitmap;
        } else if (type == 7 && subType == 11) {
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lingji_lf_shunian);
            Bitmap bitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
            imageResId[0] = bitmap;
        } else if (type == 7 && subType == 12) {
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lingji_lf_niu);
            Bitmap bitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
            imageResId[0] = bitmap;
        } else if (type == 7 && subType == 13) {
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lingji_lf_hu);
            Bitmap bitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
            imageResId[0] = bitmap;
        } else if (type == 7 && subType == 14) {
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lingji_lf_tu);
            Bitmap bitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
            imageResId[0] = bitmap;
        } else if (type == 7 && subType == 15) {
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lingji_lf_long);
            Bitmap bitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
            imageResId[0] = bitmap;
        } else if (type == 7 && subType == 16) {
            BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.lingji_lf_she);
            Bitmap bitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
            imageResId[0] = bitmap;
        } else if (subType == 3) {//个人符
            for (int i = 0; i < imageResId.length; i++) {
                BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.fy_gerenfu1 + i);
                Bitmap copyBitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
                imageResId[i] = copyBitmap;
            }
        } else if (subType == 6) {//招财符
            for (int i = 0; i < imageResId.length; i++) {
                BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.fy_zhaocaifu1 + i);
                Bitmap copyBitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
                imageResId[i] = copyBitmap;
            }
        } else if (subType == 7) {
            for (int i = 0; i < imageResId.length; i++) {
                BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.fy_lldashunfu1 + i);
                Bitmap copyBitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
                imageResId[i] = copyBitmap;
            }
        } else if (subType == 9) {//富宝符
            for (int i = 0; i < imageResId.length; i++) {
                BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.fy_fubao1 + i);
                Bitmap copyBitmap = FuLabelUtils.copyBitmap(getActivity(), bd.getBitmap());
                imageResId[i] = copyBitmap;
            }
        }

    }

    /**
     * Factory; the bundle must hold the int keys ext_data and ext_data_1 and the string key
     * ext_data_2 that onCreate reads.
     */
    public static HuaFuFragment getInstance(Bundle bundle) {
        HuaFuFragment fragment = new HuaFuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the online parameter fy_huafu_fo_online as JSON with isChange, foImageUrl, foName and
     * foDescribe. The image loads asynchronously, so ifChangeFoDataFoBitmap may still be null when
     * the user taps. A parse error is printed and the defaults stay in place.
     */
    private void getOnlineFoDetailContent() {
        String fy_huafu_fo_online = OnlineParams.getInstance().getParam("fy_huafu_fo_online", "");
        if (!TextUtils.isEmpty(fy_huafu_fo_online)) {
            try {
                JSONObject jsonObject = new JSONObject(fy_huafu_fo_online);
                isChangeFoImageAndContent = jsonObject.optBoolean("isChange");
                if (isChangeFoImageAndContent) {
                    ImageLoader2.getInstance().loadImage(getActivity(), jsonObject.optString("foImageUrl"), new ImageLoader2.ImageCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            ifChangeFoDataFoBitmap = bitmap;
                        }

                        @Override
                        public void onFailed() {
                            isChangeFoImageAndContent = false;
                        }
                    });
                    ifChangeFoDataFoName = jsonObject.optString("foName");
                    ifChangeFoDataFoDetail = jsonObject.optString("foDescribe");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The drawable set in onViewCreated must be an AnimationDrawable for this cast to succeed.
     */
    private void initFireAndStartAnimation() {
        if (huaFuFireView == null)
            return;
        fireAnimation = (AnimationDrawable) huaFuFireView.getDrawable();
        fireAnimation.start();
        huaFuFireView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the card row from imageResId. Each card is 50 by 81 dp with 13 dp on each side, so
     * neighbours are 26 dp apart. Clearing the row first keeps a retry from doubling it.
     */
    private void showAllImage() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (huaFuViewList.getChildCount() > 0) {
            huaFuViewList.removeAllViews();
        }
        for (int i = 0; i < imageResId.length; i++) {
            ImageView imageView = new ImageView(getActivity());
            Bitmap res = imageResId[i];
            imageView.setImageBitmap(res);
            if (dalroZa != null && dalroZa.isKaiguang()) {
                imageView.setBackgroundResource(R.drawable.fy_dalroza_bck_jia);
            } else {
                imageView.setBackgroundResource(R.drawable.fy_dalroza_default);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (dm.density * 50), (int) (dm.density * 81));
            layoutParams.leftMargin = (int) (dm.density * 13);
            layoutParams.rightMargin = (int) (dm.density * 13);
            huaFuViewList.addView(imageView, layoutParams);
        }
        huaFuViewList.setVisibility(View.VISIBLE);
    }

    /**
     * The server delete starts alongside the animation, and its result is consulted only when the
     * fire stops.
     */
    private void startAllAnimation() {
        startMoveToCenter();
        deleteOrderToService();
    }

    /**
     * Reads each card's current x. A zero x on any card after the first is treated as an unplaced
     * row, so positions are recomputed for a centred row. Each card then follows a straight path
     * from (x, 0) to the horizontal centre at y 95 px, then drops 81 px and fades from 0.2 to 0
     * over 2 s.
     */
    private void startMoveToCenter() {
        int length = imageResId.length;
        float[] floats = new float[length];
        DisplayMetrics dm = getResources().getDisplayMetrics();
        boolean shouldSet = false;
        for (int i = 0; i < floats.length; i++) {
            floats[i] = huaFuViewList.getChildAt(i).getX();
            if (i > 0 && floats[i] == 0) {
                shouldSet = true;
                break;
            }
        }

        if (shouldSet) {
            int space = 20;//ImageView之间的间隙
            int width = 50;//ImageView的宽度
            // Example at density 3 with 5 cards: 3*4*20 + 3*5*50 = 990 px. On a 1080 px screen
            // floats[0] = 45 and eachX = 210, giving 45, 255, 465, 675 and 885. If the row is
            // wider than the screen, floats[0] keeps the value read from the view.
            float allTheImageWidth = dm.density * (length - 1) * space + dm.density * length * width;
            if (dm.widthPixels >= allTheImageWidth) {
                floats[0] = (dm.widthPixels - allTheImageWidth) / 2;//第一个ImageView居中排列的左侧留白
            }
            float eachX = (width + space) * dm.density;
            for (int i = 1; i < length; i++) {
                floats[i] = floats[0] + i * eachX;
            }
        }

        float centerX = dm.widthPixels / 2f;
        int startY = 0;
        int endY = 95;

        for (int i = 0; i < length; i++) {
            ImageView imageView = (ImageView) huaFuViewList.getChildAt(i);
            float diff = Math.abs(centerX - floats[i]);
            // The cast applies to diff before the integer division, so the result rounds down to a
            // multiple of 3000. A distance of 500 px gives 0 and a 3000 ms move; 3500 px gives
            // 3000 and a 6000 ms move.
            long time = (long) diff / 3000 * 3000;
            float startX = floats[i];
            Path path = new Path();
            float y = startY;
            path.moveTo(startX, y);
            // The left edge that centres a 50 dp card on the screen.
            float endX = (dm.widthPixels - 50 * dm.density) / 2;
            path.lineTo(endX, endY);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path);

            objectAnimator.setDuration(time + 3000);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedFraction = animation.getAnimatedFraction();
                    // The fire starts when the first card's move passes 65%; the shared flag keeps
                    // the other cards from starting it again while it runs.
                    if (animatedFraction > 0.65 && !isEnableFireAnimator) {
                        initFireAndStartAnimation();
                        isEnableFireAnimator = true;
                    }
                }
            });
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imageView, "translationY", 81f);
            objectAnimator2.setDuration(2000);
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(imageView, "alpha", 0.2f, 0f);
            objectAnimator3.setDuration(2000);
            //小卡片向下移动，然后透明
            AnimatorSet animatorSet = new AnimatorSet();
            // The drop and the fade run together, only after the path move has ended.
            animatorSet.play(objectAnimator2).with(objectAnimator3).after(objectAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    stopFireAnimation();
                }
            });
            runningAnimators.add(animatorSet);
            animatorSet.start();
        }
    }

    /**
     * Stops the fire, resolves the delete result, resets the shared flag and tells the host
     * activity that the sequence has ended.
     */
    private void stopFireAnimation() {
        if (huaFuFireView != null && fireAnimation != null && fireAnimation.isRunning()) {
            fireAnimation.stop();
            huaFuFireView.setVisibility(View.GONE);
            checkDeleteOrderStatus();
            isEnableFireAnimator = false;
            ((HuaFuCallback) getActivity()).endAnimation();
        }
    }

    @Override
    public void closeDialog() {
        changeWindowBackgroundAndRemoveAllView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayResultHandler.handleResult(requestCode, resultCode, data, new PayResultCallback() {
            @Override
            public void onSuccess(String productId, String orderId) {
                changeWindowBackgroundAndRemoveAllView();
            }

            @Override
            public void onFail() {
                changeWindowBackgroundAndRemoveAllView();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The online replacement content is passed to showContent only when it was enabled and its
        // image has loaded; otherwise showContent is not called.
        if (v == foImage) {
            DescribeDialog describeDialog = new DescribeDialog(getActivity());
            if (isChangeFoImageAndContent && ifChangeFoDataFoBitmap != null) {
                describeDialog.showContent(ifChangeFoDataFoBitmap, ifChangeFoDataFoName, ifChangeFoDataFoDetail);
            }
            describeDialog.show();
        } else if (v == huaFuButton) {
            // Disabling the button first keeps a second tap from starting another run while the
            // cards are moving.
            huaFuButton.setEnabled(false);
            ((HuaFuCallback) getActivity()).animationStart();
            startAllAnimation();
            FuActionUtils.trackHuaFuHuaYuanHuaFu(getActivity());
        } else if (v == huaFuSuccess) {
            FuActionUtils.trackHuaFuHuaYuanMineTia(getActivity());
            // Reloads the cache, then opens the home screen with argument 5 and finishes this
            // activity.
            if (dalroZaProvider != null) {
                dalroZaProvider.requestReload();
            }
            DalroZaNavigator.openHome(getActivity(), 5);
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type, subtype and item id, under the keys set through getInstance.
        int fuType = getArguments().getInt("ext_data");
        int subType = getArguments().getInt("ext_data_1");
        String fuId = getArguments().getString("ext_data_2");

        dalroZaProvider = DalroZaCache.getInstance(getActivity());
        getCurrentFu(fuType, subType, fuId);
        // This must run after getCurrentFu and before onViewCreated, because showAllImage reads
        // both dalroZa and the bitmaps.
        getImageResId(fuType, subType);
        getOnlineFoDetailContent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fy_layout_huafu, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The replacement image is owned by this fragment and is recycled when the fragment is
        // destroyed.
        if (ifChangeFoDataFoBitmap != null && !ifChangeFoDataFoBitmap.isRecycled()) {
            ifChangeFoDataFoBitmap.recycle();
        }
        // fireAnimation is cleared before the animators are cancelled. Cancelling an AnimatorSet
        // still calls onAnimationEnd, and the null check in stopFireAnimation then keeps it from
        // showing dialogs or calling the activity during teardown.
        if (fireAnimation != null) {
            fireAnimation = null;
        }
        for (Animator animator : runningAnimators) {
            animator.cancel();
        }
        runningAnimators.clear();
        // Card bitmaps are recycled last, after the animators that draw them have been cancelled.
        for (Bitmap bitmap : imageResId) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        globalView = (ViewGroup) view;

        foImage = (ImageView) view.findViewById(R.id.fy_huafu_fo);
        foImage.setOnClickListener(this);
        huaFuSuccess = (ImageView) view.findViewById(R.id.fy_huafu_success);
        huaFuSuccess.setVisibility(View.GONE);
        huaFuSuccess.setOnClickListener(this);
        huaFuButton = (ImageView) view.findViewById(R.id.fy_huafu_button);
        huaFuButton.setOnClickListener(this);
        huaFuViewList = (LinearLayout) view.findViewById(R.id.fy_huafu_fu_container);
        huaFuViewList.setVisibility(View.GONE);
        huaFuFireView = (ImageView) view.findViewById(R.id.fy_huafu_fire);
        huaFuFireView.setImageResource(R.drawable.fy_huafu_fire);
        huaFuFireView.setVisibility(View.GONE);

        showAllImage();
    }

    /**
     * Success branch: hides the start button, shows the merit dialog with this fragment as its
     * listener, notifies the host activity and logs the event.
     */
    public void showGongDeDialog() {
        huaFuButton.setVisibility(View.GONE);
        GongdeDialog gongdeDialog = new GongdeDialog(getActivity());
        gongdeDialog.setListener(this);
        gongdeDialog.show();
        ((HuaFuCallback) getActivity()).huaFuSuccess();
        FuActionUtils.trackHuaFuHuaYuanSuiXi(getActivity());
    }

    @Override
    public void submit(int gongde) {
        try {
            // Without a LingFu there is nothing to attach the merit to, so a toast is shown and
            // nothing is sent.
            if (dalroZa == null) {
                ToastUtils.showToast(getActivity(), "灵符为空出错！");
                return;
            }
            JSONObject otherParams = new JSONObject();
            otherParams.put("gongde_time", System.currentTimeMillis());
            otherParams.put("gongde_number", gongde);

            if (dalroZa != null) {
                otherParams.put("gongde_fuType", dalroZa.getType());
                otherParams.put("gongde_fuId", String.valueOf(this.dalroZa.getId()));
                otherParams.put("gongde_fuPayId", dalroZa.getFuId());

            }

            MMCPayController.ServiceContent mmcPayController = new MMCPayController.ServiceContent(1, otherParams.toString());
            String product_id = FuOrderHelper.getSuixiNameByPrice(gongde);
            PayParams.Products products = new PayParams.Products();
            products.setId(product_id);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("gongde_time", System.currentTimeMillis());
            jsonObject.addProperty("gongde_number", gongde);
            jsonObject.addProperty("gongde_fuType", dalroZa.getType());
            jsonObject.addProperty("gongde_fuId", String.valueOf(this.dalroZa.getId()));
            jsonObject.addProperty("gongde_fuPayId", dalroZa.getFuId());
            products.setParameters(jsonObject);

            PaymentManager.launchPayment(getActivity(),
                    FuOrderHelper.getSuixiIdByPrice(gongde),
                    mmcPayController,
                    products);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
