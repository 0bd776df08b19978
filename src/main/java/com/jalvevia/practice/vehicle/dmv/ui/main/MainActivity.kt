/*
 * The main screen is a two-page pager, Home at 0 and Settings at 1, that only the bottom
 * navigation turns. setupViews runs from BaseActivity.onCreate after the binding is set.
 */
package com.jalvevia.practice.vehicle.dmv.ui.main

import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.HomeFragment
import app.logger.LoggerViewModel
import app.ui.binding.MainPagerBinding
import com.jalvevia.practice.vehicle.dmv.BaseActivity
import com.jalvevia.practice.vehicle.dmv.R
import extensions.applyInsets
import ui.settings.SettingsFragment

/** The two tabs, Home and Settings, in a pager that the bottom navigation turns. */
class MainActivity : BaseActivity<MainPagerBinding, LoggerViewModel>() {
    override fun inflateBinding(inflater: LayoutInflater): MainPagerBinding = MainPagerBinding.inflate(inflater)

    override fun getViewModelClass() = LoggerViewModel::class.java

    override fun setupViews() {
        enableEdgeToEdge()
        // BaseActivity sets binding before it calls setupViews, so this early return only
        // satisfies the nullable type.
        val views = binding ?: return
        views.root.applyInsets()
        // Swiping is off, so the shown page always matches the selected navigation item.
        views.viewPager.isUserInputEnabled = false
        views.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) HomeFragment() else SettingsFragment()
        }
        views.bottomNavigation.setOnItemSelectedListener { item ->
            views.viewPager.setCurrentItem(if (item.itemId == R.id.navigation_settings) 1 else 0, false)
            // Returning true marks the tapped item as selected.
            true
        }
    }
}
