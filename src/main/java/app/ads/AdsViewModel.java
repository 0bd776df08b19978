package app.ads;

import com.jalvevia.practice.vehicle.dmv.AdViewModel;

/**
 * The saved question's screen: it reads only the ads flag of AdViewModel. Its context comes from
 * AdsFactory.get().
 */
public final class AdsViewModel extends AdViewModel {
}
