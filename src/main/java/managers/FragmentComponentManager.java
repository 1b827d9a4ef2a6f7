package managers;

import androidx.fragment.app.Fragment;

/** Hilt's FragmentComponentManager (the real one; this name hands on to it). */
public class FragmentComponentManager extends dagger.hilt.android.internal.managers.FragmentComponentManager {
    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }
}
