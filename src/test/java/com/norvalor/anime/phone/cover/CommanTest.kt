/*
 * Checks two helpers against Robolectric's application context. SharedPrefs keeps typed values and
 * string lists until clearPrefs wipes them, and Constatnt.isPackageInstalled accepts a package
 * only when it is present and enabled.
 */
package com.norvalor.anime.phone.cover

import com.norvalor.anime.phone.cover.comman.Constatnt
import com.norvalor.anime.phone.cover.comman.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommanTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun sharedPrefsKeepTypedValuesAndListsUntilCleared() {
        // One element holds a comma and one is empty, so the list reads back equal only if storage
        // keeps element boundaries and empty entries.
        val list = arrayListOf("one", "two, three", "")
        SharedPrefs.putListString(app, "list", list)
        SharedPrefs.save(app, "count", 7)
        SharedPrefs.save(app, "seen", 9L)
        SharedPrefs.save(app, "ratio", 0.5f)
        SharedPrefs.savePref(app, "on", true)
        assertEquals(list, SharedPrefs.getListString(app, "list"))
        assertEquals(7, SharedPrefs.getInt(app, "count"))
        assertEquals(9L, SharedPrefs.getLong(app, "seen"))
        assertEquals(0.5f, SharedPrefs.getFloat(app, "ratio"), 0f)
        assertTrue(SharedPrefs.getBoolean(app, "on"))

        // After the clear, missing keys read as defaults: an empty list, and empty text for
        // reviewed_dialog, the flag the rating tests set to "1".
        SharedPrefs.clearPrefs(app)
        assertFalse(SharedPrefs.contain(app, "count"))
        assertEquals(emptyList<String>(), SharedPrefs.getListString(app, "list"))
        assertEquals("", SharedPrefs.getString(app, SharedPrefs.reviewed_dialog))
    }

    @Test
    fun packageCountsAsInstalledOnlyWhenPresentAndEnabled() {
        installPackage("store.enabled")
        // The disabled package is registered the same way as the enabled one, so only the enabled
        // flag can account for its refusal.
        installPackage("store.disabled", enabled = false)
        assertTrue(Constatnt.isPackageInstalled("store.enabled", app.packageManager))
        assertFalse(Constatnt.isPackageInstalled("store.disabled", app.packageManager))
        assertFalse(Constatnt.isPackageInstalled("store.missing", app.packageManager))
    }
}
