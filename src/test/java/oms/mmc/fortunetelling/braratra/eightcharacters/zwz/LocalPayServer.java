/*
 * A LocalApiServer that also publishes its root URL as the pay.server property. The property is
 * set after the server starts, because url needs the port, and cleared before the server stops.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import java.io.IOException;

/**
 * The local server for a test that is also the pay server: while the test runs the pay server setting (pay.server)
 * points at it too.
 */
public class LocalPayServer extends LocalApiServer {

    @Override
    protected void before() throws IOException {
        super.before();
        System.setProperty("pay.server", url("/"));
    }

    @Override
    protected void after() {
        System.clearProperty("pay.server");
        super.after();
    }
}
