/*
 * Contract for a registry that pairs item classes with providers in two index-aligned lists;
 * MultiTypeAdapter uses the index from indexOf as its view type and looks providers up by index or
 * by class.
 */
package typepool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import adapter.BaseAdapter2;

public interface ProviderRegistry {

    public
    @NonNull
    ArrayList<Class<?>> getContents();

    public
    @NonNull
    ArrayList<BaseAdapter2> getProviders();

    public
    @NonNull
    <T extends BaseAdapter2> T getProviderByClass(@NonNull Class<?> clazz);

    public
    @NonNull
    BaseAdapter2 getProviderByIndex(int index);


    public void register(@NonNull Class<?> clazz, @NonNull BaseAdapter2 provider);

    /**
     * MultiTypeAdapter treats a negative result as a class with no registered provider.
     */
    public int indexOf(@NonNull Class<?> clazz);

    public void onDestroy();
}
