/*
 * Two tests run MainActivity from a stored session. The first checks that the drawer header shows
 * the nomina and name from the prefs, that the fine-location permission is requested at start, and
 * that each drawer item leads to its page. The second checks that back ends the session.
 */
package com.mellarex

import android.Manifest
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.mellarex.Home.HomeFragment
import com.mellarex.Noticias.NoticiasFragment
import com.mellarex.Otros.Acerca_de_Fragment
import com.mellarex.Pdf.PdfFragment
import com.mellarex.Rutas.MapsFragment
import com.mellarex.Solicitud.ConsultaFragment
import com.mellarex.Solicitud.SolicitudFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DrawerTest : AppTest() {

    @Test
    fun drawerHomeShowsTheProfileAndNavigatesTheGraph() {
        session("jefe@mellarex.example", "2001", "Jefe")
        val activity = main()
        val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("2001", header.findViewById<TextView>(R.id.tvnomina).text.toString())
        assertEquals("Nombre 2001", header.findViewById<TextView>(R.id.nombretext).text.toString())
        // Only the most recent permission request is read, so the location permission must be part
        // of that last request.
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // mapOf keeps insertion order, so the items are picked in this order and the walk ends
        // back on HomeFragment.
        val pages = mapOf(R.id.nav_rutas to MapsFragment::class.java, R.id.nav_Solicitud to ConsultaFragment::class.java,
            R.id.nav_New_Solicitud to SolicitudFragment::class.java, R.id.nav_pdf to PdfFragment::class.java,
            R.id.nav_about to Acerca_de_Fragment::class.java, R.id.nav_Noticias to NoticiasFragment::class.java,
            R.id.nav_home to HomeFragment::class.java)
        for ((item, page) in pages) {
            assertTrue(page.isInstance(drawerTo(activity, item)))
        }
    }

    @Test
    fun backSignsOutAndAMissingSessionClosesTheDrawerHome() {
        session("jefe@mellarex.example", "2001", "Jefe")
        val activity = main()
        // Back finishes the screen and empties the prefs, so a new MainActivity then has no
        // session and finishes at once.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertTrue(prefs().all.isEmpty())
        assertTrue(main().isFinishing)
    }
}
