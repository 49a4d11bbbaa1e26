/*
 * Holds a shared key constant and a check reporting whether a package is installed and enabled,
 * false when it isn't found.
 */
package com.norvalor.anime.phone.cover.comman

import android.content.pm.PackageManager

object Constatnt {

    const val url = "url"


    fun isPackageInstalled(packageName: String?, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getApplicationInfo(packageName!!, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
