/*
 * Lists the user's saved LingFu entries, opens any of them in FyDalroZaActivity, and takes the
 * user through signing before the HuaFu step. onCreate builds the views and then loads the
 * entries, dropping repeats by fuId; an empty list shows the placeholder instead of the
 * RecyclerView. The adapter reports item, status and HuaFu clicks back to this class. The HuaFu
 * path runs through a notice dialog, an optional verify dialog and one or two signature dialogs,
 * then uploads the label; on code 1 it saves the label, reloads the shared DalroZaCache and starts
 * the HuaFu screen. isDataChanged, set when a refresh finds a different entry count, decides
 * whether leaving the screen asks the cache to reload.
 */
package oms.mmc.fu.mylingfu;

import dalroza.DalroZaCache;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dade.fu.DalroZaOrders;
import oms.mmc.fu.AppEnvironment;
import oms.mmc.fu.FyBaseActivity;
import oms.mmc.fu.FyDalroZaActivity;
import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.ui.dialog.DatePickerDialog2;
import oms.mmc.fu.ui.dialog.VerifyDialog;
import oms.mmc.fu.utils.FuActionUtils;
import oms.mmc.fu.utils.FuLabelUtils;
import oms.mmc.fu.utils.FuUserInfoManager;
import oms.mmc.fu.utils.DalroZaNavigator;
import oms.mmc.fu.utils.DalroZaPrefs;
import oms.mmc.fu.view.EditBySpaceLayout;
import oms.mmc.fu.view.FyTitleView;
import oms.mmc.fu.view.LunarDatePicker;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.util.ViewUtils;
import oms.mmc.widget.BaseDialog;

import org.json.JSONObject;

import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;

