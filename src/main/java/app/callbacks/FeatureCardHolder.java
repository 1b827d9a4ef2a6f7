/*
 * Holds a card row whose action button is bound through FeatureButtons to the live-tracking
 * feature, with the flag set to true. Its icon takes the session accent tint.
 */
package app.callbacks;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import nu.veldezo.event_core.global.Feature;

import app.session.SessionInfo;
import bindings.VerificationCodeBinding;
import app.coroutines.NotificationConsumer;

import features.FeatureButtons;

import recycler.ItemViewHolder;

public final class FeatureCardHolder extends ItemViewHolder {
    public final VerificationCodeBinding binding;

    public FeatureCardHolder(VerificationCodeBinding verificationCodeBinding, NotificationConsumer consumer) {
        super((CardView) verificationCodeBinding.card);
        this.binding = verificationCodeBinding;
        // Kind 0 here; FeatureAltCardHolder passes kind 1 with otherwise identical arguments, so
        // any difference in behavior comes from the dispatcher's kind.
        FeatureButtons.bind((AppCompatButton) verificationCodeBinding.action, new Feature[]{Feature.LIVE_TRACKING}, true, new CallbackDispatcher(0, this, consumer));
        ((ImageView) verificationCodeBinding.icon).setImageTintList(SessionInfo.accentTint());
    }
}
