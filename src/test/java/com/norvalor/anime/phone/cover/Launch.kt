/*
 * Helpers shared by the tests: launching the home screen through the launcher intent, finding the
 * tab page's WebView, and registering packages with the shadow package manager so that checks for
 * installed apps see them.
 */
package com.norvalor.anime.phone.cover

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.norvalor.anime.phone.cover.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Starts the app as a phone does: the activity of the manifest's launcher intent. */
fun launchApp(): MainActivity = launchAppController().get()

/**
 * Returns the controller rather than the activity so a test can recreate it later; setup() takes
 * the activity through create, start and resume before the main looper is drained.
 */
fun launchAppController(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(launch.component!!.className) as Class<MainActivity>
    val controller = Robolectric.buildActivity(launcher, launch).setup()
    // Runs posted work, such as the first fragment commit, so callers find the tab page already in
    // place.
    ShadowLooper.idleMainLooper()
    return controller
}

/** The tab page's WebView inside flDash. */
fun FragmentActivity.tabWebView(): WebView =
    supportFragmentManager.findFragmentById(R.id.flDash)!!.requireView().findViewById(R.id.webview)

fun installPackage(name: String, enabled: Boolean = true) {
    val info = PackageInfo().apply {
        packageName = name
        // this.enabled names the ApplicationInfo field, because the parameter has the same name.
        applicationInfo = ApplicationInfo().apply { packageName = name; this.enabled = enabled }
    }
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
}
