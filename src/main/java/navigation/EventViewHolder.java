package navigation;

import adapter.ItemClicks;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.H_2;
import androidx.lifecycle.A_2;

import concurrent.ViewModelScopeJob;

import databinding.SportFilterBinding;

import recycler.ItemViewHolder;

import app.event.lambdas.DispatchLambda;

import style.SessionInfo;

public final class EventViewHolder extends ItemViewHolder {

    public final SportFilterBinding binding;
    public static final int $stable = 0;

    public ViewModelScopeJob job;
    public final A_2 viewLifecycleOwner;

    /**
     * The binding's root must be a ConstraintLayout, because it is cast before being handed up as
     * the item view.
     */
    public EventViewHolder(SportFilterBinding binding, H_2 viewLifecycleOwner, DispatchLambda dispatchLambda) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.viewLifecycleOwner = viewLifecycleOwner;
        // Clicks are attached once per holder in the constructor, not on each bind.
        ItemClicks.attach(this, dispatchLambda);
        ((ImageView) binding.icon).setImageTintList(SessionInfo.tintList());
    }
}
