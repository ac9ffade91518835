/*
 * Adds a new person from a form (name, sex and a birth date picked in a solar or lunar picker) and
 * lists the stored persons so the user can switch to one, share or delete it. onCreate loads the
 * persons through PersonMapCodec, then builds the form and the list, whose adapter reports taps
 * back with positions into personMaps. Both a successful save and a tap on a non-default entry go
 * through updatePersonAndUiAfterDismissDialog: it stores that person as the default, notifies user
 * listeners, shows a loading dialog and closes the page after a delay. A recover button starts
 * order restoration, guarded by isOrderUpdateing, which OrderRecoverListener clears when a restore
 * succeeds, then reloads the list.
 */
package oms.mmc.app.eightcharacters.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.pay.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import com.velviria.almanac.base.dialog.LoadingDialog;
import dialogs.WeatherServiceImpl;

import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.PersonUpdateRecyclerViewAdapter;
import oms.mmc.app.eightcharacters.base.BaziBaseActivity;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.BaZiShareHelper;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.app.eightcharacters.view.TextLetterEditText;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.widget.LunarDateTimePicker;
import oms.mmc.widget.LunarDateTimeView;

import app.fortune.PurchaseSyncManager;

import sync.SyncCallback;

public class UpdatePersonActivity extends BaziBaseActivity implements View.OnClickListener, PersonUpdateRecyclerViewAdapter.PersonUpdateItemListener, View.OnTouchListener {

    /**
     * Matches runs of characters in the Unicode range U+4E00 to U+9FA5 (CJK ideographs);
     * savePersonInfo uses find(), so a single such character anywhere in the name is enough to
     * apply the 6-character limit.
     */
    private static Pattern USER_NAME_PATTERN = Pattern.compile("[\u4E00-\u9FA5]+");
    /**
     * Matches runs of ASCII Latin letters; savePersonInfo uses find() with it and pairs it with a
     * 12-character limit.
     */
    private static Pattern USER_NAME_PATTERN2 = Pattern.compile("[a-zA-Z]+");

    /**
     * Holds the application context assigned in onCreate, not the activity; used for prefs, person
     * storage, analytics and toasts.
     */
    private Context context;

    private PersonUpdateRecyclerViewAdapter adapter;

    private TextLetterEditText personName;
    private EditText personBirthday;
    private RadioGroup sexGroup;
    private Button savePerson;
    /**
     * Created with the current moment; onDateSet overwrites it with the picked date and hour,
     * minutes and below zeroed, and savePersonInfo rejects it when it is later than now.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Starts true and is set again on each date pick, from whether that pick has a known hour.
     */
    private boolean isKnownHourOfBirthday = true;
    /**
     * Year of the last picked birth date, sent with the chosen sex in an analytics event after a
     * successful save.
     */
    private int userInfoYear;
    // 选择时间弹层
    private LunarDateTimePicker mDataTimePopupWindow;
    /**
     * Handed to the adapter at construction; positions from onItemClick and onMenuClick index into
     * this list, and it is replaced when an order restore succeeds.
     */
    private List<PersonMap> personMaps;
    private Button recoverBtn;
    /**
     * Set when the recover button starts a restore and cleared in OrderRecoverListener.success();
     * while set, further recover taps are ignored.
     */
    private boolean isOrderUpdateing = false;
    private OrderRecoverListener orderRecoverListener;

    /**
     * 关闭页面接口
     */
    private void finishThis() {
        // Finishes 230 ms later through a Handler on the calling thread's looper; since it runs
        // after the 2000 ms loading delay, a switch closes the page about 2.23 s after it starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 230);
    }

