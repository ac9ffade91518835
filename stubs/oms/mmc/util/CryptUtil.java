// Stand-in for the maker's CryptUtil (oms.mmc.util), which decrypts the server's encrypted payloads: its
// cipher and key are not in the project, so nothing decrypts here; decrypt answers null, and
// BaseViewModel.decryptData reports the payload as bad data.
package oms.mmc.util;

public final class CryptUtil {

    public static String decrypt(String data) {
        return null;
    }
}
