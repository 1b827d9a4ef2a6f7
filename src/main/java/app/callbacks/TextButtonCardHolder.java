/*
 * Holds a card row like ButtonCardHolder, except that the button's label is first set from a fixed
 * string resource. Then come the accent text color, the accent background tint, click routing to
 * the consumer and the accent tint on the icon.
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

public final class TextButtonCardHolder extends ItemViewHolder {
    public final VerificationCodeBinding binding;

    public TextButtonCardHolder(VerificationCodeBinding verificationCodeBinding, NotificationConsumer consumer) {
        super((CardView) verificationCodeBinding.card);
        this.binding = verificationCodeBinding;
        AppCompatButton appCompatButton = (AppCompatButton) verificationCodeBinding.action;
        // Setting the label from a resource replaces whatever text the layout gave the button, so
        // every row of this kind shows the same label.
        appCompatButton.setText(2132017574);
        appCompatButton.setTextColor(HolderBindings.colorStateListOf(SessionInfo.accentColor()));
        appCompatButton.setBackgroundTintList(HolderBindings.colorStateListOf(SessionInfo.accentColor()));
        HolderBindings.bindButtonClick(this, appCompatButton, consumer);
        ((ImageView) verificationCodeBinding.icon).setImageTintList(SessionInfo.accentTint());
    }
}
