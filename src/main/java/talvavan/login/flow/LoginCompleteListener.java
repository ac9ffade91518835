/*
 * Receives third-party sign-in results; helpers pass null on failure.
 */
package talvavan.login.flow;

import com.velviria.talvavan.login.http.ThirdUserInFo;

public interface LoginCompleteListener {
    void loginComplete(ThirdUserInFo userInfo);
}
