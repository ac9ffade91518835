/*
 * Drives the UserSession singleton through login, a simulated process restart and logout. restart
 * clears the private static instance by reflection and initialises a new one, so everything
 * asserted after it must come from what saveToken and saveUserInfo persisted, not from memory.
 * login passes both the raw JSON and the LoginHttpUtils-parsed form to the session.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velviria.talvavan.login.http.LoginHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The login session: kept across a restart of the process, counted as expired an hour early, and
 * dropped on logout.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from a freshly built singleton so in-memory state cannot leak in.
        // Persisted state is not cleared here.
        restart();
    }

    /** A new process: the singleton is built again and reads what was saved. */
    private UserSession restart() throws Exception {
        Field f = UserSession.class.getDeclaredField("instance");
        f.setAccessible(true);
        // The field is static, so null is passed as the target object.
        f.set(null, null);
        UserSession session = UserSession.getInstance();
        session.init(app, false);
        return session;
    }

    private void login(long expiresIn) {
        // expires_in is in seconds. With the session's one-hour margin, 7200 leaves 3600 seconds
        // of validity and 3600 leaves none.
        String tokenJson = LoginHttpUtils.parseTokenJson("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":" + expiresIn + "}");
        UserSession session = UserSession.getInstance();
        session.saveToken(app, tokenJson, LoginHttpUtils.parseToken(tokenJson));
        String userJson = "{\"user_id\":\"u7\",\"nickname\":\"nick\",\"phone\":\"13800000000\"}";
        session.saveUserInfo(app, userJson, LoginHttpUtils.parseUserInfo(userJson));
    }

    @Test
    public void sessionIsKeptAfterLoginAcrossARestartAndDroppedOnLogout() throws Exception {
        assertFalse(UserSession.getInstance().isLoggedIn());
        login(7200);

        UserSession session = restart();
        assertTrue(session.isLoggedIn());
        assertEquals("a1", session.getAccessToken2());
        assertEquals("u7", session.getUserId2());

        session.logout(app);
        assertFalse(session.isLoggedIn());
        assertNull(session.getAccessToken2());
        // isLogin after a restart can only see persisted state, so this proves logout cleared
        // storage and not just memory.
        assertFalse(restart().isLogin());
    }

    @Test
    public void tokenCountsAsExpiredInItsLastHour() throws Exception {
        login(3600);
        UserSession session = restart();
        assertTrue(session.isLogin());
        // 3600 seconds minus the one-hour margin is zero, so the token is stored (isLogin is true)
        // but not valid. isLoggedIn is then false and no user id is handed out.
        assertFalse(session.isTokenValid());
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserId2());
    }
}
