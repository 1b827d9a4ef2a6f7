package components;

/** Hilt's ActivityComponent services (the view-model keys). */
public interface ActivityServices {
}
