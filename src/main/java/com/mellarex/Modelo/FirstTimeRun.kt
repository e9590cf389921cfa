/*
 * Compares the version number saved in the MYAPP preferences with the value hard-coded here, then
 * saves the current value so the next call sees it.
 */
package com.mellarex.Modelo

import android.content.Context

class FirstTimeRun {
    // -1: first run, 1: same version as last run, 2: different version
    fun getFirstTimeRun(context: Context): Int {
        val sp = context.getSharedPreferences("MYAPP", Context.MODE_PRIVATE)
        val currentversionnumber = 30
        val savedversionnumber = sp.getInt("FIRSTTIMERUN", -1)
        var result = -1
        if (savedversionnumber != -1) {
            if (savedversionnumber == currentversionnumber) result = 1 else result = 2
        }
        // This write happens on every call, so every later call returns 1 until
        // currentversionnumber changes.
        sp.edit().putInt("FIRSTTIMERUN", currentversionnumber).apply()
        return result
    }
}
