/*
 * Binds the Veldezo register layout: bind finds sixteen child views by id, casts each to its
 * field's type and passes them with the LinearLayout root to the private constructor; inflate
 * builds the tree and can attach it to a parent.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import nu.veldezo.shared.components.VeldezoInput;
import nu.veldezo.sportid.R;

/** View binding of R.layout.fragment_veldezo_register (as the Android build generates it). */
public final class FragmentVeldezoRegisterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * buttonTextMode and labelTextMode are the first two lookups, an ImageButton and a TextView.
   */
  @NonNull public final ImageButton buttonTextMode;
  @NonNull public final TextView labelTextMode;
  @NonNull public final VeldezoInput accountFirstNameInput;
  @NonNull public final VeldezoInput accountLastNameInput;
  @NonNull public final VeldezoInput accountEmailInput;
  @NonNull public final VeldezoInput accountTextPasswordInput;
  /**
   * These three ids are bound as VeldezoInput views, like the text fields above.
   */
  @NonNull public final VeldezoInput checkAccount;
  @NonNull public final VeldezoInput textSelectGender;
  @NonNull public final VeldezoInput labelPlayer;
  /**
   * The three CheckBox fields are news, policy and permission; in field order, policy and
   * permission are each followed by a TextView field.
   */
  @NonNull public final CheckBox checkNews;
  @NonNull public final CheckBox checkPolicy;
  @NonNull public final TextView accountPolicyDescription;
  @NonNull public final CheckBox checkPermission;
  @NonNull public final TextView textPermissionAge;
  @NonNull public final Button registerButton;
  @NonNull public final ProgressBar loadingIndicator;

  /**
   * Seventeen parameters in field order. bind's lookups must keep that order, since several
   * neighbours share a type and a swap would still compile.
   */
  private FragmentVeldezoRegisterBinding(@NonNull LinearLayout rootView, ImageButton buttonTextMode, TextView labelTextMode, VeldezoInput accountFirstNameInput, VeldezoInput accountLastNameInput, VeldezoInput accountEmailInput, VeldezoInput accountTextPasswordInput, VeldezoInput checkAccount, VeldezoInput textSelectGender, VeldezoInput labelPlayer, CheckBox checkNews, CheckBox checkPolicy, TextView accountPolicyDescription, CheckBox checkPermission, TextView textPermissionAge, Button registerButton, ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.buttonTextMode = buttonTextMode;
    this.labelTextMode = labelTextMode;
    this.accountFirstNameInput = accountFirstNameInput;
    this.accountLastNameInput = accountLastNameInput;
    this.accountEmailInput = accountEmailInput;
    this.accountTextPasswordInput = accountTextPasswordInput;
    this.checkAccount = checkAccount;
    this.textSelectGender = textSelectGender;
    this.labelPlayer = labelPlayer;
    this.checkNews = checkNews;
    this.checkPolicy = checkPolicy;
    this.accountPolicyDescription = accountPolicyDescription;
    this.checkPermission = checkPermission;
    this.textPermissionAge = textPermissionAge;
    this.registerButton = registerButton;
    this.loadingIndicator = loadingIndicator;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static FragmentVeldezoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_veldezo_register, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Throws NullPointerException with the missing id's resource name, so a layout that lacks any of
   * the sixteen ids fails at bind.
   */
  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return view;
  }

  @NonNull public static FragmentVeldezoRegisterBinding bind(@NonNull View rootView) {
    // For example, if text_select_gender is missing, the exception names it and no binding is
    // made; if check_news is not a CheckBox, the cast throws ClassCastException.
    return new FragmentVeldezoRegisterBinding((LinearLayout) rootView, (ImageButton) find(rootView, R.id.button_text_mode), (TextView) find(rootView, R.id.label_text_mode), (VeldezoInput) find(rootView, R.id.account_first_name_input), (VeldezoInput) find(rootView, R.id.account_last_name_input), (VeldezoInput) find(rootView, R.id.account_email_input), (VeldezoInput) find(rootView, R.id.account_text_password_input), (VeldezoInput) find(rootView, R.id.check_account), (VeldezoInput) find(rootView, R.id.text_select_gender), (VeldezoInput) find(rootView, R.id.label_player), (CheckBox) find(rootView, R.id.check_news), (CheckBox) find(rootView, R.id.check_policy), (TextView) find(rootView, R.id.account_policy_description), (CheckBox) find(rootView, R.id.check_permission), (TextView) find(rootView, R.id.text_permission_age), (Button) find(rootView, R.id.register_button), (ProgressBar) find(rootView, R.id.loading_indicator));
  }
}
