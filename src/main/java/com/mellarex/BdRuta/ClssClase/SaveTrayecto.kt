/*
 * Mutable, non-null record of an id, a ruta number, a lat/lon pair and reference text.
 */
package com.mellarex.BdRuta.ClssClase

class SaveTrayecto(id: Int, ruta: Int, lat : Double, lon : Double , referencia: String){
    var id: Int = id
    var ruta : Int = ruta
    var lat : Double = lat
    var lon : Double = lon
    var referencia : String = referencia
}
