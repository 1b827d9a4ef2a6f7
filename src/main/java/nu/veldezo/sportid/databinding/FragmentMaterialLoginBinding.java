/*
 * Binds the Material log-in layout: bind finds its nine child views by id through find, casts each
 * to its field's type and passes them with the LinearLayout root to the private constructor;
 * inflate builds the tree first and may attach it.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import nu.veldezo.sportid.R;

/** View binding of R.layout.fragment_material_login (as the Android build generates it). */
public final class FragmentMaterialLoginBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageButton closeButton;
  @NonNull public final TextView title;
  /**
   * The layout wrapper and its input are separate views, with the ids username_layout and
   * username_input.
   */
  @NonNull public final TextInputLayout usernameLayout;
  @NonNull public final TextInputEditText usernameInput;
  @NonNull public final TextInputLayout passwordLayout;
  @NonNull public final TextInputEditText passwordInput;
  @NonNull public final MaterialButton loginButton;
  @NonNull public final Button forgotPasswordButton;
  @NonNull public final ProgressBar progress;

  /**
   * Parameters follow field order, which bind's lookups mirror one for one.
   */
  private FragmentMaterialLoginBinding(@NonNull LinearLayout rootView, ImageButton closeButton, TextView title, TextInputLayout usernameLayout, TextInputEditText usernameInput, TextInputLayout passwordLayout, TextInputEditText passwordInput, MaterialButton loginButton, Button forgotPasswordButton, ProgressBar progress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.usernameLayout = usernameLayout;
    this.usernameInput = usernameInput;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.progress = progress;
  }

  /**
   * The root is the inflated LinearLayout itself, not a child found by id.
   */
  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static FragmentMaterialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for the root's layout params; the
    // root is added below when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_material_login, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * A missing id throws NullPointerException with the id's resource name, so the layout and the
   * binding must list the same ids.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return view;
  }

  @NonNull public static FragmentMaterialLoginBinding bind(@NonNull View rootView) {
    // loginButton is cast to MaterialButton, while forgotPasswordButton is cast to a plain Button;
    // a layout view of another class makes the cast throw ClassCastException.
    return new FragmentMaterialLoginBinding((LinearLayout) rootView, (ImageButton) find(rootView, R.id.close_button), (TextView) find(rootView, R.id.title), (TextInputLayout) find(rootView, R.id.username_layout), (TextInputEditText) find(rootView, R.id.username_input), (TextInputLayout) find(rootView, R.id.password_layout), (TextInputEditText) find(rootView, R.id.password_input), (MaterialButton) find(rootView, R.id.login_button), (Button) find(rootView, R.id.forgot_password_button), (ProgressBar) find(rootView, R.id.progress));
  }
}
