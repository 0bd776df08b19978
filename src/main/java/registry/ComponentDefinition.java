/*
 * Built through a Builder: the type and set flag are fixed when the builder is made, and
 * dependencies are added in order. A factory is then set, and build takes a snapshot of it all.
 * create passes the lookup to the factory on every call, so whether to reuse the result is up to
 * the caller.
 */
package registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describes a component for whoever resolves components: the type it provides, whether it joins
 * the set of that type, what it depends on, and the factory that makes it from those dependencies.
 */
public final class ComponentDefinition {
    private final Class<?> type;
    private final boolean intoSet;
    private final List<DependencySpec> dependencies;
    private final Factory factory;

    private ComponentDefinition(Builder builder) {
        this.type = builder.type;
        this.intoSet = builder.intoSet;
        // The dependencies are copied into an unmodifiable list, so adding to the builder after
        // build leaves a built definition unchanged.
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(builder.dependencies));
        this.factory = builder.factory;
    }

    public static Builder builder(Class<?> type) {
        return new Builder(type, false);
    }

    public static Builder intoSetBuilder(Class<?> type) {
        return new Builder(type, true);
    }

    /** A set member whose value is fixed. */
    public static ComponentDefinition intoSet(Object value, Class<?> type) {
        // This factory ignores the lookup and returns the same object on every create.
        return intoSetBuilder(type).factory(lookup -> value).build();
    }

    public Class<?> getType() {
        return type;
    }

    public boolean isIntoSet() {
        return intoSet;
    }

    public List<DependencySpec> getDependencies() {
        return dependencies;
    }

    public Object create(ComponentLookup lookup) {
        return factory.create(lookup);
    }

    public interface Factory {
        Object create(ComponentLookup lookup);
    }

    public static final class Builder {
        private final Class<?> type;
        private final boolean intoSet;
        private final List<DependencySpec> dependencies = new ArrayList<>();
        private Factory factory;

        private Builder(Class<?> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        /**
         * getDependencies returns dependencies in the order of the add calls.
         */
        public Builder add(DependencySpec dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder factory(Factory factory) {
            this.factory = factory;
            return this;
        }

        public ComponentDefinition build() {
            return new ComponentDefinition(this);
        }
    }
}
