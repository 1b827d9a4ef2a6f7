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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import nu.veldezo.sportid.R;

/** View binding of R.layout.fragment_material_change_password (as the Android build generates it). */
public final class FragmentMaterialChangePasswordBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ImageButton closeButton;
  @NonNull public final TextView title;
  @NonNull public final TextInputLayout currentPasswordLayout;
  @NonNull public final TextInputEditText currentPasswordInput;
  @NonNull public final TextInputLayout newPasswordLayout;
  @NonNull public final TextInputEditText newPasswordInput;
  @NonNull public final MaterialButton changePasswordButton;
  @NonNull public final ProgressBar progress;

  /** Public and in id order: the change-password binders (app/password/change) call it. */
  public FragmentMaterialChangePasswordBinding(@NonNull CoordinatorLayout rootView, ImageButton closeButton, TextInputLayout currentPasswordLayout, TextInputEditText currentPasswordInput, TextInputLayout newPasswordLayout, TextInputEditText newPasswordInput, MaterialButton changePasswordButton, ProgressBar progress, TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordInput = newPasswordInput;
    this.changePasswordButton = changePasswordButton;
    this.progress = progress;
  }

  @Override @NonNull public CoordinatorLayout getRoot() { return rootView; }

  @NonNull public static FragmentMaterialChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_change_password, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return view;
  }

  @NonNull public static FragmentMaterialChangePasswordBinding bind(@NonNull View rootView) {
    return new FragmentMaterialChangePasswordBinding((CoordinatorLayout) rootView, (ImageButton) find(rootView, R.id.close_button), (TextInputLayout) find(rootView, R.id.current_password_layout), (TextInputEditText) find(rootView, R.id.current_password_input), (TextInputLayout) find(rootView, R.id.new_password_layout), (TextInputEditText) find(rootView, R.id.new_password_input), (MaterialButton) find(rootView, R.id.change_password_button), (ProgressBar) find(rootView, R.id.progress), (TextView) find(rootView, R.id.title));
  }
}
