/*
 * Holder that only keeps a simple binding and uses its root as the item view; it wires no clicks
 * and sets no tint.
 */
package app.callbacks;

import bindings.SimpleBinding;

import recycler.ItemViewHolder;

public final class SimpleCardHolder extends ItemViewHolder {
    public final SimpleBinding binding;

    public SimpleCardHolder(SimpleBinding simpleBinding) {
        super(simpleBinding.root);
        this.binding = simpleBinding;
    }
}