public class MyDalroZaActivity extends FyBaseActivity implements View.OnClickListener, MyLingFySourceAdapter.ItemClickListener {
    /**
     * Used for both launches of FyDalroZaActivity; onActivityResult does not check it and
     * refreshes the list on any returning result.
     */
    public static final int REQUEST_CODE = 234;
    private ImageView topLeftImage;
    private View topLeftView;
    private ImageView topRightImage;
    private TextView nonSourceView;
    private RecyclerView myDalroZaRecyclerView;
    private MyLingFySourceAdapter adapter;
    private List<LingFu> lingFus;
    /**
     * Obtained in initData and shared with the rest of the app; requestReload is called on the
     * first order load, after a successful upload, and on exit when the data changed.
     */
    private DalroZaCache mDalroZaProvider;
    /**
     * Set only by refreshSource when the reloaded count differs from the count loaded in initData,
     * and never cleared, because lingFus keeps the initial list.
     */
    private boolean isDataChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_fu_my_dalroza);
        // initView must run first, because initData uses myDalroZaRecyclerView and nonSourceView,
        // which initView looks up.
        initView();
        initData();
    }

    /**
     * The first-load flag is cleared only after a reload has been requested, so a null provider
     * leaves the flag set and a later call tries again.
     */
    private void initRecovery() {
        if (DalroZaPrefs.isFirstOrderLoad(this)) {
            if (mDalroZaProvider != null) {
                mDalroZaProvider.requestReload();
                DalroZaPrefs.setFirstOrderLoad(this, false);
            }
        }
    }

    private void initData() {
        mDalroZaProvider = DalroZaCache.getInstance(getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myDalroZaRecyclerView.setLayoutManager(linearLayoutManager);
        myDalroZaRecyclerView.setHasFixedSize(true);
        adapter = new MyLingFySourceAdapter();
        adapter.setDalroZaStatusClickListener(this);
        // Repeats by fuId are removed before anything is shown, so the adapter and the later size
        // comparison both work on the de-duplicated list.
        lingFus = removeSimple(FuLabelUtils.loadLingFus(getApplicationContext()));
        // The recovery reload and the adapter hookup happen only when at least one entry exists;
        // with none, the placeholder's parent is shown and the list is hidden.
        if (lingFus != null &&lingFus.size() > 0){
            initRecovery();
            adapter.setDalroZaSource(lingFus);
            myDalroZaRecyclerView.setAdapter(adapter);
        } else {
            ((View) nonSourceView.getParent()).setVisibility(View.VISIBLE);
            myDalroZaRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the entries after a launched screen returns. Example: three entries at start and two
     * on return set isDataChanged and show the two. An empty result swaps in the placeholder,
     * while a null result changes neither view.
     */
    private void refreshSource() {
        List<LingFu> newData = removeSimple(FuLabelUtils.loadLingFus(getApplicationContext()));
        // Only the entry count is compared, against the list loaded in initData, not against the
        // previous refresh.
        if (lingFus != null && newData != null) {
            if (newData.size() != lingFus.size()) {
                isDataChanged = true;
            }
        }
        if (newData != null && newData.size() > 0 && adapter != null) {
            adapter.setDalroZaSource(newData);
            adapter.notifyDataSetChanged();
            ((View) nonSourceView.getParent()).setVisibility(View.GONE);
            myDalroZaRecyclerView.setVisibility(View.VISIBLE);
        } else if (newData != null && newData.size() == 0) {
            ((View) nonSourceView.getParent()).setVisibility(View.VISIBLE);
            myDalroZaRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Both title buttons and the placeholder text send clicks to onClick, which tells them
        // apart by view reference.
        FyTitleView fyTitleView = (FyTitleView) findViewById(R.ViewIds.fy_fu_my_dalroza_title_view);
        topLeftView = fyTitleView.getTopLeftLayout();
        topLeftView.setOnClickListener(this);
        topLeftImage = fyTitleView.getTopLeftView();
        topLeftImage.setOnClickListener(this);
        fyTitleView.setupTopRightView(R.drawable.fy_dade_top_menu2);
        topRightImage = fyTitleView.getTopRightView();
        topRightImage.setOnClickListener(this);
        // The isComeFromDaDe extra hides the right button; otherwise the button gets a different
        // drawable after the first setup call.
        if (getIntent().getBooleanExtra("isComeFromDaDe", false)) {
            topRightImage.setVisibility(View.GONE);
        } else {
            fyTitleView.setupTopRightView(R.drawable.fy_dade_title);
        }
        nonSourceView = (TextView) findViewById(R.ViewIds.fy_my_dalroza_non_qing);
        nonSourceView.setOnClickListener(this);
        myDalroZaRecyclerView = (RecyclerView) findViewById(R.ViewIds.fyMyDalroZaRecyclerView);
        View view = findViewById(R.ViewIds.fy_fu_my_top_extra_menu);
        if (view != null) {
            view.setOnClickListener(v -> {
                AppEnvironment.getInstance().getConfig();
                throw null;
            });
        }
    }

    /**
     * showType 1 is the first signer and showType 2 is the second signer, whose wish row is
     * hidden. A null entry or an entry without a user label shows nothing.
     */
    private void showSignatureDialog(final LingFu fy, final int showType) {
        if (fy == null || fy.userLabel == null) {
            return;
        }
        // Confirm hands over to commitQianming, which decides whether the dialog closes; cancel
        // only dismisses it.
        final BaseDialog dialog = new BaseDialog(this, R.style.FyQianMingDialog);
        dialog.setButtons(R.string.fy_base_ok, R.string.fy_base_cancel, new BaseDialog.ButtonListener() {

            @Override
            public void onConfirm(View view) {
                commitQianming(fy, dialog, showType);
            }

            @Override
            public void onCancel(View view) {
                dialog.dismiss();
            }

            @Override
            public void onOther(View view) {

            }
        });
        // Type 7 with id 4 uses an alternate layout, and commitQianming reads the jiaren view from
        // it for that same type and id.
        if (fy.getType() == 7 && fy.getId() == 4) {
            dialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming2);
        } else {
            dialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming);
        }
        // Not cancelable, so only the two buttons can close the dialog.
        dialog.setCancelable(false);
        View mView = dialog.getContentView();
        TextView nameLabel = (TextView) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_label_name);
        TextView timeLabel = (TextView) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_label_time);
        TextView addrLabel = (TextView) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_label_addr);
        TextView wishLabel = (TextView) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_label_wish);
        final EditText editName = (EditText) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_edit_name);
        final TextView textTime = (TextView) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_text_time);
        final TextView editAddr = (EditText) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_edit_addr);
        final EditText editWish = (EditText) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_edit_wish);
        // An empty label name hides both the name label and its input; the name then reads as
        // empty, and commitQianming rejects the submit with the tip toast.
        if (!TextUtils.isEmpty(fy.userLabel.labelName)) {
            nameLabel.setText(fy.userLabel.labelName);
        } else {
            nameLabel.setVisibility(View.GONE);
            editName.setVisibility(View.GONE);
        }
        timeLabel.setText(fy.userLabel.labelTime);
        addrLabel.setText(fy.userLabel.labelAddr);
        wishLabel.setText(fy.userLabel.labelWish);
        // The inputs are cleared first, so only the prefill below can put values in them.
        editName.setText("");
        textTime.setText("");
        editAddr.setText("");
        editWish.setText("");
        if (showType == 1) {
            String setMsg = DalroZaPrefs.getUserMessage(getApplicationContext());
            if (setMsg != null && !setMsg.isEmpty()) {
                // Saved format: name,year,month,day,hour[,address]
                String[] userMsgs = setMsg.split(",");
                Calendar c = Calendar.getInstance();
                // Example: "A,1990,5,20,8,Town" sets 20 May 1990 at hour 8 (month 5 becomes
                // Calendar month 4), shows its lunar text, keeps the Calendar as the tag, fills
                // the name "A" and the address "Town". With fewer than five fields only the name
                // is filled. Minutes and seconds keep the current time.
                if (userMsgs.length >= 2) {
                    if (userMsgs.length >= 5) {
                        int nowYear = Integer.parseInt(userMsgs[1]);
                        c.set(Calendar.YEAR, nowYear);
                        c.set(Calendar.MONTH, Integer.parseInt(userMsgs[2]) - 1);
                        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(userMsgs[3]));
                        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(userMsgs[4]));
                        textTime.setText(getLunCalendar(c));
                        textTime.setTag(c);
                    }
                }
                editName.setText(userMsgs[0]);
                if (userMsgs.length > 5) {
                    editAddr.setText(userMsgs[5]);
                }
            }
        } else if (showType == 2) {
            ((ViewGroup)editWish.getParent()).setVisibility(View.GONE);
            View wishTip = mView.findViewById(R.ViewIds.fy_fu_qianming_wish_tip);
            wishTip.setVisibility(View.GONE);
        }
        // The picker gives a 1-based month, which is shifted to Calendar's 0-based month;
        // commitQianming reads only the displayed text, not the tag.
        final DatePickerDialog2.DatePickListener listener = new DatePickerDialog2.DatePickListener() {
            @Override
            public void onDatePicked(LunarDatePicker picker, int type, int year, int month, int day, int hour, String source) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month - 1);
                c.set(Calendar.DAY_OF_MONTH, day);
                c.set(Calendar.HOUR_OF_DAY, hour);
                textTime.setTag(c);
                String calendarStr = getLunCalendar(c);
                textTime.setText(calendarStr);

            }
        };
        final DatePickerDialog2 pickerDialog = new DatePickerDialog2(this, 0,
                listener);
        // The picker is built once per signature dialog and shown again on each tap of the time
        // field.
        textTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.show();
            }
        });
        dialog.show();
    }

    /**
     * Converts the solar Calendar to a lunar date and joins four cyclical names, for the year,
     * month, day and hour, each followed by its unit string from resources.
     */
    private String getLunCalendar(final Calendar c) {
        Lunar lunar = LunarCalendar.solarToLunar(c);
        final int year = lunar.getCyclicalYear();
        final int month = lunar.getCyclicalMonth();
        final int day = lunar.getCyclicalDay();
        final int time = lunar.getCyclicalTime();
        Context context = getApplicationContext();
        final String yearStr = Lunar.getCyclicalString(context, year);
        final String monthStr = Lunar.getCyclicalString(context, month);
        final String dayStr = Lunar.getCyclicalString(context, day);
        final String timeStr = Lunar.getCyclicalString(context, time);
        return yearStr + getString(R.string.fy_year) + monthStr + getString(R.string.fy_month) + dayStr + getString(R.string.fy_day) + timeStr + getString(R.string.fy_hour);
    }

    /**
     * Continue goes straight to the HuaFu screen without a signature; Write opens the first-signer
     * dialog, whose success path reaches the same screen after the upload.
     */
    private void showVerifyHuaFuDialog(final LingFu fy) {
        VerifyDialog VerifyDialog = new VerifyDialog(getActivity());
        VerifyDialog.setListener(new VerifyDialog.VerifyListener() {
            @Override
            public void onContinue() {
                DalroZaNavigator.startHuaFuHuanYuan(MyDalroZaActivity.this, fy.getType(), fy.getId(), fy.getFuId());
            }

            @Override
            public void onWrite() {
                showSignatureDialog(fy, 1);
            }
        });
        VerifyDialog.show();
    }

    /**
     * A label that is missing, or whose name is null, empty or only spaces, counts as unsigned and
     * triggers the verify dialog.
     */
    private void checkVerifyBeforeHuaFu(LingFu fy) {
        UserLabel userLabel = fy.userLabel;
        if( userLabel == null || userLabel.name == null || userLabel.name.trim().isEmpty()) {
            showVerifyHuaFuDialog(fy);
        } else {
            DalroZaNavigator.startHuaFuHuanYuan(MyDalroZaActivity.this, fy.getType(), fy.getId(), fy.getFuId());
        }
    }

    /**
     * Checks run in order: a name over 4 characters, then an address over 16, then a missing name
     * or time. Each failure shows its toast and returns with the dialog still open, so the user
     * can correct it and confirm again.
     */
    private void commitQianming(final LingFu fy, final BaseDialog dialog, final int showType) {
        View mView = dialog.getContentView();
        final EditText editName = (EditText) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_edit_name);
        final TextView textTime = (TextView) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_text_time);
        final EditText editAddr = (EditText) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_edit_addr);
        final EditText editWish = (EditText) ViewUtils.findView(mView, R.ViewIds.fy_fu_qianming_edit_wish);
        String name = editName.getText().toString().trim();
        String time = textTime.getText().toString().trim();
        String addr = editAddr.getText().toString().trim();
        String wish = editWish.getText().toString().trim();
        // Length is counted in chars after trimming; for example, a five-character name is
        // rejected while four pass.
        if (name.length() > 4) {
            Toast.makeText(getApplicationContext(), R.string.fy_dalroza_qianming_notice_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (addr.length() > 16) {
            Toast.makeText(getApplicationContext(), R.string.fy_dalroza_qianming_notice_addr, Toast.LENGTH_SHORT).show();
            return;
        }
        // jiaRen is written into the label before the required-field check, so it stays set even
        // when that check fails.
        if (fy.getType() == 7 && fy.getId() == 4) {
            final EditBySpaceLayout jiarenView = (EditBySpaceLayout) ViewUtils.findView(mView, R.ViewIds.jiaren);
            String jiaren = jiarenView.toString();
            fy.userLabel.jiaRen = jiaren;
        }
        if (name.isEmpty() || time.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.fy_dalroza_qianming_notice_tip, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // showType selects where the values go: the first signer's fields on userLabel, or the
            // linked next label for the second signer.
            if (showType == 1) {
                fy.userLabel.name = name;
                fy.userLabel.time = time;
                fy.userLabel.addr = addr;
                fy.userLabel.wish = wish;
            } else if (showType == 2) {
                fy.userLabel.next.name = name;
                fy.userLabel.next.time = time;
                fy.userLabel.next.addr = addr;
                fy.userLabel.next.wish = wish;
            }
            // With a linked next label, the first signer's confirm closes this dialog and opens
            // the second, and the second's confirm uploads. Without one, the first confirm uploads
            // directly, so each chain ends in exactly one upload.
            if (fy.userLabel.next != null) {
                if (showType == 1) {
                    dialog.dismiss();
                    showSignatureDialog(fy, 2);
                } else {
                    uploadUserLabelToService(fy, dialog);
                }
            } else {
                uploadUserLabelToService(fy, dialog);
            }
        }

    }

    /**
     * Code 1 saves the label locally under the fuId, closes the dialog, reloads the cache and
     * opens the HuaFu screen. Any other code shows the server's msg and keeps the dialog open. A
     * network error shows a generic toast.
     */
    private void uploadUserLabelToService(final LingFu fy, final BaseDialog dialog) {
        FuUserInfoManager.getInstance().uploadOne(getApplicationContext(), fy, new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                // optInt returns 0 when code is absent, which takes the error branch.
                int code = response.optInt("code");
                if (code == 1) {//记录
                    DalroZaOrders.saveUserLabel(MyDalroZaActivity.this.getApplicationContext(), fy.userLabel, fy.getFuId());
                    dialog.dismiss();
                    mDalroZaProvider.requestReload();
                    DalroZaNavigator.startHuaFuHuanYuan(MyDalroZaActivity.this.getActivity(), fy.getType(), fy.getId(), fy.getFuId());
                } else {//错误提示
                    String errorMsg = response.optString("msg");
                    Toast.makeText(MyDalroZaActivity.this.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                Toast.makeText(MyDalroZaActivity.this.getApplicationContext(), R.string.fy_network_error, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for every request code and result code, including a cancelled result.
        refreshSource();
    }

    @Override
    public void onBackPressed() {
        // Back does the same conditional reload as the top-left button before closing.
        if (mDalroZaProvider != null && isDataChanged) {
            mDalroZaProvider.requestReload();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The right button and the placeholder both open home with index 5 and close this screen;
        // the left button closes it after the conditional reload.
        if (v == topRightImage) {
            DalroZaNavigator.openHome(this.getApplicationContext(),5);
            finish();
        } else if ((v == topLeftView) || (v == topLeftImage)) {
            if (mDalroZaProvider != null && isDataChanged) {
                mDalroZaProvider.requestReload();
            }
            finish();
        } else if (v == nonSourceView) {
            DalroZaNavigator.openHome(this.getApplicationContext(),5);
            finish();
        }
    }

    @Override
    public void onStatusButtonClick(LingFu fy) {
        // Expired entries ignore the status button; others open the detail screen with action
        // command 1 and their fuId.
        if (LingFu.isExpired(fy)) {
            return;
        }
        Intent intent = new Intent(this, FyDalroZaActivity.class);
        intent.putExtra("ext_data", fy.getType());
        intent.putExtra("ext_data_1", fy.getId());
        intent.putExtra("isComeFromMyDalroZa", true);
        intent.putExtra("myDalroZaActionCmd", 1);
        intent.putExtra("myDalroZaId", fy.getFuId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onFuItemClick(LingFu fy) {
        // Item clicks open the same screen with action command -2 and are not filtered by expiry.
        Intent intent = new Intent(this, FyDalroZaActivity.class);
        intent.putExtra("ext_data", fy.getType());
        intent.putExtra("ext_data_1", fy.getId());
        intent.putExtra("isComeFromMyDalroZa", true);
        intent.putExtra("myDalroZaActionCmd", -2);
        intent.putExtra("myDalroZaId", fy.getFuId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onHuaFuButtonClick(final LingFu fy) {
        // The tracking call runs on every tap, before the user confirms the notice.
        FuActionUtils.trackHuaFuGarden(getApplicationContext());
        // Both dialog buttons share this listener, so only the positive button moves on to the
        // signature check.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    checkVerifyBeforeHuaFu(fy);
                }
            }
        };
        createNoticeDialog(R.string.fy_base_tips, R.string.fy_fu_qianming_notice_6, R.string.fy_base_ok, R.string.fy_base_cancel, listener).show();
    }

    /**
     * Builds, without showing it, a plain AlertDialog whose negative and positive buttons both
     * call the given listener.
     */
    private AlertDialog createNoticeDialog(@StringRes int titleId, @StringRes int msgId, @StringRes int positive, @StringRes int negative, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(this).setMessage(msgId).setTitle(titleId).setNegativeButton(negative, listener).setPositiveButton(positive, listener).create();
    }
    /**
     * Keeps the first entry for each fuId in the original order; for example, fuIds a, b, a, c
     * give a, b, c. A null fuId is treated as one more id, because HashSet accepts null.
     */
    public List<LingFu> removeSimple(List<LingFu> dalroZaList) {
        List<LingFu> newList = new ArrayList<>();

        Set<String> ids = new HashSet<>();
        for (LingFu dalroZa : dalroZaList) {
            if (!ids.contains(dalroZa.fuId)) {
                ids.add(dalroZa.fuId);
                newList.add(dalroZa);
            }
        }
        return newList;
    }
}
