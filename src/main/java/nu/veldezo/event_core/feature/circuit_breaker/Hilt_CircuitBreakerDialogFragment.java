/*
 * Sets up the circuit breaker dialog with a component manager and a wrapped context. The
 * FragmentComponentManager is built lazily and at most once under a lock. The
 * FragmentContextWrapper is built once by ensureComponentManager and returned from getContext,
 * while each inflater clone gets a new wrapper of its own. Either onAttach overload may run first;
 * the injected flag keeps the injection step to one run.
 */
package nu.veldezo.event_core.feature.circuit_breaker;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import circuitbreaker.CircuitBreakerFragmentInjector;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseDialogFragment;

public abstract class Hilt_CircuitBreakerDialogFragment extends EventBaseDialogFragment implements GeneratedComponentManager {
  /**
   * Volatile so a thread that reads it outside the lock in generatedComponent sees a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  
  public final Object componentLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_CircuitBreakerDialogFragment() {
    super(2131558517);
  }
  
  @Override
  public final Object generatedComponent() {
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
  
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Injection runs only once per fragment instance.
    if (!this.injected) {
      this.injected = true;
      CircuitBreakerDialogFragment circuitBreakerDialogFragment = (CircuitBreakerDialogFragment)this;
      ((CircuitBreakerFragmentInjector)generatedComponent()).getClass();
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext copies the base inflater but gives views inflated for this dialog a fresh
    // FragmentContextWrapper as their context.
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }
  
  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = new FragmentContextWrapper(super.getContext(), this);
      // Recorded only when the wrapper is first built; getContext later relies on it to return the
      // wrapper when the host context is null.
      this.hasContextWrapper = c_2.s(super.getContext());
    } 
  }
  
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper fragmentContextWrapper = this.componentManager;
    // The first argument is true on a first attach (no wrapper yet) or when the existing wrapper's
    // activity is this one; a later attach to another activity makes it false, since
    // componentManager is never reset.
    androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!this.injected) {
      this.injected = true;
      CircuitBreakerDialogFragment circuitBreakerDialogFragment = (CircuitBreakerDialogFragment)this;
      ((CircuitBreakerFragmentInjector)generatedComponent()).getClass();
    } 
  }
}
