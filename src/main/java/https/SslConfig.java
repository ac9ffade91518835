/*
 * Builds the HTTPS socket factory and its trust manager from the platform's default trust store,
 * returning a new pair on each call.
 */
package https;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The HTTPS rules of the app's HTTP client: the platform's trusted certificates.
 */
public class SslConfig {

    public static class SslParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslParams() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default certificates.
            factory.init((KeyStore) null);
            SslParams params = new SslParams();
            // The first trust manager is taken as the X509 one; a failed cast lands in the catch
            // below.
            params.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (Exception e) {
            // Any setup failure becomes an unchecked exception, so callers need no try block, but
            // the app stops at this point.
            throw new IllegalStateException(e);
        }
    }
}
