package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import nu.veldezo.shared.components.VeldezoInput;
import nu.veldezo.sportid.R;

/** View binding of R.layout.fragment_veldezo_change_password (as the Android build generates it). */
public final class FragmentVeldezoChangePasswordBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ImageButton closeButton;
  @NonNull public final TextView title;
  @NonNull public final VeldezoInput currentPasswordInput;
  @NonNull public final VeldezoInput newPasswordInput;
  @NonNull public final MaterialButton changePasswordButton;
  @NonNull public final ProgressBar progress;

  /** Public and in id order: the change-password binders (app/password/change) call it. */
  public FragmentVeldezoChangePasswordBinding(@NonNull CoordinatorLayout rootView, ImageButton closeButton, VeldezoInput currentPasswordInput, VeldezoInput newPasswordInput, MaterialButton changePasswordButton, ProgressBar progress, TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.changePasswordButton = changePasswordButton;
    this.progress = progress;
  }

  @Override @NonNull public CoordinatorLayout getRoot() { return rootView; }

  @NonNull public static FragmentVeldezoChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_veldezo_change_password, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return view;
  }

  @NonNull public static FragmentVeldezoChangePasswordBinding bind(@NonNull View rootView) {
    return new FragmentVeldezoChangePasswordBinding((CoordinatorLayout) rootView, (ImageButton) find(rootView, R.id.close_button), (VeldezoInput) find(rootView, R.id.current_password_input), (VeldezoInput) find(rootView, R.id.new_password_input), (MaterialButton) find(rootView, R.id.change_password_button), (ProgressBar) find(rootView, R.id.progress), (TextView) find(rootView, R.id.title));
  }
}
