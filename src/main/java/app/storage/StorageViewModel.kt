/*
 * Holds the fixed list of licence choices a screen shows: each model has an id, name and
 * description strings, and an icon.
 */
package app.storage

import app.model.LicenseModel
import com.jalvevia.practice.vehicle.dmv.AdViewModel
import com.jalvevia.practice.vehicle.dmv.R

/** The licence types: 1 car, 2 motorcycle, 3 commercial (PrefManager keeps the chosen id). */
class StorageViewModel : AdViewModel() {
    /**
     * LicenseTypeAdapter compares these ids with PrefManager.licenseType(). Its default of 1
     * leaves the car row checked on a fresh install.
     */
    val licenseTypes = listOf(
        LicenseModel(1, R.string.license_type_one, R.string.license_description_one, R.drawable.ic_license_car),
        LicenseModel(2, R.string.license_type_two, R.string.license_description_two, R.drawable.ic_license_motorcycle),
        LicenseModel(3, R.string.license_type_other, R.string.license_description_other, R.drawable.ic_license_commercial),
    )
}
