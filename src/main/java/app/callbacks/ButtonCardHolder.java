/*
 * Holds a card row whose action is a button. The button's text color and background tint both come
 * from the session accent color, and its clicks go to the consumer. The icon takes the accent
 * tint.
 */
package app.callbacks;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import viewholders.HolderBindings;

import app.session.SessionInfo;
import bindings.VerificationCodeBinding;
import app.coroutines.NotificationConsumer;

import recycler.ItemViewHolder;

public final class ButtonCardHolder extends ItemViewHolder {
    public final VerificationCodeBinding binding;

    public ButtonCardHolder(VerificationCodeBinding verificationCodeBinding, NotificationConsumer consumer) {
        super((CardView) verificationCodeBinding.card);
        this.binding = verificationCodeBinding;
        // The action view is cast to a button here, while ActionCardHolder casts the same binding
        // field to an image, so the layout decides which holder fits.
        AppCompatButton appCompatButton = (AppCompatButton) verificationCodeBinding.action;
        appCompatButton.setTextColor(HolderBindings.colorStateListOf(SessionInfo.accentColor()));
        appCompatButton.setBackgroundTintList(HolderBindings.colorStateListOf(SessionInfo.accentColor()));
        HolderBindings.bindButtonClick(this, appCompatButton, consumer);
        ((ImageView) verificationCodeBinding.icon).setImageTintList(SessionInfo.accentTint());
    }
}
