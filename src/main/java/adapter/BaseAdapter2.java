/*
 * Declares the contract one item type must fill. createViewHolder builds a holder of type V,
 * bindHolder fills it with a model of type C, and setAdapter2 stores the owning
 * RecyclerView.Adapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.holder.MMCBaseHolder;

public abstract class BaseAdapter2<C, V extends MMCBaseHolder> {

    RecyclerView.Adapter adapter;

    /**
     * Uses the holder's current adapter position, which can differ from the position it was bound
     * at once items move.
     */
    protected final int getPosition(@NonNull RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    @NonNull
    public abstract V createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root);

    public abstract void bindHolder(@NonNull V holder, @NonNull C model, int position);

    public void setAdapter2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
