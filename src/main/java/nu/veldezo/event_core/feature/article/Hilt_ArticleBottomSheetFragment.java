/*
 * Base of the article bottom sheet that routes its context, layout inflater and view-model factory
 * through Hilt component wrappers. generatedComponent builds one FragmentComponentManager on first
 * use. ensureComponentManager builds the FragmentContextWrapper that getContext returns. Both
 * onAttach overloads build that wrapper, then run the one-time step that reads the component as
 * ArticleBottomSheetEntryPoint.
 */
package nu.veldezo.event_core.feature.article;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import article.ArticleBottomSheetEntryPoint;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

/**
 * Attaching casts this to ArticleBottomSheetFragment in both overloads, so that must be the
 * concrete subclass or attach throws ClassCastException.
 */
public abstract class Hilt_ArticleBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
  /**
   * Written once under componentLock but read outside it; volatile lets a thread that skips the
   * lock see the finished manager.
   */
  public volatile FragmentComponentManager generatedComponentManager;
  
  public final Object componentLock = new Object();
  
  public boolean injected = false;
  
  public Hilt_ArticleBottomSheetFragment() {
    super(nu.veldezo.event_core.R.layout.fragment_article_bottom_sheet);
  }
  
  @Override
  public final Object generatedComponent() {
    // Double-checked: the outer test skips the lock once the manager exists, and the inner test
    // stops two racing threads from each building one.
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
    // With no base context yet, null comes back unless hasContextWrapper was already set;
    // otherwise the wrapper is built on demand.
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
      ArticleBottomSheetFragment articleBottomSheetFragment = (ArticleBottomSheetFragment)this;
      ((ArticleBottomSheetEntryPoint)generatedComponent()).getClass();
    } 
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }
  
  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = new FragmentContextWrapper(super.getContext(), this);
      // Set from c_2.s on the same base context once, when the wrapper is first built, and never
      // updated afterwards.
      this.hasContextWrapper = c_2.s(super.getContext());
    } 
  }
  
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper fragmentContextWrapper = this.componentManager;
    // The condition holds when no wrapper exists yet or the wrapper's activity is this one; it
    // goes to c_2.i with a message about re-attaching to another context.
    androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!this.injected) {
      this.injected = true;
      ArticleBottomSheetFragment articleBottomSheetFragment = (ArticleBottomSheetFragment)this;
      ((ArticleBottomSheetEntryPoint)generatedComponent()).getClass();
    } 
  }
}
