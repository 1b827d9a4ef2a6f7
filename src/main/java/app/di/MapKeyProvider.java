package app.di;

import com.google.common.collect.I0;
import com.google.common.collect.s_2;

import components.ActivityGraph;
import components.ActivityServices;

import graph.FragmentGraphFactory;

import launch.LaunchActivityEntryPoint;

import main.HostActivityEntryPoint;

import maps.ObjectPoolFactory;

import markers.ComponentMarker;

/**
 * This activity-level component is built from the application component and a ProviderHolder. It
 * also serves as the activity, launch and host entry points it implements.
 */
public final class MapKeyProvider implements ActivityGraph, ActivityServices, FragmentGraphFactory, ComponentMarker, HostActivityEntryPoint, LaunchActivityEntryPoint {

    public final MapKeyProvider mapKeyProvider;
    public final ApplicationComponent applicationComponent;
    public final ProviderHolder providerHolder;

    public MapKeyProvider(ApplicationComponent appContext, ProviderHolder providerHolder) {

        // This keeps a reference to itself as a field, as ProviderHolder and ApplicationComponent
        // also do.
        this.mapKeyProvider = this;
        this.applicationComponent = appContext;
        this.providerHolder = providerHolder;
    }

    /**
     * Builds the map of lookup keys, each flagged {@code TRUE}.
     */
    public final dagger.internal.b_2 createKeyMap() {
        // 0x48 is 72, the exact number of put calls below. Keep this value and the builder size in
        // step when a key is added or removed.
        s_2.c(0x48, "expectedSize");
        ObjectPoolFactory builder = new ObjectPoolFactory(0x48);

        // Keys are plain strings compared as written, so a change in case or spelling makes a
        // different key.
        builder.put("Zg.f", (Boolean.TRUE));
        builder.put("ch.e", (Boolean.TRUE));
        builder.put("Rh.j", (Boolean.TRUE));
        builder.put("Vh.i", (Boolean.TRUE));
        builder.put("Rh.r", (Boolean.TRUE));
        builder.put("Sh.s", (Boolean.TRUE));
        builder.put("dh.c", (Boolean.TRUE));
        builder.put("eh.f", (Boolean.TRUE));
        builder.put("Yi.k", (Boolean.TRUE));
        builder.put("gh.g", (Boolean.TRUE));
        builder.put("hh.p", (Boolean.TRUE));
        builder.put("jh.i", (Boolean.TRUE));
        builder.put("ih.n", (Boolean.TRUE));
        builder.put("lh.l", (Boolean.TRUE));
        builder.put("mh.n", (Boolean.TRUE));
        builder.put("rh.y", (Boolean.TRUE));
        builder.put("Oh.i", (Boolean.TRUE));
        builder.put("Ph.h", (Boolean.TRUE));
        builder.put("th.f", (Boolean.TRUE));
        builder.put("uh.h", (Boolean.TRUE));
        builder.put("Zi.t", (Boolean.TRUE));
        builder.put("yh.u", (Boolean.TRUE));
        builder.put("zh.j", (Boolean.TRUE));
        builder.put("Ah.s", (Boolean.TRUE));
        builder.put("Eh.l", (Boolean.TRUE));
        builder.put("Dh.c", (Boolean.TRUE));
        builder.put("Fh.f", (Boolean.TRUE));
        builder.put("Gh.T", (Boolean.TRUE));
        builder.put("hi.f", (Boolean.TRUE));
        builder.put("ji.s", (Boolean.TRUE));
        builder.put("ji.F", (Boolean.TRUE));
        builder.put("ji.S", (Boolean.TRUE));
        builder.put("ji.b0", (Boolean.TRUE));
        builder.put("ji.j0", (Boolean.TRUE));
        builder.put("ji.p0", (Boolean.TRUE));
        builder.put("ji.y0", (Boolean.TRUE));
        builder.put("ki.o", (Boolean.TRUE));
        builder.put("fi.G", (Boolean.TRUE));
        builder.put("mi.i", (Boolean.TRUE));
        builder.put("aj.k", (Boolean.TRUE));
        builder.put("pi.g", (Boolean.TRUE));
        builder.put("qi.j", (Boolean.TRUE));
        builder.put("ci.i", (Boolean.TRUE));
        builder.put("Yh.l", (Boolean.TRUE));
        builder.put("Wh.I", (Boolean.TRUE));
        builder.put("si.i", (Boolean.TRUE));
        builder.put("ri.A", (Boolean.TRUE));
        builder.put("vi.u", (Boolean.TRUE));
        builder.put("wi.g", (Boolean.TRUE));
        builder.put("oi.d", (Boolean.TRUE));
        builder.put("qh.h", (Boolean.TRUE));
        builder.put("Oh.E", (Boolean.TRUE));
        builder.put("ri.L", (Boolean.TRUE));
        builder.put("yi.i", (Boolean.TRUE));
        builder.put("xi.t", (Boolean.TRUE));
        builder.put("Bi.f", (Boolean.TRUE));
        builder.put("Ci.l", (Boolean.TRUE));
        builder.put("Li.d", (Boolean.TRUE));
        builder.put("Mi.h", (Boolean.TRUE));
        builder.put("Ni.d", (Boolean.TRUE));
        builder.put("Ai.n", (Boolean.TRUE));
        builder.put("Pi.z", (Boolean.TRUE));
        builder.put("Qi.j", (Boolean.TRUE));
        builder.put("Qi.k", (Boolean.TRUE));
        builder.put("Si.h", (Boolean.TRUE));
        builder.put("Ui.I", (Boolean.TRUE));
        builder.put("Yi.B", (Boolean.TRUE));
        builder.put("Zi.E0", (Boolean.TRUE));
        builder.put("ei.n", (Boolean.TRUE));
        builder.put("di.t", (Boolean.TRUE));
        builder.put("cj.f", (Boolean.TRUE));
        builder.put("bj.w", (Boolean.TRUE));

        // Only the wrapper around the built map is returned. The builder does not leave this
        // method.
        I0 keys = builder.build();
        return new dagger.internal.b_2(keys);
    }
}
