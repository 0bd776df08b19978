/*
 * Base view model that fetches the shared Repository once, on first use, and exposes its premium
 * flow for ad visibility.
 */
package com.jalvevia.practice.vehicle.dmv;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.StateFlow;

import data.Repository;

public abstract class AdViewModel extends ViewModel {
    /**
     * RepositoryProvider runs only on the first getRepository call; later calls reuse that
     * Repository.
     */
    private final Lazy repository = LazyKt.lazy(RepositoryProvider.INSTANCE);
    /**
     * Set from outside by ViewModelContextInjector.
     */
    public Context context;

    protected AdViewModel() {
    }

    public final Repository getRepository() {
        return (Repository) this.repository.getValue();
    }

    /**
     * The repository's premium flag: true hides the ads.
     */
    public final StateFlow<Boolean> getAdVisibility() {
        return getRepository().getPremiumFlow();
    }
}
