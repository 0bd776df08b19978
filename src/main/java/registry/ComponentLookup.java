package registry;

import java.util.Set;

/** Resolves the dependencies a component's factory asks for; handed in by whoever resolves components. */
public interface ComponentLookup {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
