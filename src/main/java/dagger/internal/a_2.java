/*
 * Wraps a provider in DoubleCheck so one instance is shared, and returns it through the untyped
 * get, cast to whatever type the caller asks for.
 */
package dagger.internal;

/** DoubleCheck under its R8 name: a(provider) is DoubleCheck.provider. */
public final class a_2 {
    public static c_2 a(Provider<?> provider) {
        final Provider<?> doubleCheck = DoubleCheck.provider(provider);
        return new c_2() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get() {
                return (T) doubleCheck.get();
            }
        };
    }
}
