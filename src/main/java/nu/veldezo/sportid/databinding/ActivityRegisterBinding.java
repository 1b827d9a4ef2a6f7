/*
 * Binds the register activity layout; its root FrameLayout is both the binding's root and its
 * fragment container, so a fragment put in the container fills the whole layout.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.sportid.R;

/** View binding of R.layout.activity_register (as the Android build generates it). */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout fragmentContainer;

  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets layout params only when the caller adds it.
    return bind(inflater.inflate(R.layout.activity_register, null, false));
  }

  @NonNull public static ActivityRegisterBinding bind(@NonNull View rootView) {
    FrameLayout root = (FrameLayout) rootView;
    // No child lookup is made, so only the cast can throw.
    return new ActivityRegisterBinding(root, root);
  }
}
