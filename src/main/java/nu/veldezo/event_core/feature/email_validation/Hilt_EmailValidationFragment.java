/*
 * Base for the email validation screen on an androidx Fragment that routes context and component
 * access through lazily created objects. One FragmentComponentManager is built per instance on the
 * first generatedComponent call, and one FragmentContextWrapper on the first
 * ensureComponentManager call. getContext and the inflater use wrappers in place of the host
 * context. Both onAttach overloads check and set injected, so the injection step runs once even
 * though androidx's onAttach(Context) calls onAttach(Activity) when an activity hosts the
 * fragment.
 */
package nu.veldezo.event_core.feature.email_validation;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import emailvalidation.EmailValidationFragmentInjector;

public abstract class Hilt_EmailValidationFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Volatile because generatedComponent reads it without holding componentLock.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  
  public final Object componentLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_EmailValidationFragment() {
    super(2131558522);
  }
  
  @Override
  public final Object generatedComponent() {
    // For two threads that both see null here, the first to take the lock builds the manager and
    // the second finds it set on the inner test.
    if (this.generatedComponentManager == null)
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null)
          this.generatedComponentManager = new FragmentComponentManager(this); 
      }  
    return this.generatedComponentManager.generatedComponent();
  }
  
  public FragmentContextWrapper componentManager;
  
  public boolean hasContextWrapper;
  
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.hasContextWrapper)
      return null; 
    ensureComponentManager();
    return this.componentManager;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return x1_2.n(this, super
        .getDefaultViewModelProviderFactory());
  }
  
  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = new FragmentContextWrapper(super.getContext(), this);
      // Evaluated once, alongside the wrapper's creation; getContext reads it to decide whether to
      // return the wrapper after the host context goes null.
      this.hasContextWrapper = c_2.s(super.getContext());
    } 
  }
  
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Injection runs only once per fragment instance.
    if (!this.injected) {
      this.injected = true;
      EmailValidationFragment emailValidationFragment = (EmailValidationFragment)this;
      ((EmailValidationFragmentInjector)generatedComponent()).getClass();
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }
  
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper fragmentContextWrapper = this.componentManager;
    // Any second onAttach(Activity) is measured against the activity of the first wrapper, because
    // componentManager is only set while null.
    androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!this.injected) {
      this.injected = true;
      EmailValidationFragment emailValidationFragment = (EmailValidationFragment)this;
      ((EmailValidationFragmentInjector)generatedComponent()).getClass();
    } 
  }
}
