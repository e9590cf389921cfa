/*
 * Tests the route data: the first InicioActivity resume downloads routes into the local SQLite
 * tables, the download button rebuilds them, and the map draws a stored route. For drawing,
 * recorder builds dynamic proxies of Play-services interfaces. Each proxy logs every call with its
 * first argument into one shared list, which the test filters for markers and polylines.
 */
package com.mellarex

import android.Manifest
import android.database.DatabaseUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.internal.maps.zze
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.mellarex.BdRuta.ClssCRUD.RutaCRUD
import com.mellarex.BdRuta.ClssClase.SaveRuta
import com.mellarex.BdRuta.MyDBHelper
import com.mellarex.Rutas.Rutas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

class RoutesTest : AppTest() {

    private fun count(table: String): Long {
        val db = MyDBHelper(app).readableDatabase
        // The database is closed right after counting.
        return DatabaseUtils.queryNumEntries(db, table).also { db.close() }
    }

    private fun assertTheSeededRoutesAreStored() {
        assertEquals(listOf("Ruta Norte", "Ruta Sur"), RutaCRUD(app).selectRuta().map { it.nombre })
        // Together the two routes hold nine Trayecto rows and six Lugar rows.
        assertEquals(9, count("Trayecto"))
        assertEquals(6, count("Lugar"))
    }

    /** A new install: the first resume downloads the routes. */
    private fun downloaded(): InicioActivity {
        session("usuario@mellarex.example", "1001", "Usuario")
        val activity = Robolectric.buildActivity(InicioActivity::class.java).setup().get()
        // The download counts as finished once the progress dialog closes.
        idleUntil { !activity.progressDialog.isShowing }
        return activity
    }

    /** A Play-services interface that records its calls, answering recorders for interfaces. */
    private fun <T> recorder(type: Class<T>, calls: MutableList<Pair<String, Any?>>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls.add(method.name to args?.firstOrNull())
            when {
                // Interface results become recorders on the same list, so chained calls keep being
                // logged. A primitive boolean gets false, since a proxy cannot return null for it,
                // and other types get null.
                method.returnType.isInterface -> recorder(method.returnType, calls)
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        })

    @Test
    fun firstRunDownloadsTheRoutesIntoTheLocalTables() {
        downloaded()
        assertTheSeededRoutesAreStored()
    }

    @Test
    fun downloadButtonRebuildsTheTablesInsteadOfAddingToThem() {
        val activity = downloaded()
        val helper = MyDBHelper(app)
        // An extra route is stored before the download. Afterwards only the seeded routes may
        // remain, which shows the tables were replaced rather than appended to.
        helper.newRuta(SaveRuta(99, "Ruta Vieja"), helper.writableDatabase)
        helper.close()
        activity.findViewById<View>(R.id.descarga).performClick()
        idleUntil { !activity.progressDialog.isShowing }

        assertTheSeededRoutesAreStored()
    }

    @Test
    fun mapListsTheStoredRoutesAndDrawsThePickedOne() {
        val activity = downloaded()
        activity.findViewById<View>(R.id.bnMap).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val picker = (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter
        assertEquals(listOf("Ruta Norte", "Ruta Sur"), (0 until picker.count).map { picker.getItem(it) })
        // Besides listing the stored route names, the map click must show this toast and request
        // fine location permission.
        assertEquals("ERROR DATOS Llene los campos", ShadowToast.getTextOfLatestToast())
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        val calls = mutableListOf<Pair<String, Any?>>()
        // The recorders go into both factories and the GoogleMap, so drawing calls land in calls.
        BitmapDescriptorFactory.zza(recorder(zze::class.java, calls))
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate::class.java, calls))
        val rutas = Rutas(GoogleMap(recorder(IGoogleMapDelegate::class.java, calls)))
        rutas.rutaInicio()
        rutas.cargaRutaSeleccionada(app, "Ruta Norte")

        val markers = calls.filter { it.first == "addMarker" }.map { (it.second as MarkerOptions).title }
        // rutaInicio adds the first marker, and Ruta Norte adds three more, starting with Plaza
        // Principal. That makes four addMarker calls, plus one polyline with five points.
        assertEquals("Planta principal", markers.first())
        assertEquals(3, markers.size - 1)
        assertEquals("Plaza Principal", markers[1])
        val line = calls.single { it.first == "addPolyline" }.second as PolylineOptions
        assertEquals(5, line.points.size)
    }
}
