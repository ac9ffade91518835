/*
 * Drives a RecyclerView from a list of mixed items by mapping each item's class to a registered
 * BaseAdapter2 provider that creates and binds its holder. getItemViewType turns the item's class
 * into that provider's index in the registry, onCreateViewHolder fetches the provider by that
 * index, and onBindViewHolder looks it up again by class, so both lookups must resolve to the same
 * provider. Registration goes to a ProviderRegistry, either passed in or a fresh
 * ProviderRegistryImpl, and must be done before items are shown. The list given to the constructor
 * is kept as the backing list, so the add, remove, clear and refresh helpers edit it and then call
 * notifyDataSetChanged.
 */
package oms.mmc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.ItemData;
import model.LoadMoreData;
import adapter.BaseAdapter2;
import adapter.LoadMoreAdapter;
import adapter.VoidAdapter;
import typepool.GlobalProviderPool;
import typepool.ProviderRegistry;
import typepool.ProviderRegistryImpl;

import oms.mmc.holder.MMCBaseHolder;
import oms.mmc.multitype.ProviderNotFoundException;

/**
 * 支持多种的Adapter 泛型
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<MMCBaseHolder> implements ProviderRegistry {
    /**
     * Created lazily from the first parent's context and reused for every later holder.
     */
    protected LayoutInflater inflater;

    /**
     * The list object passed to the constructor, not a copy; every mutator edits it in place.
     */
    protected final List<T> items;
    protected ProviderRegistry delegate;

    public MultiTypeAdapter(@NonNull List<T> items, ProviderRegistry registry) {
        this.delegate = registry;
        this.items = items;
    }

    public MultiTypeAdapter(@NonNull List<T> items) {
        this.delegate = new ProviderRegistryImpl();
        this.items = items;
    }

    public List<T> getItem() {
        return items;
    }

    @Override
    public MMCBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (null == inflater) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the registry index from getItemViewType; e.g. an item whose class was
        // registered third gets type 2 and selects the third provider.
        BaseAdapter2 provider = getProviderByIndex(viewType);
        // The provider receives a back reference to this adapter before it creates the holder.
        provider.setAdapter2(this);
        return provider.createViewHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(MMCBaseHolder holder, int position) {
        T item = items.get(position);

        // The provider is chosen by the mapped class, then handed the item as returned by
        // onFlattenItem, which may differ from the stored element.
        BaseAdapter2 provider = getProviderByClass(onFlattenClass(item));
        Object flattenItem = onFlattenItem(item);
        provider.bindHolder(holder, flattenItem, position);
    }

    /**
     * 获得 当前类型 映射的 Class类型
     * 
     * @param item 本次的数据
     * @return 默认是数据所表示的Class实体 {@link Object#getClass()}
     */
    @NonNull
    public Class onFlattenClass(@NonNull Object item) {
        return item.getClass();
    }

    /**
     * Returns the item unchanged by default; overriding it lets the provider bind an object other
     * than the one stored in the list.
     */
    @NonNull
    public Object onFlattenItem(@NonNull Object item) {
        return item;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Throws ProviderNotFoundException through indexOf when no provider is registered for the
        // item's mapped class.
        return indexOf(onFlattenClass(item));
    }

    @Override
    @NonNull
    public ArrayList<Class<?>> getContents() {
        return delegate.getContents();
    }

    @Override
    @NonNull
    public ArrayList<BaseAdapter2> getProviders() {
        return delegate.getProviders();
    }

    @NonNull
    @Override
    public <T extends BaseAdapter2> T getProviderByClass(@NonNull Class<?> clazz) {
        return delegate.getProviderByClass(clazz);
    }

    @Override
    @NonNull
    public BaseAdapter2 getProviderByIndex(int index) {
        return delegate.getProviderByIndex(index);
    }

    @Override
    public void register(@NonNull Class<?> clazz, @NonNull BaseAdapter2 provider) {
        delegate.register(clazz, provider);
    }

    public void add(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        // A position equal to size appends; e.g. with 3 items, 3 is accepted while 4 or -1 is
        // ignored without notification.
        if (position < 0 || position > items.size()) {
            return;
        }
        this.items.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Finds the first element equal to the argument; an item not in the list is ignored.
        int index = items.indexOf(item);
        if (index == -1) {
            return;
        }
        remove(index);
    }

    public void remove(int index) {
        // Indices at or past the end are ignored and no change is notified.
        if (index >= items.size()) {
            new StringBuilder().append("超出范围-->").append(index);
            return;
        }
        items.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        items.clear();
        // Items are cleared without notifying the view, then onDestroy is passed on to the
        // registry.
        delegate.onDestroy();;
    }

    @Override
    public int indexOf(@NonNull Class<?> clazz) throws ProviderNotFoundException {
        // A negative index means the class was never registered; turning it into an exception
        // keeps view types from ever being negative.
        int index = delegate.indexOf(clazz);
        if (index < 0) {
            throw new ProviderNotFoundException(clazz);
        }
        return index;
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public void refresh(List<T> items) {
        // The old items are dropped first, so a null or empty argument leaves the list empty; both
        // branches notify the view.
        this.items.clear();
        if (null != items && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public T get(int ix) {
        // An index at or past the end gives null instead of throwing; e.g. with 3 items, get(3)
        // returns null.
        if (items.size() <= ix) {
            return null;
        } else {
            return this.items.get(ix);
        }
    }

    public int size() {
        return this.items.size();
    }

    public int index(T item) {
        return this.items.indexOf(item);
    }

    public void registerAnimLoadMore() {
        register(LoadMoreData.class, new LoadMoreAdapter());
    }

    /**
     * 注册纯色的占位Item
     */
    public void registerPure(@LayoutRes int layoutId) {
        register(ItemData.class, new VoidAdapter(layoutId));
    }

    /**
     * 注册纯色的占位Item
     */
    public void registerPure(View view) {
        register(ItemData.class, new VoidAdapter(view));
    }

    public void registerAll(@NonNull ProviderRegistryImpl registry) {
        // Contents and providers are read as parallel lists: the class at index i is registered
        // with the provider at index i.
        for (int i = 0; i < registry.getContents().size(); i++) {
            Class<?> clazz = registry.getContents().get(i);
            BaseAdapter2 provider = registry.getProviders().get(i);
            delegate.register(clazz, provider);
        }

    }

    /**
     * 应用全局的注册表
     * 
     */
    public void applyGlobalMultiTypePool() {

        for (int i = 0; i < GlobalProviderPool.getContents().size(); i++) {
            Class<?> clazz = GlobalProviderPool.getContents().get(i);
            BaseAdapter2 provider = GlobalProviderPool.getProviders().get(i);
            // Global entries are added only for classes not yet registered here, so local
            // registrations take precedence over the global pool.
            if (!getContents().contains(clazz)) {
                register(clazz, provider);
            }
        }
    }
}
