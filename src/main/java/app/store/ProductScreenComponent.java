/*
 * An AdViewModel subtype with no members of its own.
 */
package app.store;

import com.jalvevia.practice.vehicle.dmv.AdViewModel;

public final class ProductScreenComponent extends AdViewModel {
}
