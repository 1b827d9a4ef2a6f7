/*
 * Gives the FAQ article bottom sheet a lazily built component manager and a context wrapper that
 * stands in for the host context. generatedComponent creates the FragmentComponentManager at most
 * once under double-checked locking, and ensureComponentManager creates the FragmentContextWrapper
 * once. getContext and the layout inflater hand out wrappers in place of the raw context. Both
 * onAttach overloads share the injected flag, so only the first to run does the injection step.
 */
package nu.veldezo.event_core.feature.article.faq;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import faqarticle.FaqArticleFragmentInjector;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_FaqArticleBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager generatedComponentManager;
  
  public final Object componentLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_FaqArticleBottomSheetFragment() {
    super(2131558529);
  }
  
  @Override
  public final Object generatedComponent() {
    // The outer test skips the lock once the manager exists; the inner test covers two threads
    // that both saw null, so the second to take the lock finds the field set and builds nothing.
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
    // Before attach, the host context is null and the flag is false, so null is returned without
    // building a wrapper; once the flag is true, the wrapper comes back even after the host
    // context is gone.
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
      FaqArticleBottomSheetFragment faqArticleBottomSheetFragment = (FaqArticleBottomSheetFragment)this;
      ((FaqArticleFragmentInjector)generatedComponent()).getClass();
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }
  
  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      // Calls super.getContext() because this class's getContext calls this method and would
      // recurse while componentManager is still null.
      this.componentManager = new FragmentContextWrapper(super.getContext(), this);
      this.hasContextWrapper = c_2.s(super.getContext());
    } 
  }
  
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper fragmentContextWrapper = this.componentManager;
    // The wrapper is read before ensureComponentManager runs, so a first attach passes on the null
    // branch; later attaches pass only with the same activity, because the wrapper is never
    // rebuilt.
    androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!this.injected) {
      this.injected = true;
      FaqArticleBottomSheetFragment faqArticleBottomSheetFragment = (FaqArticleBottomSheetFragment)this;
      ((FaqArticleFragmentInjector)generatedComponent()).getClass();
    } 
  }
}
