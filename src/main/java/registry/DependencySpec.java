/*
 * Pairs a type with a flag: required asks for one instance, and setOf asks for every instance of
 * that type. It keeps identity equality, so two specs for the same type are distinct objects.
 */
package registry;

/** A dependency of a component: one instance of a type, or the set of all its instances. */
public final class DependencySpec {
    private final Class<?> type;
    private final boolean set;

    private DependencySpec(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    public static DependencySpec required(Class<?> type) {
        return new DependencySpec(type, false);
    }

    public static DependencySpec setOf(Class<?> type) {
        return new DependencySpec(type, true);
    }

    public Class<?> getType() {
        return type;
    }

    public boolean isSet() {
        return set;
    }
}
