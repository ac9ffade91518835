package net.ellazo;

import app.callerel.core.AccountManager;
import support.HostResolver;

public class ApiHostConfig {

    /**
     * @return api base url
     */
    public String getApiUrl(boolean sandBox) {
        if (sandBox) {
            return "http://sandbox-api.mainsite.example";
        } else {
            // A host pointed at this machine (HostResolver) is called over plain http.
            String address = HostResolver.getInstance().resolve("api.mainsite.example");
            return (address.equals("api.mainsite.example") ? "https://" : "http://") + address;
        }
    }

    /**
     * 获取请求的域名
     */
    public String getApiHost() {
        // Reads the global AccountManager.IS_SANDBOX flag, while getApiUrl takes the flag as an
        // argument; hosts here carry no scheme.
        if (AccountManager.IS_SANDBOX) {
            return "sandbox-api.mainsite.example";
        } else {
            return "api.mainsite.example";
        }
    }

    /**
     * @return shop base url
     */
    public String getShopUrl(boolean sandBox) {
        if (sandBox) {
            return "http://sandbox-shop.testshop.example";
        } else {
            return "https://shop.shopsite.example";
        }
    }

}
