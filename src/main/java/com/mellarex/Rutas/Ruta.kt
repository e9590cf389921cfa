/*
 * A route: its id, name, ordered stops and Trayecto segments.
 */
package com.mellarex.Rutas

data class Ruta (
    var Id : Int,
    var Nombre : String,
    var Paradas : List<Lugar>,
    var Trayectos : List<Trayecto>
)
