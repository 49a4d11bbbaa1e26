/*
 * Shows a two-tab shop screen whose tabs swap a new WebDataFragment into flDash, while four image
 * buttons open pages full-screen in WebDataActivity. Both paths pass the page address under the
 * "url" key. The back key first returns tab 1 to tab 0. Otherwise it chooses between RatingDialog
 * and an exit confirmation, based on whether the Play Store package is installed, the saved
 * reviewed_dialog flag and iscancel_once. RatingDialog's callback sets iscancel_once, both for
 * dialogs built here and for ones the fragment factory rebuilds. Confirming exit starts
 * ExitActivity and finishes this activity.
 */
package com.norvalor.anime.phone.cover.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.tabs.TabLayout
import com.norvalor.anime.phone.cover.R
import com.norvalor.anime.phone.cover.comman.Constatnt
import com.norvalor.anime.phone.cover.comman.SharedPrefs
import com.norvalor.anime.phone.cover.databinding.ActivityMainBinding
import com.norvalor.anime.phone.cover.dialog.RatingDialog

class MainActivity  : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * Becomes true when a RatingDialog invokes its callback; after that, back presses skip the
     * rating dialog and show the exit alert.
     */
    private var iscancel_once = false
    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime. It starts at 0, so the
     * first click passes unless the device booted less than a second ago.
     */
    private var mLastClickTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // RatingDialog has no empty constructor, so a dialog showing when the screen is recreated
        // is rebuilt here, for this instance.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == RatingDialog::class.java.name) RatingDialog(this@MainActivity) { ratingDialog -> iscancel_once = true }
                else super.instantiate(classLoader, className)
        }
        // The factory is assigned before this call because super.onCreate restores saved
        // fragments, including a showing RatingDialog, through it.
        super.onCreate(savedInstanceState)
        binding= ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tab 0's page is loaded here because the listener added below does not report the tab
        // that is already selected.
        loadTabPage("https://shop.example/collections/anime-phone-cases-covers-99")
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
          override  fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.getPosition()
                // Positions other than 0 and 1 load nothing.
                when(position){
                    0->{
                        loadTabPage("https://shop.example/collections/anime-phone-cases-covers-99")
                    }
                    1->{
                        loadTabPage("https://shop.example/collections/anime")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        initListeners()
    }

    /**
     * Each call builds a new fragment carrying the address as its "url" argument and replaces
     * whatever occupies flDash. It also pushes one back stack entry, so every tab switch adds an
     * entry.
     */
    private fun loadTabPage(url: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        val webDataFragment = WebDataFragment()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        webDataFragment.arguments = bundle
        transaction.replace(R.id.flDash, webDataFragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun initListeners() {
        binding.ivAnim.setOnClickListener(this)
        binding.ivNewArrive.setOnClickListener(this)
        binding.ivOverTshirt.setOnClickListener(this)
        binding.ivIplTshirt.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return
        mLastClickTime = SystemClock.elapsedRealtime()
        // Ids not listed here do nothing, but they still reset the click timer.
        when(v.id){
            R.id.ivAnim ->gotoNext("https://shop.example/collections/anime")
            R.id.ivNewArrive ->gotoNext("https://shop.example/pages/premium-collection")
            R.id.ivOverTshirt ->gotoNext("https://shop.example/collections/gym-oversized-t-shirts")
            R.id.ivIplTshirt ->gotoNext("https://shop.example/collections/ipl-t-shirts")
        }
    }

    private fun gotoNext(url:String) {
        startActivity(Intent(this, WebDataActivity::class.java).putExtra("url", url))
    }

    /**
     * Does not call super, so the fragment back stack is not popped here; the activity only closes
     * through the exit alert's Exit button.
     */
    override fun onBackPressed() {
        if (binding.tablayout.getSelectedTabPosition() == 1) {
            binding.tablayout.getTabAt(0)!!.select()
        } else {
            if (Constatnt.isPackageInstalled(
                    "com.android.vending",
                    packageManager
                )
            ) {
                // A stored "1" marks the review as done, and then the exit alert is shown
                // directly. The rating dialog appears only while the Play Store is present, the
                // flag is not "1" and iscancel_once is false.
                if (SharedPrefs.getString(this, SharedPrefs.reviewed_dialog) != "1") {
                    if (iscancel_once) {
                        display_normal_alert()
                    } else {
                        val dialog = RatingDialog(
                            this
                        ) { ratingDialog -> iscancel_once = true }
                        // Shown through the fragment manager, so the factory in onCreate can
                        // rebuild it when the activity is recreated.
                        dialog.show(supportFragmentManager, dialog.tag)
                    }
                } else {
                    display_normal_alert()
                }
            } else {
                display_normal_alert()
            }
        }
    }

    private fun display_normal_alert() {
        var normalbuilder = AlertDialog.Builder(this)
        // Not cancelable, so touching outside the dialog or pressing back does not close it; only
        // No or Exit does.
        normalbuilder.setCancelable(false)
        normalbuilder.setMessage(getString(R.string.are_you_exit))
        normalbuilder.setNegativeButton(getString(R.string.no)) { dialog_, which -> dialog_.dismiss() }
        normalbuilder.setPositiveButton(getString(R.string.exit)) { dialog_, which ->
            startActivity(
                Intent(
                    this@MainActivity,
                    ExitActivity::class.java
                )
            )
            finish()
        }
        val alert: AlertDialog = normalbuilder.create()
        alert.show()
    }
}
