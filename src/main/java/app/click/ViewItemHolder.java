/*
 * A MessageViewHolder subclass that adds nothing: it passes its view straight to the parent
 * constructor.
 */
package app.click;

import android.view.View;

public final class ViewItemHolder extends MessageViewHolder {
    public ViewItemHolder(View view) {
        super(view);
    }
}
