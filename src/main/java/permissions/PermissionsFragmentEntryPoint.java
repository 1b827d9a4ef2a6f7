package permissions;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface PermissionsFragmentEntryPoint {
}
