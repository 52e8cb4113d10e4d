// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter (not served by the registry): only the members this app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A run of items in a {@link SectionedRecyclerViewAdapter}, all inflated from one layout. */
public abstract class StatelessSection {

    private final int itemResourceId;

    public StatelessSection(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
    }

    public final int getItemResourceId() {
        return itemResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    // no @NonNull: the app's sections override it with a nullable holder
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);
}
