/*
 * Holds one ChatFragment reference in a final field.
 */
package app.click;

public final class BindingHolder {
    public final ChatFragment binding;

    public BindingHolder(ChatFragment chatFragment) {
        this.binding = chatFragment;
    }
}