    /**
     * 初始化新建用户视图
     */
    private void initAddPersonView() {
        personName = (TextLetterEditText) findViewById(R.id.baZiAddPersonName);
        personBirthday = (EditText) findViewById(R.id.baZiAddPersonBirthday);
        sexGroup = (RadioGroup) findViewById(R.id.baZiAddPersonSexGroup);
        savePerson = (Button) findViewById(R.id.baZiAddPersonSave);
        recoverBtn = (Button) findViewById(R.id.bazi_user_rec);
        sexGroup.check(R.id.baZiAddPersonSexMan);

        // The picker reports a 1-based month and an hour; the callback turns these into mCalendar,
        // the shown text and the known-hour flag.
        mDataTimePopupWindow = new LunarDateTimePicker(getActivity(),
                new LunarDateTimeView.SolarDateSetListener() {
                    @Override
                    public void onDateSet(LunarDateTimeView view, final int type, final int year, final int month, final int day, final int hour, String formatHanZi) {

                        mCalendar.set(Calendar.YEAR, year);
                        // Calendar months are 0-based while the picker's are 1-based, so a March
                        // pick (3) is stored as 2.
                        mCalendar.set(Calendar.MONTH, month - 1);
                        mCalendar.set(Calendar.DAY_OF_MONTH, day);
                        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mCalendar.set(Calendar.MINUTE, 0);
                        mCalendar.set(Calendar.SECOND, 0);
                        mCalendar.set(Calendar.MILLISECOND, 0);

                        String hangzhihour = getResources().getString(R.string.eightcharacters_hour);
                        String hangzhizi1 = getResources().getString(R.string.eightcharacters_zi);
                        personBirthday.setText(formatHanZi);
                        // The hour counts as known only when the formatted text ends with one of
                        // the two resource strings; any other ending marks it unknown, and the
                        // flag is passed on to PayManager.createPerson.
                        isKnownHourOfBirthday = formatHanZi.endsWith(hangzhihour) || formatHanZi.endsWith(hangzhizi1);
                        userInfoYear = year;

                        // Picker type 0 and any other type are logged as two separate analytics
                        // events.
                        if (view.getType() == 0) {
                            MobclickAgent.onEvent(context.getApplicationContext(), "user_birthday_new_click", "选择出生时间_选择西历");
                        } else {
                            MobclickAgent.onEvent(context.getApplicationContext(), "user_birthday_old_click", "选择出生时间_选择农历");
                        }
                    }
                }

        );


        // Returning true consumes every editor action, such as the keyboard's done key, after
        // logging it.
        personName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                MobclickAgent.onEvent(context.getApplicationContext(), "user_name_click", "添加姓名事件");
                return true;
            }
        });
        savePerson.setOnClickListener(this);
        recoverBtn.setOnClickListener(this);
        // Touches on the birthday field go to onTouch, which opens the picker instead of the
        // keyboard.
        personBirthday.setOnTouchListener(this);
    }

    /**
     * 初始化用户列表视图
     */
    private void initRecyclerView() {
        adapter = new PersonUpdateRecyclerViewAdapter(getApplicationContext(), personMaps);
        // Item and menu taps come back to onItemClick and onMenuClick with an adapter position.
        adapter.setOnItemClickListener(this);
        RecyclerView rvData = (RecyclerView) findViewById(R.id.baZiUserInfoUpdateRecyclerView);
        rvData.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        // Both overrides only call super, so the decoration adds no offsets and draws nothing.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        rvData.setAdapter(adapter);//设置Adapter；
        // Logs on every scroll-state change, such as dragging, settling and idle, so one swipe can
        // log several events.
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                MobclickAgent.onEvent(context.getApplicationContext(), "user_list_skating","用户表单上滑");
            }

        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initAddPersonView();
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by object identity against the fields set in initAddPersonView.
        if (v == savePerson) {
            MobclickAgent.onEvent(context, "user_now_click", "立即查看");
            savePersonInfo();
        } else if (v == recoverBtn) {
            if (isOrderUpdateing) {
                return;
            }
            isOrderUpdateing = true;
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "shezhi_dingdan_click", "设置_订单恢复点击数");
            Toast.makeText(getApplicationContext(), R.string.eightcharacters_order_recover_start, Toast.LENGTH_SHORT).show();
            // Two restores start together: PurchaseSyncManager reports back to
            // orderRecoverListener, and the fully qualified PayManager, a different class from the
            // imported one, syncs orders for this activity.
            new PurchaseSyncManager(getApplicationContext(), orderRecoverListener).restoreOrders();
            oms.mmc.fortunetelling.braratra.eightcharacters.zwz.pay.PayManager.syncOrders(getActivity());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazi_person_update);
        // Created before the views so it exists when the recover button is tapped; it keeps the
        // application context only through a weak reference.
        orderRecoverListener = new OrderRecoverListener(getApplicationContext());
        this.context = getApplicationContext();
        // Loaded before initView because initRecyclerView hands this list to the adapter.
        personMaps = PersonMapCodec.getAllPersons(context);
        setupTitle(R.string.bazi_person_uesr_info_update);
        initView();

    }

    @Override
    public void onItemClick(int position) {
        PersonMap mPerson = personMaps.get(position);
        // Tapping the person who is already the default does nothing; any other entry becomes the
        // default and the page closes.
        if (mPerson.getID().equals(BaZiPrefs.getDefaultPersonId(context))) {
            return;
        }
        MobclickAgent.onEvent(context.getApplicationContext(), "user_switch_click", "切换用户");
        updatePersonAndUiAfterDismissDialog(mPerson);
    }

    @Override
    public void onMenuClick(final int position) {
        final PersonMap person = personMaps.get(position);
        // Example persons open no menu, so they cannot be shared or deleted from here.
        if (person.getBoolean("key_person_is_example")) {
            return;
        }

        // A new bottom-sheet dialog is built on each menu tap; each of its actions dismisses it
        // first.
        final Dialog dialog = new Dialog(this, R.style.bazi_user_menu_dialog);

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_user_menu_layout,
                null);
        layout.findViewById(R.id.bz_user_open_share).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        MobclickAgent.onEvent(context, "user_fenxiang_click", "切换用户_分享");
                        BaZiShareHelper.share(getActivity());
                    }
                });
        layout.findViewById(R.id.bz_user_delete).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        WeatherServiceImpl deleteDialog = new WeatherServiceImpl(UpdatePersonActivity.this);
                        deleteDialog.setName(person.getName());
                        deleteDialog.setDeleteListener(new WeatherServiceImpl.DeleteListener() {
                            @Override
                            public void onConfirm() {
                                // Removes from storage first, then the in-memory entry at the
                                // position captured when the menu opened.
                                PersonMapCodec.deletePerson(getActivity(), person);
                                adapter.notifyItemRemoved(position);
                                personMaps.remove(position);
                                MobclickAgent.onEvent(context, "user_shanchu_click", "切换用户_删除");
                                // Read after the delete, so the comparison is against the default
                                // as stored before any reassignment below.
                                String mID = BaZiPrefs.getDefaultPersonId(context);
                                // If the deleted person was the default, the first example person
                                // becomes the new default, or else the first person left in the
                                // list, if any person remains.
                                if (person.getID().equals(mID)) {
                                    boolean isExample = false;
                                    for (PersonMap m : personMaps) {
                                        if (m.getBoolean("key_person_is_example")) {
                                            BaZiPrefs.setDefaultPersonId(context, m.getID());
                                            isExample = true;
                                            break;
                                        }
                                    }
                                    // If no example person exists and the list is empty, the
                                    // stored default id is left as it was.
                                    if (!isExample && !personMaps.isEmpty()) {
                                        BaZiPrefs.setDefaultPersonId(context, personMaps.get(0).getID());
                                    }
                                    // Listeners are notified only when the deleted person was the
                                    // default; deleting another person skips this.
                                    PayManager.notifyUserListeners();
                                }

                                // A full refresh follows the removal so every row rebinds to the
                                // shortened list.
                                adapter.notifyDataSetChanged();
                                Toast.makeText(getApplicationContext(), R.string.bazi_person_user_info_delete_tip6, Toast.LENGTH_SHORT).show();
                            }
                        });
                        deleteDialog.show();
                    }
                });

        layout.findViewById(R.id.bz_user_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        // 设置窗口的大小和位置
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with the screen's full pixel width makes the dialog a sheet across the
        // bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置动画
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        // With bottom gravity, y is an offset from the bottom edge, so -20 places the window 20 px
        // lower.
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度

        // measure(0, 0) passes UNSPECIFIED specs, so the window height becomes the layout's
        // natural content height.
        layout.measure(0, 0);
        lp.height = layout.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Clearing focus, nulling the input type and hiding the soft keyboard keep typing out of
        // the birthday field; its text comes from the picker.
        personName.clearFocus();
        personBirthday.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(personBirthday.getWindowToken(), 0);
        ((LunarDateTimeView) mDataTimePopupWindow.getContentView()).applyDateType(0);
        mDataTimePopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        MobclickAgent.onEvent(context.getApplicationContext(), "user_birthday_click", "选择出生时间事件");
        // Returns true for every motion event, so the field gets no standard touch handling such
        // as focus or cursor placement.
        return true;
    }

    /**
     * 保存用户信息
     */
    protected void savePersonInfo() {
        // The name is trimmed before the checks; the birthday text is only tested for emptiness.
        String name = personName.getText().toString().trim();
        // Checks run in order: empty fields, over 12 characters, an ideograph with over 6
        // characters, Latin letters with over 12, then a future date; for example "张三abcde" (7
        // characters) is rejected by the third check.
        if (name.isEmpty() || personBirthday.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT).show();
            return;
        }

        if (name.length() > 12) {
            Toast.makeText(context, R.string.eightcharacters_tishi_input_message1, Toast.LENGTH_SHORT).show();
            return;
        }

        if (USER_NAME_PATTERN.matcher(name).find() && name.length() > 6) {
            Toast.makeText(context, R.string.eightcharacters_tishi_input_message1, Toast.LENGTH_SHORT).show();
            return;
        }

        if (USER_NAME_PATTERN2.matcher(name).find() && name.length() > 12) {
            Toast.makeText(context, R.string.eightcharacters_tishi_input_message1, Toast.LENGTH_SHORT).show();
            return;
        }

        if (mCalendar.getTimeInMillis() > System.currentTimeMillis()) {
            ToastUtils.showToast(context, R.string.bazi_tishi_input_message4);
            return;
        }
        // The woman button maps to 0; any other checked id maps to 1, and initAddPersonView checks
        // the man button at start.
        int sex = sexGroup.getCheckedRadioButtonId() == R.id.baZiAddPersonSexWoMan ? 0 : 1;
        if (sex == 0) {
            MobclickAgent.onEvent(context.getApplicationContext(), "user_girl_click", "选择女");
        } else {
            MobclickAgent.onEvent(context.getApplicationContext(), "user_boy_click", "选择男");
        }

        PersonMap person;
        // Gets the shown birthday text, the known-hour flag and mCalendar; on a null result the
        // method ends with no message and the page stays open.
        person = PayManager.createPerson(this, name, personBirthday.getText().toString(),
                sex, isKnownHourOfBirthday, mCalendar, 0);

        if (person != null) {
            // Detaching the list listener stops taps during the loading wait from starting a
            // second switch.
            adapter.setOnItemClickListener(null);
            // 友盟统计
            String userSex = sex == 0 ? context.getString(R.string.bazi_person_analyze_sex_woman) : context.getString(R.string.bazi_person_analyze_sex_man);
            MobclickAgent.onEvent(context, "grrentab_yhxxsj", (userInfoYear + "-" + userSex));
            updatePersonAndUiAfterDismissDialog(person);
        }
    }

    /**
     * 更新UI界面
     */
    private void updatePersonAndUiAfterDismissDialog(PersonMap person) {
        // The default id is saved before listeners are notified, so any listener that reads it
        // sees the new person.
        BaZiPrefs.setDefaultPersonId(context, person.getID());
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        PayManager.notifyUserListeners();
        // Keeps the loading dialog up for 2000 ms, then finishThis adds 230 ms before the page
        // closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                finishThis();
            }

        }, 2000);
    }

    /**
     * Receives the PurchaseSyncManager restore result; as an inner class it updates the activity's
     * flag, list and adapter directly.
     */
    private class OrderRecoverListener implements SyncCallback {
        private WeakReference<Context> contextRef;
        /**
         * Records the last reported result; a false result is stored and nothing else happens.
         */
        boolean recovered = false;

        @Override
        public void onRecoverResult(boolean aRecovered) {
            recovered = aRecovered;
            if (recovered) {
                success();
            }

        }

        private OrderRecoverListener(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void success() {
            isOrderUpdateing = false;
            Toast.makeText(contextRef.get(), R.string.eightcharacters_order_recover_successed, Toast.LENGTH_SHORT).show();
            // Reloads with the activity's context field rather than contextRef and replaces
            // personMaps, so later adapter positions index into the new list.
            personMaps = PersonMapCodec.getAllPersons(context);
            if (personMaps != null) {
                adapter.setPersonMaps(personMaps);
            }

        }
    }

    @Override
    protected void setupTopLeftBottom(Button topLeft) {
        super.setupTopLeftBottom(topLeft);
        // Runs the base setup for the top-left button, then logs an analytics event.
        MobclickAgent.onEvent(context, "user_return_click", "返回");
    }

}
