/*
 * Binds the change-password activity layout, whose root FrameLayout is also the fragment
 * container: inflate creates it without a parent, and bind casts the root.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.sportid.R;

/** View binding of R.layout.activity_change_password (as the Android build generates it). */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout fragmentContainer;

  private ActivityChangePasswordBinding(@NonNull FrameLayout rootView, FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_change_password, null, false));
  }

  @NonNull public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    FrameLayout root = (FrameLayout) rootView;
    // The same view fills both fields and no id lookup is made, so any FrameLayout root binds and
    // a root of another type throws ClassCastException.
    return new ActivityChangePasswordBinding(root, root);
  }
}
