/*
 * Item view holder built on a SportFilterBinding. It uses the binding's root, cast to
 * ConstraintLayout, as the item view, attaches item clicks through ItemClicks with the given
 * DispatchLambda, and tints the icon from SessionInfo.
 */
package navigation;

import adapter.ItemClicks;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

import databinding.SportFilterBinding;

import recycler.ItemViewHolder;

import app.event.lambdas.DispatchLambda;

import app.session.SessionInfo;

public final class EventViewHolder extends ItemViewHolder {

    public final SportFilterBinding binding;
    public static final int $stable = 0;

    public Job job;
    public final LifecycleOwner viewLifecycleOwner;

    public EventViewHolder(SportFilterBinding binding, LifecycleOwner viewLifecycleOwner, DispatchLambda dispatchLambda) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.viewLifecycleOwner = viewLifecycleOwner;
        // Runs after binding and viewLifecycleOwner are assigned, so both are already set if
        // attach reads them from this.
        ItemClicks.attach(this, dispatchLambda);
        ((ImageView) binding.icon).setImageTintList(SessionInfo.INSTANCE.primaryTint());
    }
}
