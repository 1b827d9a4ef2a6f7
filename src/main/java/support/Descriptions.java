package support;

/** Shared statics: the main thread, looked up once (Hilt's ThreadUtil). */
public final class Descriptions {
    public static volatile Thread mainThread;
}
