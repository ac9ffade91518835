/*
 * Process-wide registry kept in a single static ProviderRegistryImpl, exposing its class and
 * provider lists, which adapters read pairwise by index when applying the global pool.
 */
package typepool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import adapter.BaseAdapter2;

public class GlobalProviderPool {
    private static ProviderRegistryImpl pool = new ProviderRegistryImpl();


    public static
    @NonNull
    ArrayList<Class<?>> getContents() {
        return pool.getContents();
    }

    public static
    @NonNull
    ArrayList<BaseAdapter2> getProviders() {
        return pool.getProviders();
    }
}
