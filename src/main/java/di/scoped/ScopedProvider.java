package di.scoped;

import w8.a_2;

/**
 * Marker type that adds no members to a_2.
 */
public interface ScopedProvider extends a_2 {
}
