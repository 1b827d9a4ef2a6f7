package dagger.internal;

/** DoubleCheck under its R8 name: a(provider) is DoubleCheck.provider. */
public final class a_2 {
    public static <T> c_2<T> a(Provider<T> provider) {
        Provider<T> doubleCheck = DoubleCheck.provider(provider);
        return doubleCheck::get;
    }
}
