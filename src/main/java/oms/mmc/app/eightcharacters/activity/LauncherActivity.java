/*
 * Launch screen that shows a full-screen ad, tidies the stored sample person and requests storage
 * permissions, then hands off to BaZiMainActivity. onCreate calls initAd, showVersion,
 * removeOldSamplePerson and initPermission in that order. Navigation happens through goToMain,
 * which is reached when the ad is switched off, fails, is closed, or has not shown within five
 * seconds of its request. removeOldSamplePerson, insertSample and updateSample read and write the
 * sample through PersonMapCodec, and keep the last sample name, sample id and default person id in
 * BaZiPrefs so later launches can compare against them.
 */
package oms.mmc.app.eightcharacters.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.tracking2.DeviceInfo;

import app.sdk.OnlineParams;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.utils.AdConfigReader;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.util.AppInfoUtils;
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView;
import oms.mmc.gmad.ad.view.base.BaseAdInfo;
import oms.mmc.gmad.base.BaseAdView;
import oms.mmc.order.OrderMap;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;

import permission.PermissionCallback;

import order.PayOrderRecorder;

/**
 *
 * 启动activity,显示广告，且检查用户权限
 */
public class LauncherActivity extends AppCompatActivity {
    /**
     * 是否显示
     */
    private boolean mIsShowAd = false;

    /**
     * 权限辅助类
     */
    PermissionsHelper mPermissionsUtils = new PermissionsHelper();

