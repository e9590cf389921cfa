package com.mellarex.BdRuta.ClssClase

/**
 * A stop of a route as stored in the Lugar table; nullable vars like SaveRuta.
 */
class SaveLugar(id: Int, ruta: Int, nombre: String, tiempo: String, lat: Double, lon: Double) {
    var id: Int? = id
    var ruta: Int? = ruta
    var nombre: String? = nombre
    var tiempo: String? = tiempo
    var lat: Double? = lat
    var lon: Double? = lon
}
