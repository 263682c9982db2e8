package k.a.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Stand-in: MultiType's ItemViewBinder under its minified name, as the decompiled binders extend
 * it; each minified member is the real one it hands on from.
 */
public abstract class b<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    public abstract VH a(LayoutInflater inflater, ViewGroup parent);

    public abstract void a(VH holder, T item);

    /** The holder left the window. */
    public void d(VH holder) {
    }

    @Override
    protected VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return a(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(VH holder, T item) {
        a(holder, item);
    }

    @Override
    protected void onViewDetachedFromWindow(VH holder) {
        d(holder);
    }
}
