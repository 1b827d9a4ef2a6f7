package application;

/** The Application's injector (EventCoreApplication_GeneratedInjector). */
public interface ApplicationEntryPoint {
}
