/*
 * Holds several list rows, each with one clickable view. Every constructor stores its callback in
 * listener and attaches a click handler, either to the root or to the row's button. The
 * dispatchers are built from a numeric kind and this holder. The sport-filter rows also fill their
 * image, title, subtitle and button text from fixed resource ids. The empty-updates row calls the
 * supplier straight from a lambda rather than through a dispatcher.
 */
package app.callbacks;

import bindings.CarouselBinding;
import bindings.SportFilterBinding;
import listbindings.ListItemBinding;

import kotlin.jvm.functions.Function0;

import app.coroutines.ClickDispatcher;
import app.coroutines.SwitchSupplier;
import app.event.ActionAnalyticsHandler;
import app.viewbinding.EmptyUpdatesBinding;

import handlers.ButtonClickHandler;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nu.veldezo.event_core.components.EventButton;

import recycler.ItemViewHolder;

public final class EventButtonHolder extends ItemViewHolder {

    /**
     * Holds the callback given to whichever constructor ran; SwitchSupplier,
     * ActionAnalyticsHandler and plain Function0 arguments are all stored here as a Function0.
     */
    public final Function0 listener;

    public EventButtonHolder(ListItemBinding listItemBinding, ActionAnalyticsHandler handler) {
        super((ConstraintLayout) listItemBinding.root);
        // This row wires the whole root, not a button, to ClickDispatcher kind 15.
        this.listener = handler;
        ((ConstraintLayout) listItemBinding.root).setOnClickListener(new ClickDispatcher(15, this));
    }

    /**
     * A SwitchSupplier argument selects this overload by Java's most-specific rule; any other
     * Function0 goes to the next sport-filter constructor.
     */
    public EventButtonHolder(SportFilterBinding sportFilterBinding, SwitchSupplier supplier) {
        super((ConstraintLayout) sportFilterBinding.root);
        this.listener = supplier;
        EventButton eventButton = (EventButton) sportFilterBinding.button;
        // ClickDispatcher kind 2 over this holder; the other sport-filter constructor uses
        // ButtonClickHandler kind 6 and different resources.
        eventButton.setOnClickListener(new ClickDispatcher(2, this));
        ((ImageView) sportFilterBinding.image).setImageResource(2131231575);
        ((TextView) sportFilterBinding.title).setText(2132018024);
        ((TextView) sportFilterBinding.subtitle).setText(2132018023);
        eventButton.setText(2132018022);
    }

    public EventButtonHolder(SportFilterBinding sportFilterBinding, Function0 action) {
        super((ConstraintLayout) sportFilterBinding.root);
        this.listener = action;
        EventButton eventButton = (EventButton) sportFilterBinding.button;
        eventButton.setOnClickListener(new ButtonClickHandler(6, this));
        ((ImageView) sportFilterBinding.image).setImageResource(2131231615);
        ((TextView) sportFilterBinding.title).setText(2132018299);
        ((TextView) sportFilterBinding.subtitle).setText(2132018298);
        eventButton.setText(2132018297);
    }

    /**
     * The timeline's "no updates" row: its button runs the supplier (kind 26, the adapter's sponsor listener).
     */
    public EventButtonHolder(EmptyUpdatesBinding emptyUpdatesBinding, SwitchSupplier supplier) {
        super(emptyUpdatesBinding.getRoot());
        this.listener = supplier;
        // The lambda captures the supplier parameter itself instead of reading listener.
        emptyUpdatesBinding.getButton().setOnClickListener(view -> supplier.e());
    }

    public EventButtonHolder(CarouselBinding carouselBinding, SwitchSupplier supplier) {
        super((FrameLayout) carouselBinding.root);
        // Carousel rows use ClickDispatcher kind 17 on the button, with no text or images set
        // here.
        this.listener = supplier;
        ((EventButton) carouselBinding.button).setOnClickListener(new ClickDispatcher(17, this));
    }
}
