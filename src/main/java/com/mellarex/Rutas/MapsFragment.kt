/*
 * Shows a Google map with saved routes and the device's last known position. onViewCreated
 * requests the map asynchronously, and the ready callback wraps it in a Rutas object that draws
 * the starting view. If the local database file exists, a dialog lists route names read through
 * RutaCRUD, and the chosen name is passed to Rutas.cargaRutaSeleccionada. onStart checks the
 * location permissions and asks for them when missing; once they are granted and the map is ready,
 * the last known fix gets a red marker. onResume shows two of the host activity's buttons and
 * onDestroyView hides them.
 */
package com.mellarex.Rutas

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.mellarex.BdRuta.ClssCRUD.RutaCRUD
import com.mellarex.BdRuta.DataBase
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Mensajes.Success
import com.mellarex.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.io.File

class MapsFragment : Fragment() {

    /**
     * Set only in the map-ready callback, together with mapa, so any code that first checks mapa
     * for null can read it.
     */
    private lateinit var mMap: GoogleMap
    private var mapa : Rutas? = null
    /**
     * Route names in the order selectRuta returned them, so the dialog's tapped index maps
     * straight back to a name.
     */
    private lateinit var listar: Array<String>
    /**
     * Both buttons belong to the host activity's layout, not this fragment's view, so they are
     * looked up through activity.
     */
    private var bn: FloatingActionButton? =null
    private var descarga: FloatingActionButton? =null

    //variables para obtener la ubicación
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationrequest: LocationRequest? = null

    //Coordenadas obtenidas del GPS
    var latitudeGPS = 0.0
    var longitudeGPS = 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //obtener coordenadas para poner la ubicación actual
        fusedLocationClient = FusedLocationProviderClient(container!!.context)
        inicializarLocationRequest()
        return inflater.inflate(R.layout.fragment_maps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the child map fragment is not found, the callback never runs, mapa stays null, and
        // route loading and location stay off.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            mapFragment.getMapAsync(callback)
        }
        // The route dialog is offered only when the database file is already on disk; otherwise
        // nothing is queried.
        val archivo = File(requireContext().getDatabasePath(DataBase.DATABASE_NAME).path)
        if (archivo.exists())
            consultaRuta()

    }
    private val permisoFineLocation = Manifest.permission.ACCESS_FINE_LOCATION
    private val permisoCoarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION
    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's own request.
     */
    private val CODIGO_SOLICITUD_PERMISO = 100

    private fun consultaRuta(){
        val datos = RutaCRUD(requireContext())
        val listado = datos.selectRuta()
        // Sized to the query result; with 3 routes, tapping the second item passes listar[1].
        listar = Array(listado.size) { "" }
        for (i in listado.indices) {
            listar[i] = listado[i].nombre!!
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Selecciona las rutas a mostrar")

        // The -1 means no item starts selected; a tap acts at once and closes the dialog, with no
        // confirm step.
        builder.setSingleChoiceItems(listar, -1) { dialog, which ->

            mapa?.cargaRutaSeleccionada(requireContext(),listar[which])
            dialog.dismiss()
        }

        builder.setNegativeButton("Cancelar") { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // With permission but no ready map, nothing happens here; the callback and onResume cover
        // the later path.
        if (validarPermisosUbicacion()) {
            if (mapa != null)
                obtenerUbicacion()
        } else {
            pedirPermiso()
        }
    }

    private fun inicializarLocationRequest() {
        locationrequest = LocationRequest.create()

        locationrequest?.interval = 60000L // Actualizar cada minuto
        locationrequest?.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

        locationrequest?.smallestDisplacement = 10f // Cambio mínimo en metros para actualizar la ubicación
    }


    private fun obtenerUbicacion() {
        // The lookup needs the location permission, and its listener the ready map.
        if (mapa == null || !validarPermisosUbicacion()) return
        // lastLocation returns the cached fix, which can be null when the device has none yet.
        fusedLocationClient!!.lastLocation.addOnSuccessListener { location: Location? ->

            mMap.isMyLocationEnabled = true
            mMap.uiSettings.isMyLocationButtonEnabled = true

            // Sin ubicación conocida no hay marcador que poner
            if (location == null) return@addOnSuccessListener
            latitudeGPS = location.latitude
            longitudeGPS = location.longitude

            val ubicacionActual = LatLng(latitudeGPS, longitudeGPS)
            // Each successful lookup adds a new marker; none is removed here.
            mMap.addMarker(
                MarkerOptions().position(ubicacionActual).title("Mi ubicacion").icon(
                    BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_RED
                    )
                )
            )
        }
    }

    /**
     * Built when the fragment is constructed and handed to getMapAsync in onViewCreated.
     */
    private var callback = OnMapReadyCallback { googleMap ->
        mMap = googleMap
        // mapa is assigned only here, once the map is ready. Until then, route picks and the
        // location lookup are skipped.
        mapa = Rutas(mMap)
        // Draws the initial route view once per map-ready event.
        mapa!!.rutaInicio()
    }

    private fun stopLocationUpdates() {
        val locationCallback = object : LocationCallback() {}
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hiding the host buttons when the view goes away means they show only while the map is on
        // screen.
        bn = activity?.findViewById(R.id.updMap)
        descarga = activity?.findViewById(R.id.descarga)
        bn?.visibility = View.INVISIBLE
        descarga?.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Returns early inside obtenerUbicacion until the map is ready and permissions are held.
        obtenerUbicacion()
        bn = activity?.findViewById(R.id.updMap)
        descarga = activity?.findViewById(R.id.descarga)
        bn?.visibility = View.VISIBLE
        descarga?.visibility = View.VISIBLE
    }

    private fun validarPermisosUbicacion() : Boolean{
        val hayUbicacionPrecisa = ActivityCompat.checkSelfPermission(activity!!.applicationContext,
            permisoFineLocation) == PackageManager.PERMISSION_GRANTED
        val hayUbicacionOrdinaria = ActivityCompat.checkSelfPermission(activity!!.applicationContext,
            permisoCoarseLocation) == PackageManager.PERMISSION_GRANTED
        // Both must be granted; with only coarse location this returns false and onStart calls
        // pedirPermiso.
        return hayUbicacionPrecisa && hayUbicacionOrdinaria
    }

    private fun pedirPermiso() {
        // Only fine location is checked for a rationale; when one is due, a message is shown and
        // no request is made here.
        val necesitaJustificativo = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
            permisoFineLocation)
        if (necesitaJustificativo){
            Mensaje.mensajeSuccess(requireContext(), Success.RATIONALE)
        } else{
            solicitudPermiso()
            Mensaje.mensajeError(requireContext(), Errores.DATOS)
        }
    }

    private fun solicitudPermiso(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both permissions are asked for in one system prompt, tagged with
            // CODIGO_SOLICITUD_PERMISO.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                permisoFineLocation,
                permisoCoarseLocation), CODIGO_SOLICITUD_PERMISO)
        } else {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                permisoFineLocation,
                permisoCoarseLocation), CODIGO_SOLICITUD_PERMISO)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CODIGO_SOLICITUD_PERMISO){
            // Only the first result, for fine location, is checked; obtenerUbicacion then rechecks
            // both permissions before using them.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                obtenerUbicacion()
            } else {
                Mensaje.mensajeError(requireContext(), Errores.PERMISO_NEGADO)
            }
        }
    }
}
