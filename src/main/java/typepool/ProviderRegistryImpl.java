/*
 * register keeps contents and providers the same length and in the same order, so one index finds
 * a class and its provider. Lookup tries an exact match first and then the first registered
 * supertype, and onDestroy empties both lists.
 */
package typepool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import adapter.BaseAdapter2;
import oms.mmc.multitype.ProviderNotFoundException;

/**
 * 类型与Provider的映射表：两张平行的列表，下标即 view type
 */
public class ProviderRegistryImpl implements ProviderRegistry {
    private final ArrayList<Class<?>> contents = new ArrayList<>();
    private final ArrayList<BaseAdapter2> providers = new ArrayList<>();

    @NonNull
    @Override
    public ArrayList<Class<?>> getContents() {
        // The live list is returned, so adding to it without adding to providers breaks the
        // pairing.
        return contents;
    }

    @NonNull
    @Override
    public ArrayList<BaseAdapter2> getProviders() {
        return providers;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends BaseAdapter2> T getProviderByClass(@NonNull Class<?> clazz) {
        // Goes through indexOf, so a subclass with no entry of its own gets its parent's provider;
        // the cast to T is unchecked, so a wrong T fails at the caller.
        int index = indexOf(clazz);
        if (index < 0) {
            throw new ProviderNotFoundException(clazz);
        }
        return (T) providers.get(index);
    }

    @NonNull
    @Override
    public BaseAdapter2 getProviderByIndex(int index) {
        // No bounds check is made; an index outside the list throws IndexOutOfBoundsException.
        return providers.get(index);
    }

    /**
     * A class registered again keeps its index and gets the new provider.
     */
    @Override
    public void register(@NonNull Class<?> clazz, @NonNull BaseAdapter2 provider) {
        int index = contents.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            contents.add(clazz);
            providers.add(provider);
        }
    }

    /**
     * The class itself, else the first registered class it extends; -1 for none.
     */
    @Override
    public int indexOf(@NonNull Class<?> clazz) {
        int index = contents.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        // Scans in registration order, so the earliest assignable entry wins: with [Number,
        // Integer] registered, Integer finds 1 by exact match and Long finds 0.
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        contents.clear();
        providers.clear();
    }
}
