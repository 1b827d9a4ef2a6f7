/*
 * Sets up injection for the about sheet. On attach it fetches the config bridge once from the
 * application component, which is built lazily under a lock. Both its context and its layout
 * inflater's context are fragment context wrappers. getContext and onGetLayoutInflater build on
 * the host context, so they only give a usable result once the fragment is attached.
 */
package nu.veldezo.event_core.feature.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ApplicationComponentImpl;
import com.google.android.gms.internal.measurement.x1_2;
import components.GeneratedComponentManager;
import config.ConfigBridge;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import nu.veldezo.event_core.R;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

/** Hilt's base of AboutBottomSheetFragment, in the form of the other Hilt_ sheets; injects its config bridge. */
public abstract class Hilt_AboutBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public FragmentContextWrapper componentManager;

  public Hilt_AboutBottomSheetFragment() {
    super(R.layout.fragment_about_bottom_sheet);
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets later calls skip the lock once it is set. The check under the lock
    // keeps racing threads from building two managers.
    if (this.generatedComponentManager == null)
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null)
          this.generatedComponentManager = new FragmentComponentManager(this);
      }
    return this.generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null) return null;
    // The wrapper is made from the first base context seen and kept. Later calls return it
    // unchanged.
    if (this.componentManager == null) this.componentManager = new FragmentContextWrapper(super.getContext(), this);
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return x1_2.n(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh inflater, so views it inflates see the fragment's wrapped context.
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The flag limits injection to one pass per instance, even if the fragment attaches again.
    if (!this.injected) {
      this.injected = true;
      ((AboutBottomSheetFragment) this).configBridge =
          (ConfigBridge) ((ApplicationComponentImpl) generatedComponent()).applicationComponent.timelineRepositoryProvider.get();
    }
  }
}
