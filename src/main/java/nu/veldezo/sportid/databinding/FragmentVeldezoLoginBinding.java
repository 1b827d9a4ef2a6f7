/*
 * Binds the Veldezo log-in layout: bind looks up seven child views by id through find and passes
 * them with the LinearLayout root to the private constructor; inflate first builds the tree and
 * optionally attaches it.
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
import nu.veldezo.shared.components.VeldezoInput;
import nu.veldezo.sportid.R;

/** View binding of R.layout.fragment_veldezo_login (as the Android build generates it). */
public final class FragmentVeldezoLoginBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageButton closeButton;
  @NonNull public final TextView title;
  /**
   * Username and password are single VeldezoInput views, with no separate wrapper layout as in the
   * Material binding.
   */
  @NonNull public final VeldezoInput usernameInput;
  @NonNull public final VeldezoInput passwordInput;
  /**
   * Both buttons are plain Button views here.
   */
  @NonNull public final Button loginButton;
  @NonNull public final Button forgotPasswordButton;
  @NonNull public final ProgressBar progress;

  private FragmentVeldezoLoginBinding(@NonNull LinearLayout rootView, ImageButton closeButton, TextView title, VeldezoInput usernameInput, VeldezoInput passwordInput, Button loginButton, Button forgotPasswordButton, ProgressBar progress) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.progress = progress;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static FragmentVeldezoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens on the
    // next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_veldezo_login, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * A missing id throws NullPointerException carrying the id's resource name, so the binding fails
   * at bind and not at the first use of a field.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return view;
  }

  @NonNull public static FragmentVeldezoLoginBinding bind(@NonNull View rootView) {
    // The lookups run in constructor order; a view of a different class makes its cast throw
    // ClassCastException.
    return new FragmentVeldezoLoginBinding((LinearLayout) rootView, (ImageButton) find(rootView, R.id.close_button), (TextView) find(rootView, R.id.title), (VeldezoInput) find(rootView, R.id.username_input), (VeldezoInput) find(rootView, R.id.password_input), (Button) find(rootView, R.id.login_button), (Button) find(rootView, R.id.forgot_password_button), (ProgressBar) find(rootView, R.id.progress));
  }
}
