package oms.mmc.app.eightcharacters.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goto JSON that the pay web page hands to the BaZi screens. */
@RunWith(RobolectricTestRunner.class)
public class BaZiWebParamsTest {

    @Test
    public void aPaipanGotoWhoseDataIsNotANumberIsPassedOver() {
        String gotoJson = "{\"gotoType\":1,\"controller\":\"bazipaipan\",\"gotoParams\":\"{\\\"data\\\":\\\"abc\\\"}\"}";
        BaZiWebParams.handleGotoJson(gotoJson, null, null);
    }
}
