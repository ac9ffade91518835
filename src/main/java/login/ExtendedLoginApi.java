/*
 * Specializes DefaultLoginApi: each createLoginHandler call returns a new GmLoginStrategy, and
 * isCustomLoginUi always returns true.
 */
package login;

import talvavan.login.flow.GmLoginStrategy;
import talvavan.login.flow.ThirdLoginStrategy;

public abstract class ExtendedLoginApi extends DefaultLoginApi {

    @Override
    public ThirdLoginStrategy createLoginHandler() {
        return new GmLoginStrategy();
    }

    @Override
    public boolean isCustomLoginUi() {
        return true;
    }

}
