/*
 * Carries the background and push service entry points and only stores the application component,
 * which is set once in its constructor.
 */
package app.di;

import background.BackgroundServiceEntryPoint;

import markers.ComponentMarker;

import push.PushServiceEntryPoint;

public final class SubcomponentImpl
        implements ComponentMarker, BackgroundServiceEntryPoint, PushServiceEntryPoint {

    public final ApplicationComponent applicationComponent;

    public SubcomponentImpl(ApplicationComponent appContext) {
        this.applicationComponent = appContext;
    }
}
