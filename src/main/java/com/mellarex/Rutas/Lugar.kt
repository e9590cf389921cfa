/*
 * One stop on a route: ids, a name, a time text and coordinates.
 */
package com.mellarex.Rutas

data class Lugar(
    var id: Int,
    var ruta: Int,
    var nombre: String,
    var tiempo: String,
    var lat: Double,
    var lon: Double
)
