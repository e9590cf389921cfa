/*
 * Holds one path point: its id, owning ruta, lat/lon and referencia text.
 */
package com.mellarex.Rutas

data class Trayecto(  var id: Int, var ruta: Int,  var lat: Double,  var lon: Double,  var referencia: String)
