/*
 * Decides how each ViewModel class is built. Classes found as keys in assistedFactories go to
 * assistedFactory, which needs CreationExtras; every other class goes to delegate. The static
 * create builds an instance from the FactoryEntryPoint found for a ComponentOwner, taking the key
 * map and the component parts from that object.
 */
package app.lifecycle;

import app.di.MapKeyProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import kotlin.jvm.functions.Function1;


import entry.EntryPointLookup;
import host.ComponentOwner;
import injection.ComponentFactory;

public final class ViewModelFactory2 implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;

    public static final CreationExtras.Key<Function1<Object, ViewModel>> sentinel = HiltViewModelFactory.CREATION_CALLBACK_KEY;

    /**
     * Only membership of a class as a key matters here; no value from the map is read.
     */
    public final dagger.internal.b_2 assistedFactories;
    public final ViewModelFactory assistedFactory;

    public ViewModelFactory2(dagger.internal.b_2 assistedFactories, ViewModelProvider.Factory delegate, ComponentFactory factory) {
        this.assistedFactories = assistedFactories;
        this.delegate = delegate;
        this.assistedFactory = new ViewModelFactory(0, factory);
    }

    public static ViewModelFactory2 create(ComponentOwner owner, ViewModelProvider.Factory delegate) {
        FactoryEntryPoint factoryEntryPoint = (FactoryEntryPoint) EntryPointLookup.get(FactoryEntryPoint.class, owner);
        // The entry point is also cast to MapKeyProvider, so the object returned for
        // FactoryEntryPoint must implement both types.
        final MapKeyProvider provider = (MapKeyProvider) factoryEntryPoint;
        return new ViewModelFactory2(
                provider.createKeyMap(),
                delegate, new ComponentFactory(11, provider.applicationComponent, provider.providerHolder));
    }

    @Override
    public final ViewModel create(Class key) {
        // Keys in the map can only be created with creation extras.
        if (assistedFactories.containsKey(key)) {
            throw new UnsupportedOperationException(
                    "`Factory.create(String, CreationExtras)` is not implemented. You may need to "
                            + "override the method and provide a custom implementation. Note that using "
                            + "`Factory.create(String)` is not supported and considered an error.");
        }
        return delegate.create(key);
    }

    @Override
    public final ViewModel create(Class key, CreationExtras extras) {
        // For example, a class listed as a key goes to assistedFactory with the given extras,
        // while an unlisted class goes to delegate with the same extras.
        if (assistedFactories.containsKey(key)) {
            return assistedFactory.create(key, extras);
        }
        return delegate.create(key, extras);
    }
}
