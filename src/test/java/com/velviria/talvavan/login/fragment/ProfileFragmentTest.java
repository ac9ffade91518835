/*
 * Robolectric tests of the profile page for a signed-in user. signIn writes a token and the user's
 * info straight into the UserSession singleton. serveUser installs a handler for the user-info
 * path that records each call into requests, and the nickname and birthday a PUT carries come back
 * in later GETs. openProfile starts the page through the login API and builds the recorded intent
 * by hand. Tests wait on MainThread.idleUntil for the server round trips, and the avatar tests
 * also drive the picker, crop and upload through recorded intents and results.
 */
package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpExchange;
import com.velviria.almanac.base.activity.FragmentDisplayActivity;
import com.velviria.almanac.main.HomeActivity;
import com.velviria.talvavan.login.http.LoginHttpUtils;
import com.velviria.talvavan.login.view.EditNickNameView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import login.UserSession;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import oms.mmc.widget.LunarDateTimeView;

/**
 * 个人资料: a signed-in user reaches it from 我的's avatar; it shows the server's copy of the user, and a
 * changed nickname or birthday is put to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * The fixture user; birthday is in seconds, as the birthday put is read back below by
     * multiplying by 1000.
     */
    static final String USER = "{\"user_id\":\"u7\",\"nickname\":\"阿明\",\"phone\":\"13812345678\",\"gender\":1,"
            + "\"birthday\":631245600,\"timezone\":8,\"marriage\":1,\"job\":3}";

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /** The user-info requests: "GET" or "PUT " plus the form put. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @After
    public void signOut() {
        // The session is a singleton, so each test's login is undone here and the looper idled for
        // what the logout posts.
        UserSession.getInstance().logout(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }

    /** A session as a login leaves it: the token and the user's info kept. */
    static void signIn(String userJson) {
        Application app = RuntimeEnvironment.getApplication();
        // The token string and its parsed form are both saved, and the user JSON likewise, so the
        // session holds both forms of each as the comment above says a login does.
        String token = LoginHttpUtils.parseTokenJson("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":7200}");
        UserSession.getInstance().saveToken(app, token, LoginHttpUtils.parseToken(token));
        UserSession.getInstance().saveUserInfo(app, userJson, LoginHttpUtils.parseUserInfo(userJson));
    }

    /** The server keeps the user: GET answers it, PUT answers ok (or fails with putStatus) and GET then answers what was put. */
    private void serveUser(String user, int putStatus) {
        // A one-element array lets the lambda replace the kept user, since a captured local must
        // stay effectively final.
        String[] kept = {user};
        server.answer("/auth/user/info", (HttpExchange ex) -> {
            // Only PUT is treated as a write; any other method is recorded and answered as GET.
            if ("PUT".equals(ex.getRequestMethod())) {
                String form = LocalApiServer.form(ex);
                // Recorded before the status check, so a PUT the server refuses still shows in
                // requests.
                requests.add("PUT " + form + " token=" + ex.getRequestHeaders().getFirst("access_token"));
                if (putStatus != 200) {
                    // On a failing status the reply is sent here with send, and null is returned
                    // in place of a body.
                    LocalApiServer.send(ex, putStatus, "");
                    return null;
                }
                // The greedy prefix keeps the last match: "a=1&nickname=小明&birthday=5" gives 小明
                // and 5; a form without the field is returned whole.
                String nick = form.replaceAll(".*nickname=([^&]*).*", "$1");
                String birthday = form.replaceAll(".*birthday=([^&]*).*", "$1");
                // Rewrites the kept JSON so the next GET answers with the put values; the birthday
                // pattern needs digits already in place.
                kept[0] = kept[0].replaceAll("\"nickname\":\"[^\"]*\"", "\"nickname\":\"" + nick + "\"")
                        .replaceAll("\"birthday\":\\d+", "\"birthday\":" + birthday);
                return "{\"data\":{}}";
            }
            requests.add("GET");
            return "{\"data\":" + kept[0] + "}";
        });
    }

    /** The profile as the app opens it for a signed-in user (not the write-profile mode). */
    private FragmentDisplayActivity openProfile() {
        // false selects the regular profile rather than write-profile mode; no looper idling
        // happens here, callers wait themselves.
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserSession.getInstance().getLoginApi().openProfile(mine, false);
        return Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
    }

    private static View page(FragmentDisplayActivity activity) {
        return activity.getMainFragment().requireView();
    }

    @Test
    public void mineAvatarOpensTheProfileWithTheServersCopyOfTheUser() throws Exception {
        // The session holds 阿明 and the server 明明, so seeing 明明 shows the page displays the fetched
        // copy.
        signIn(USER);
        serveUser(USER.replace("阿明", "明明"), 200);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab4).performClick();
        // Lets the mine tab's fragment attach before it is looked up by KEY_MINE.
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_MINE).requireView().findViewById(R.id.ivAvatar).performClick();

        Intent opened;
        // Skips intents the home page started for other screens; running out yields null, which
        // assertNotNull then fails.
        while ((opened = shadowOf(home).getNextStartedActivity()) != null
                && !FragmentDisplayActivity.class.getName().equals(opened.getComponent().getClassName())) {
            // other screens started by the home page
        }
        assertNotNull(opened);
        FragmentDisplayActivity profile = Robolectric.buildActivity(FragmentDisplayActivity.class, opened).setup().get();
        assertTrue(profile.getMainFragment() instanceof ProfileFragment);

        assertTrue(MainThread.idleUntil(() -> ViewTexts.of(page(profile)).contains("明明")));
        List<String> texts = ViewTexts.of(page(profile));
        // The middle four digits of 13812345678 are masked, giving 138XXXX5678.
        assertTrue(texts.toString(), texts.contains("138XXXX5678"));
        assertTrue(texts.toString(), texts.contains("1990-01-02 10时")); // 02:00 UTC in the user's zone, UTC+8
        // The coded gender, job and marriage fields of the served user are expected as the texts
        // 男, 自由职业 and 已婚.
        assertTrue(texts.toString(), texts.contains("男") && texts.contains("自由职业") && texts.contains("已婚"));
    }

    /**
     * Depth-first search that checks the root first and returns the first view of the given type,
     * or null when the tree has none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void rename(FragmentDisplayActivity profile, String name) {
        page(profile).findViewById(R.id.talvavan_profile_nick_name_layout).performClick();
        // The latest dialog is the rename dialog the click just opened; its editor is found by
        // type in the dialog's decor view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditNickNameView.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNewNicknameIsPutAndShownFromTheServer() throws Exception {
        signIn(USER);
        serveUser(USER, 200);
        FragmentDisplayActivity profile = openProfile();
        // The first GET is awaited and then cleared, so requests.get(0) below is the rename's PUT.
        assertTrue(MainThread.idleUntil(() -> requests.contains("GET")));
        requests.clear();

        rename(profile, "小明");

        assertTrue(MainThread.idleUntil(() -> ViewTexts.of(page(profile)).contains("小明")));
        // The PUT must carry the new name and the access token a1 saved by signIn.
        assertTrue(requests.toString(), requests.get(0).startsWith("PUT ") && requests.get(0).contains("nickname=小明")
                && requests.get(0).contains("token=a1"));
    }

    /** A refused rename leaves the old nickname in what later saves put; a birthday after now is refused on the spot. */
    @Test
    public void aBirthdayIsPutWithTheKeptNicknameAndNotWhenItIsLaterThanNow() throws Exception {
        signIn(USER);
        // Every PUT gets 503; the rename fails with a toast, and the clear afterwards leaves only
        // the birthday calls.
        serveUser(USER, 503);
        FragmentDisplayActivity profile = openProfile();
        assertTrue(MainThread.idleUntil(() -> requests.contains("GET")));
        rename(profile, "小明");
        assertTrue(MainThread.idleUntil(() -> ShadowToast.getLatestToast() != null));
        requests.clear();

        ProfileFragment fragment = (ProfileFragment) profile.getMainFragment();
        page(profile).findViewById(R.id.talvavan_profile_birthday_layout).performClick();
        assertTrue(fragment.mDataTimePicker.isShowing());
        LunarDateTimeView picker = (LunarDateTimeView) fragment.mDataTimePicker.getContentView();
        // A year two ahead of the current one is later than now on any run, so the picker must
        // refuse it with a toast and send nothing.
        picker.setDateTime(0, Calendar.getInstance().get(Calendar.YEAR) + 2, 3, 4, 5);
        picker.findViewById(R.id.lunar_date_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("出生日期要早于当前日期哦", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.isEmpty());

        page(profile).findViewById(R.id.talvavan_profile_birthday_layout).performClick();
        // A past date; its PUT also gets 503, but it is recorded before the status check, so it
        // can be inspected.
        picker.setDateTime(0, 1991, 3, 4, 5);
        picker.findViewById(R.id.lunar_date_confirm_btn).performClick();
        assertTrue(MainThread.idleUntil(() -> !requests.isEmpty()));
        String put = requests.get(0);
        // The refused rename left the old nickname in place, and the birthday save sends it.
        assertTrue(put, put.contains("nickname=阿明"));
        long birthday = Long.parseLong(put.replaceAll(".*birthday=(\\d+).*", "$1"));
        // Seconds times 1000, formatted in the default zone, must give back the picked 1991-03-04
        // hour 05, so the month passed as 3 ends as March.
        assertEquals("1991-03-04 05", new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault()).format(new Date(birthday * 1000)));
    }

    @Test
    public void aGalleryPictureIsCroppedAndUploadedAsTheAvatar() throws Exception {
        signIn(USER);
        serveUser(USER, 200);
        List<String> uploads = new CopyOnWriteArrayList<>();
        server.answer("/auth/user/avatar", ex -> {
            // ISO-8859-1 maps each byte to one char, so the PNG bytes decode without error while
            // the part name is searched.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            uploads.add(ex.getRequestHeaders().getFirst("access_token") + " " + body.contains("name=\"file\""));
            return "{\"data\":{\"avatar\":\"http://localhost/a.png\"}}";
        });
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front; the gallery choice is then expected to start ACTION_PICK.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 64×48 PNG registered under the picked uri, so the content resolver can open it.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        FragmentDisplayActivity profile = openProfile();

        page(profile).findViewById(R.id.talvavan_profile_icon_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands the picked uri back as a RESULT_OK result for the pick request.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The next request for a result is the crop screen; it is built by hand, confirmed, and
        // its result code and intent relayed to the profile.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        FragmentDisplayActivity cropper = Robolectric.buildActivity(FragmentDisplayActivity.class, crop.intent).setup().get();
        assertTrue(cropper.getMainFragment() instanceof ImgCropFragment);
        cropper.findViewById(R.id.talvavan_login_crop_done_btn).performClick();
        assertTrue(cropper.isFinishing());
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ProfileFragment fragment = (ProfileFragment) profile.getMainFragment();
        // The avatar URL from the upload answer must reach the fragment's user info.
        assertTrue(MainThread.idleUntil(() -> "http://localhost/a.png".equals(fragment.mUserInFo.getAvatar())));
        // The first upload must carry token a1 and a multipart part named file.
        assertEquals("a1 true", uploads.get(0));
    }

    /** An upload whose answer holds no user: the profile stays open with its avatar as it was, and the user is fetched again. */
    @Test
    public void anAvatarUploadAnsweredWithoutAUserKeepsTheProfile() throws Exception {
        signIn(USER);
        serveUser(USER, 200);
        // data is an empty string, with no avatar field for the page to take.
        server.answer("/auth/user/avatar", "{\"data\":\"\"}");
        // A PNG written to a temp file gives a path to pass straight to onReceivedChangedImg,
        // skipping picker and crop.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream png = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        FragmentDisplayActivity profile = openProfile();
        assertTrue(MainThread.idleUntil(() -> requests.contains("GET")));
        requests.clear();
        ProfileFragment fragment = (ProfileFragment) profile.getMainFragment();

        fragment.onReceivedChangedImg(picture.getPath());

        // A GET after the clear shows the user was fetched again after the upload.
        assertTrue(MainThread.idleUntil(() -> requests.contains("GET")));
        assertFalse(profile.isFinishing());
        // The fixture user has no avatar field, so it must still be null.
        assertNull(fragment.mUserInFo.getAvatar());
    }

    /** The write-profile page a login opens for an incomplete profile: 保存 keeps the user there until it is complete. */
    @Test
    public void theWriteProfilePageLetsOnlyACompleteProfileGo() throws Exception {
        // An empty nickname and a zero birthday make this user incomplete.
        String incomplete = "{\"user_id\":\"u7\",\"nickname\":\"\",\"phone\":\"13812345678\",\"gender\":2,\"birthday\":0}";
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        signIn(incomplete);
        // true selects the write-profile mode.
        UserSession.getInstance().getLoginApi().openProfile(mine, true);
        FragmentDisplayActivity write = Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertTrue(ViewTexts.of(page(write)).contains("点击填写昵称"));

        // In this mode the quit button acts as save: with the profile incomplete it shows the tip
        // toast and keeps the page.
        page(write).findViewById(R.id.talvavan_profile_quit_btn).performClick();
        assertEquals(write.getString(R.string.talvavan_login_change_info_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        // After a complete user is saved to the session, a newly opened write page lets the same
        // button close it.
        signIn(USER);
        UserSession.getInstance().getLoginApi().openProfile(mine, true);
        FragmentDisplayActivity complete = Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        page(complete).findViewById(R.id.talvavan_profile_quit_btn).performClick();
        assertTrue(complete.isFinishing());
    }

    @Test
    public void quittingSignsOutAndClosesTheProfile() throws Exception {
        signIn(USER);
        serveUser(USER, 200);
        FragmentDisplayActivity profile = openProfile();
        assertTrue(MainThread.idleUntil(() -> requests.contains("GET")));

        // In the regular mode the same button signs out and finishes; both are checked right after
        // the click, without idling.
        page(profile).findViewById(R.id.talvavan_profile_quit_btn).performClick();

        assertFalse(UserSession.getInstance().isLoggedIn());
        assertTrue(profile.isFinishing());
    }
}
