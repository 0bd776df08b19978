package di.scoped;

import javax.inject.Provider;

/**
 * Marker type that adds no members to Provider.
 */
public interface ScopedProvider extends Provider {
}
