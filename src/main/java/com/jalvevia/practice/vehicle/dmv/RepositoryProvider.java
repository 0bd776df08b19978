/*
 * Stateless shared initializer that AdViewModel's lazy field calls once to fetch the Repository
 * from the ServiceLocator's container.
 */
package com.jalvevia.practice.vehicle.dmv;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import locator.ServiceLocator;

import data.Repository;

final class RepositoryProvider extends Lambda implements Function0 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    RepositoryProvider() {
        super(0);
    }

    @Override
    public final Repository invoke() {
        return ServiceLocator.instance.getContainer().getRepository();
    }
}
