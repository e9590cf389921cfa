/*
 * Draws on the GoogleMap given at construction. rutaInicio places the base marker and sets the
 * camera. cargaRutaSeleccionada reads a named route's path points and places through the CRUD
 * helpers and adds them as one polyline plus blue markers. Both methods only add to the map;
 * neither removes earlier overlays, so calling either again stacks new ones on top.
 */
package com.mellarex.Rutas

import android.content.Context
import com.mellarex.BdRuta.ClssCRUD.LugarCRUD
import com.mellarex.BdRuta.ClssCRUD.RutaCRUD
import com.mellarex.BdRuta.ClssCRUD.TrayectoCRUD
import com.mellarex.BdRuta.ClssClase.SaveLugar
import com.mellarex.BdRuta.ClssClase.SaveRuta
import com.mellarex.BdRuta.ClssClase.SaveTrayecto
import com.mellarex.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class Rutas(mapa: GoogleMap) {

    /**
     * Nullable, so every map call goes through ?. and is skipped when it is null, though the
     * constructor always sets it from a non-null GoogleMap.
     */
    private  var mMap: GoogleMap? = mapa

    /**
     * Turns on the zoom buttons, adds one marker with the launcher icon and moves the camera
     * without animation.
     */
    fun rutaInicio(){
        mMap?.uiSettings?.isZoomControlsEnabled = true
        //Marcador de la pagina principal
        val dstBase = LatLng(26.9317759,-101.4730998)
        mMap?.addMarker(
            MarkerOptions()
                .position(dstBase)
                .title("Planta principal")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher))
        )
        // The camera is centred on a point a little away from the marker, not on the marker
        // itself, at zoom level 13.
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(26.924829, -101.458151), 13F))
    }

    fun cargaRutaSeleccionada(context: Context, nombre : String) {

        val rutaCrud = RutaCRUD(context)
        val lugarCrud = LugarCRUD(context)
        val trayectoCrud = TrayectoCRUD(context)
        // The route is found by its nombre; its id then keys both the path and place lookups
        // below.
        val ruta: SaveRuta  = rutaCrud.selectRutaNombre (nombre)

        // ruta.id must be non-null, because !! throws a NullPointerException otherwise.
        val trayectos : ArrayList<SaveTrayecto> = trayectoCrud.selectTrayectoId(ruta.id !!)

        val options = PolylineOptions()

        // Points are added in list order, so the order of trayectos sets the order of the line's
        // vertices; an empty list adds a polyline with no points.
        for (i in trayectos.indices) {
            val lt = trayectos[i].lat
            val ln = trayectos[i].lon
            //Añadimos los puntos de la ruta
            options.add(LatLng(lt, ln))
        }
        //Le damos el grosor a la linea trazada
        options.width(12f)
                //Añadimos la linea al mapa
        mMap?.addPolyline(options)

        //LUGAR
        val puntos : ArrayList<SaveLugar> = lugarCrud.selectLugarId(ruta.id !!)
        // Each place needs non-null lat, lon, nombre and tiempo, because of the !! calls; tiempo
        // becomes the snippet shown under the title. zIndex 41 draws these markers above map
        // markers with a lower zIndex.
        for (i in puntos.indices) {
            mMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(puntos[i].lat !!, puntos[i].lon !!))
                    .title(puntos[i].nombre !!)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                    .snippet(puntos[i].tiempo !!)
                    .zIndex(41F)
            )
        }

    }

}
