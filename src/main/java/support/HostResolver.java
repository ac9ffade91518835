/*
 * One shared instance reads the property afresh on every resolve call, so a change made mid-run
 * takes effect at once. The optional listener hears of each redirection with the wall-clock time
 * in milliseconds.
 */
package support;

/**
 * Resolves the host names the app's APIs are called at. A system property "almanac.host" points
 * every host at another address, such as a server on this machine ("localhost:8080") for runs and
 * tests; without it each host stays as it is.
 */
public class HostResolver {

    public interface Listener {
        /**
         * Told each time a host is pointed elsewhere.
         */
        void onResolved(String host, String address, long time);
    }

    private static final HostResolver instance = new HostResolver();

    private Listener listener;

    public static HostResolver getInstance() {
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String resolve(String host) {
        String address = System.getProperty("almanac.host");
        // An empty property, or one equal to the host itself, counts as no redirection and leaves
        // the listener untold.
        if (address == null || address.isEmpty() || address.equals(host)) {
            return host;
        }
        if (listener != null) {
            listener.onResolved(host, address, System.currentTimeMillis());
        }
        return address;
    }
}