    /**
     * 权限
     */
    private final String[] permissonArray = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DeviceInfo.init(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazi_launcher);
        OnlineParams.getInstance().requestParams(this, "2030");
        // The ad is started first and the permission request last; launch navigation is driven
        // by the ad callbacks (or goes straight on when the ad is off), never by the permission
        // result.
        initAd();
        showVersion();
        removeOldSamplePerson();
        initPermission();
    }



    /**
     * 初始化广告
     */
    private void initAd(){
        // The launch ad is on unless the openLaunchAd config value turns it off. When it is off,
        // the main screen opens at once and no ad view is built.
        boolean isShowAd = AdConfigReader.getAdBoolean(getApplication(),"openLaunchAd",true);
        if(!isShowAd){
            goToMain();
            return;
        }
        // Each ad unit id is read from ad config under its key, with the literal passed as the
        // default.
        String googleAdId = AdConfigReader.getAdString(getApplication(),"launchGoogleId","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        String facebookAdId = AdConfigReader.getAdString(getApplication(),"launchFacebookId","YOUR_FACEBOOK_PLACEMENT_ID");
        FullScreenAdView fullScreenAdView = new FullScreenAdView(this);
        fullScreenAdView.setUpSettings(googleAdId, facebookAdId);
        fullScreenAdView.setIsAutoShow(true);
        fullScreenAdView.setOnAdViewListener(new BaseAdView.AdViewListener() {
            @Override
            public void onAdFailed(int errorCode) {
                // A failed ad load goes straight to the main screen.
                super.onAdFailed(errorCode);
                goToMain();
            }

            @Override
            public void onAdShow(BaseAdInfo adInfo) {
                super.onAdShow(adInfo);
                // Recorded so that the five-second timeout posted in onStartRequest does not
                // navigate away while the ad is on screen.
                mIsShowAd = true;
            }

            @Override
            public void onCloseAd() {
                super.onCloseAd();
                // goToMain is posted rather than called directly, so it runs only after onCloseAd
                // has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        goToMain();
                    }
                });
            }

            @Override
            public void onStartRequest() {
                super.onStartRequest();
                // Timeout of 5000 ms after the request starts: if no ad has been shown by then,
                // the main screen opens, so an ad still loading at five seconds is abandoned. The
                // isFinishing check stops this from firing again after another callback has
                // already called goToMain, which finishes the activity.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && !mIsShowAd) {
                            goToMain();
                        }
                    }
                }, 5000);
            }
        });
        // Starts the request; from here on, the listener above decides when to leave this screen.
        fullScreenAdView.start();
    }

    /**
     * 初始化权限
     */
    private void initPermission(){
        // Both callbacks are empty, so a grant or a denial changes nothing on this screen. The
        // result reaches the helper only because onRequestPermissionsResult forwards it, and 100
        // is the request code handed to the helper.
        mPermissionsUtils.bindActivity(this)
                .setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                    }
                    @Override
                    public void onDenied(String[] permissions) {
                    }
                })
                .requestPermissions(this, 100, permissonArray);
    }

    /**
     * 插入示例数据
     */
    private void insertSample() {
        // Returns early when a default person id is already stored, so an existing default is
        // never replaced by the sample.
        if (!BaZiPrefs.getDefaultPersonId(getApplicationContext()).isEmpty()) {
            return;
        }

        Calendar myBirth = Calendar.getInstance();
        // Calendar months are zero-based. set() also leaves the millisecond field from getInstance
        // untouched, so the stored birth time carries the current milliseconds.
        myBirth.set(1978, 6, 10, 17, 23, 53);

        long birth = myBirth.getTimeInMillis();
        String name = getString(R.string.eightcharacters_default_name_2);
        PersonMap map = PersonMap.newInstance(name, 0, birth, 0, "EightCharacters_Zhan");

        map.putBoolean("key_person_is_example", true); //添加示例默认值.
        map.putBoolean("key_person_unknown_hourofbirthday", true);
        PersonMapCodec.addPerson(getApplicationContext(), map);
        // An order record keyed by the new person's fingerprint is saved alongside the sample,
        // with a fixed order_buy_item value.
        OrderMap orderMap = OrderMap.newInstance(map.getFingerPrint2(), "EightCharacters_Zhan");
        orderMap.putString("order_buy_item", String.valueOf(269553920L));
        PayOrderRecorder.saveOrder(getApplicationContext(), orderMap);


        // The name, sample id and default id are written only after the person exists.
        // removeOldSamplePerson and updateSample read the name and sample id on later launches.
        BaZiPrefs.setLastSampleUsername(getApplicationContext(), getString(R.string.eightcharacters_default_name_2));
        BaZiPrefs.setDefaultSampleId(getApplicationContext(), map.getID());
        BaZiPrefs.setDefaultPersonId(getApplicationContext(), map.getID());
    }

    /**
     * 移除老的示例人物
     */
    private void removeOldSamplePerson() {

        // persons is read once here, before any insert or rename below, so the counting loop and
        // the first-person check both use this earlier list.
        String sampleName = getString(R.string.eightcharacters_default_name_2);
        List<PersonMap> persons = PersonMapCodec.getAllPersons(this);
        //根据示例名称读取人物列表.
        List<PersonMap> sampleList = PersonMapCodec.getPersonsByName(getApplicationContext(), sampleName);

        String oldperson = BaZiPrefs.getLastSampleUsername(getApplicationContext());
        // An empty stored name, or one equal to the current localized name, means the name is
        // unchanged; the sample is then inserted only when no persons exist at all. A stored name
        // that differs from the current string resource leads to the stored sample being renamed,
        // but only if no person already has the new name.
        if (oldperson.isEmpty() || sampleName.equals(oldperson)) {
            if (sampleList != null && sampleList.size() == 0 && persons != null && persons.size() == 0) {
                BaZiPrefs.setDefaultPersonId(getApplicationContext(), null);
                insertSample();
            }
        } else {
            if (sampleList != null && sampleList.size() == 0) {
                updateSample();
            }
        }


        // Counts persons named with either spelling of the hard-coded sample name; each person
        // adds at most one, since a name matches at most one spelling. Two or more hits, for
        // example one of each spelling, delete the person stored as the default sample id.
        int countSampl = 0;
        for (int i = 0; i < persons.size(); i++) {
            if ("张小楠".equals(persons.get(i).getName())) {
                countSampl++;
            }
            if ("張小楠".equals(persons.get(i).getName())) {
                countSampl++;
            }
        }
        if(countSampl >=2){
            PersonMapCodec.deletePersonById(this,BaZiPrefs.getDefaultSampleId(getApplicationContext()));
        }

        //非大陆简体中文环境时，把简体示例人物改为当前语言的默认名称.
        Locale locale = Locale.getDefault();
        String userCountry = locale.getCountry();
        String userLanguage = locale.getLanguage();

        // Only language zh with country CN gives 0. Every other locale, including zh-HK, zh-TW,
        // English and the rest, keeps the default of 1.
        int userLocation = 1;
        if ("zh".equalsIgnoreCase(userLanguage)) {
            if ("CN".equals(userCountry)) {
                userLocation = 0;
            } else if ("HK".equals(userCountry)) {
                userLocation = 1;
            } else if ("TW".equals(userCountry)) {
                userLocation = 1;
            }
        } else if ("en".equals(userLanguage)) {
            userLocation = 1;
        }
        boolean isShowAccount = userLocation == 1;
        // Outside zh-CN, when the first stored person carries the simplified sample name, that
        // person is renamed to the localized name and becomes the recorded sample and the default
        // person. Only index 0 is checked.
        if (isShowAccount && persons.size() != 0) {
            String sampleUser = "张小楠";
            String personName = persons.get(0).getName();
            if (sampleUser.equals(personName)) {
                String ID = persons.get(0).getID();
                String name = getString(R.string.eightcharacters_default_name_2);
                PersonMap map = PersonMapCodec.getPersonById(getApplicationContext(), ID);
                map.setName(name);
                PersonMapCodec.updatePerson(getApplicationContext(), map);
                BaZiPrefs.setLastSampleUsername(getApplicationContext(), getString(R.string.eightcharacters_default_name_2));
                BaZiPrefs.setDefaultSampleId(getApplicationContext(), map.getID());
                BaZiPrefs.setDefaultPersonId(getApplicationContext(), map.getID());
            }
        }
    }

    /**
     *
     * 显示版本号
     */
    private void showVersion() {
        String version = AppInfoUtils.getVersionName(getApplicationContext());
        TextView vesionText = (TextView) findViewById(R.id.version);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Shows the version name with a "V " prefix.
        builder.append("V ").append(version);

        vesionText.setText(builder.toString());
    }

    /**
     * 更新
     */
    private void updateSample() {
        // The sample is looked up by the stored sample id and renamed only if it is found. The
        // stored last name is updated either way, so on the next launch the stored and localized
        // names match.
        String ID = BaZiPrefs.getDefaultSampleId(getApplicationContext());
        String name = getString(R.string.eightcharacters_default_name_2);
        PersonMap person = PersonMapCodec.getPersonById(getApplicationContext(), ID);
        if (person != null) {
            person.setName(name);
            PersonMapCodec.updatePerson(getApplicationContext(), person);
        }

        BaZiPrefs.setLastSampleUsername(getApplicationContext(), getString(R.string.eightcharacters_default_name_2));
    }

    /**
     * 去主页面
     */
    private void goToMain(){
        // finish() closes the launcher, so pressing Back on the main screen does not return here.
        Intent intent = new Intent(this, BaZiMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper, which holds the callback registered in
        // initPermission.
        mPermissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
