package com.mellarex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.mellarex.URL.LigaContenido
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every test runs the app's own classes under Robolectric against the backend stand-in started
 * in-process on 127.0.0.1; LigaContenido.lugar points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = BackendServer()
        backend.start()
        LigaContenido.lugar = backend.baseUrl
    }

    @After
    fun stopBackend() {
        backend.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /** What the app's manifest provider does at start; needed where FirebaseMessaging is called. */
    fun startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.mellarex.firebaseinitprovider")
    }

    fun prefs(): SharedPreferences = app.getSharedPreferences(app.getString(R.string.prefs_file), Context.MODE_PRIVATE)

    /** The profile AuthActivity stores after a sign-in, for screens that start from a session. */
    fun session(correo: String, nomina: String, cargo: String, activo: String = "S", sindicato: String = "S") {
        prefs().edit().putString("correo", correo).putString("nomina", nomina).putString("cargo", cargo)
            .putString("activo", activo).putString("sindicato", sindicato).putString("nombre", "Nombre $nomina")
            .putString("depto", "Produccion").putString("fecalta", "2015-03-01T00:00:00")
            .putString("curp", backend.empleados.first { it["NOMINA"].asString == nomina }["CURP"].asString)
            .commit()
    }

    /** Work posted to the main looper (Volley answers, Tasks) runs only while the test idles it. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Picks an item of MainActivity's drawer menu and gives the page the nav graph shows then. */
    fun drawerTo(activity: MainActivity, item: Int): Fragment {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Texts on screen, Snackbars included. */
    fun screen(activity: Activity) = texts(activity.window.decorView)
}
