/*
 * The plainest card row holder: it keeps the binding and sends taps on the whole item to the
 * consumer, with no accent tinting of any view.
 */
package app.callbacks;

import androidx.cardview.widget.CardView;

import viewholders.HolderBindings;

import bindings.VerificationCodeBinding;
import app.coroutines.NotificationConsumer;

import recycler.ItemViewHolder;

public final class CardHolder extends ItemViewHolder {
    public final VerificationCodeBinding binding;

    public CardHolder(VerificationCodeBinding verificationCodeBinding, NotificationConsumer consumer) {
        super((CardView) verificationCodeBinding.card);
        this.binding = verificationCodeBinding;
        HolderBindings.bindItemClick(this, consumer);
    }
}
