// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter (not served by the registry): only the members this app calls.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/** Layout parameters of a section: the layout resource its items are inflated from. */
public final class SectionParameters {

    final int itemResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int itemResourceId;

        private Builder() { }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public SectionParameters build() {
            if (itemResourceId == 0) throw new IllegalStateException("itemResourceId is required");
            return new SectionParameters(this);
        }
    }
}
