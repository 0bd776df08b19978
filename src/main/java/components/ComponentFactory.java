/*
 * Builds component definitions that add a VersionInfo to a set of such entries.
 * createVersionComponent fixes the version up front. createComponent declares a required Context
 * dependency and computes the version later, when the container runs the factory, by passing that
 * Context to the given ValueExtractor.
 */
package components;

import android.content.Context;

import registry.ComponentDefinition;
import registry.ComponentLookup;
import registry.DependencySpec;

public abstract class ComponentFactory {
    /**
     * Derives a version string from whatever object the container supplies, which here is the
     * resolved Context.
     */
    public interface ValueExtractor {
        String extractValue(Object context);
    }

    public static ComponentDefinition createVersionComponent(String libraryName, String version) {
        return ComponentDefinition.intoSet(
                VersionInfo.create(libraryName, version),
                VersionInfo.class);
    }

    public static ComponentDefinition createComponent(String libraryName, ValueExtractor valueExtractor) {
        return ComponentDefinition.intoSetBuilder(VersionInfo.class)
                .add(DependencySpec.required(Context.class))
                .factory(componentContainer -> ComponentFactory.createVersionInfo(libraryName, valueExtractor, componentContainer))
                .build();
    }

    private static VersionInfo createVersionInfo(
            String libraryName, ValueExtractor valueExtractor, ComponentLookup componentContainer) {
        // The Context is declared as a required dependency in createComponent, so it is expected
        // to be present when this factory runs.
        Context context = componentContainer.get(Context.class);
        return VersionInfo.create(libraryName, valueExtractor.extractValue(context));
    }
}
