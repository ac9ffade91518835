/*
 * A JUnit rule that gives each test its own local StandInServer, started with port 0 and its
 * address then read back. before readies OkGo with the application, sets the pay API's signing
 * user and secret, starts the server and points almanac.host at it. after waits on
 * MainThread.awaitCalls, then clears the property and stops the server.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import com.lzy.okgo.OkGo;
import com.talvavan.pay.http.PayHttpApi;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.server.StandInServer;

/**
 * The stand-in server (stubs/server) for a test, as the start command runs it: while the test runs the API host
 * setting (almanac.host) points at it and signed requests go out with a test key.
 */
public class StandInApi extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws IOException {
        OkGo.getInstance().init(RuntimeEnvironment.getApplication());
        PayHttpApi.setHmacUsername("tester");
        PayHttpApi.setHmacSecret("secret");
        server = StandInServer.start(0);
        System.setProperty("almanac.host", server.address());
    }

    /** Takes the server down, as a network that does not answer. */
    public void stop() {
        server.stop();
    }

    @Override
    protected void after() {
        MainThread.awaitCalls();
        System.clearProperty("almanac.host");
        server.stop();
    }
}
