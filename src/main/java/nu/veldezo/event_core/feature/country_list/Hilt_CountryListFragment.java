/*
 * Base for the country list screen on a plain androidx Fragment, adding a lazily built component
 * manager and a wrapped context. generatedComponent creates its FragmentComponentManager once
 * under double-checked locking, and ensureComponentManager creates the FragmentContextWrapper that
 * getContext returns. When androidx delivers onAttach(Context), the superclass call forwards to
 * onAttach(Activity) if the host has an activity. In that case the activity check and injection
 * step run there, and the injected flag makes the outer call skip them.
 */
package nu.veldezo.event_core.feature.country_list;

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

import countrylist.CountryListFragmentInjector;

public abstract class Hilt_CountryListFragment extends Fragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager generatedComponentManager;
  
  public final Object componentLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_CountryListFragment() {
    // androidx Fragment's int constructor takes the content layout resource that its default
    // onCreateView inflates.
    super(2131558520);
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
    // Returns null only before attach, while the host context is null and hasContextWrapper is
    // still false; every other call goes through ensureComponentManager.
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
      CountryListFragment countryListFragment = (CountryListFragment)this;
      ((CountryListFragmentInjector)generatedComponent()).getClass();
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The base inflater is cloned so that views inflated for this fragment get a new
    // FragmentContextWrapper as their context.
    LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }
  
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper fragmentContextWrapper = this.componentManager;
    // Passes on a first attach, when no wrapper exists, or when the kept wrapper maps back to this
    // same activity.
    androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!this.injected) {
      this.injected = true;
      CountryListFragment countryListFragment = (CountryListFragment)this;
      ((CountryListFragmentInjector)generatedComponent()).getClass();
    } 
  }
}
