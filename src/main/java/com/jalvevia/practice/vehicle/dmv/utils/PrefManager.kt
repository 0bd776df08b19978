/*
 * Stores the user's state, licence type and free-test flag as ints in one private preferences
 * file. init must run first, and the application does this in onCreate. A getter called before
 * that throws, because preferences is lateinit. Each getter falls back to 1 when nothing is
 * stored.
 */
package com.jalvevia.practice.vehicle.dmv.utils

import android.content.Context
import android.content.SharedPreferences

/** The user's choices: the state, the licence type, and whether the free test is still unused. */
object PrefManager {
    private const val PREFS_NAME = "dmv_preferences"
    private const val KEY_STATE = "selected_state"
    private const val KEY_LICENSE_TYPE = "license_type"
    private const val KEY_FREE_TEST = "free_test_flag"

    /** The first state of the data file, until the user picks one. */
    private const val DEFAULT_STATE = 1

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun selectedState(): Int = preferences.getInt(KEY_STATE, DEFAULT_STATE)

    /**
     * apply writes to disk in the background but updates the in-memory value at once. An immediate
     * selectedState() therefore already returns the new id.
     */
    fun setSelectedState(stateId: Int) = preferences.edit().putInt(KEY_STATE, stateId).apply()

    /** 1 car (until the user picks), 2 motorcycle, 3 commercial. */
    fun licenseType(): Int = preferences.getInt(KEY_LICENSE_TYPE, 1)

    fun setLicenseType(type: Int) = preferences.edit().putInt(KEY_LICENSE_TYPE, type).apply()

    /** 1 until the first test is opened: that one is free; then 0. */
    fun getFreeTestFlag(): Int = preferences.getInt(KEY_FREE_TEST, 1)

    fun setFreeTestFlag(flag: Int) = preferences.edit().putInt(KEY_FREE_TEST, flag).apply()
}
