/*
 * Holds the list of routes, each carrying its stops and segments.
 */
package com.mellarex.Rutas

class ApiRuta (
    val Rutas: ArrayList<Ruta>
)
