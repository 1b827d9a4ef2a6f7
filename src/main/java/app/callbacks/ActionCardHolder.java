/*
 * Holds a card row: it keeps the card's binding, sends taps on the whole item to the consumer
 * through HolderBindings, and tints the action image with the session accent.
 */
package app.callbacks;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import viewholders.HolderBindings;

import app.session.SessionInfo;
import bindings.VerificationCodeBinding;
import app.coroutines.NotificationConsumer;

import recycler.ItemViewHolder;

public final class ActionCardHolder extends ItemViewHolder {
    public final VerificationCodeBinding binding;

    public ActionCardHolder(VerificationCodeBinding verificationCodeBinding, NotificationConsumer consumer) {
        // The card becomes the holder's item view, so the binding's card must be a CardView or
        // this cast throws.
        super((CardView) verificationCodeBinding.card);
        this.binding = verificationCodeBinding;
        HolderBindings.bindItemClick(this, consumer);
        ((ImageView) verificationCodeBinding.action).setImageTintList(SessionInfo.accentTint());
    }
}
