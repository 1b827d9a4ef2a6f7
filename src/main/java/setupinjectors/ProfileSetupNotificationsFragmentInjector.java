package setupinjectors;

/** A fragment's injector (Hilt's _GeneratedInjector), as its Hilt_ base names it; FragmentGraph extends it. */
public interface ProfileSetupNotificationsFragmentInjector {
}
