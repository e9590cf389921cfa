/*
 * Stores an id and a name as nullable, mutable properties.
 */
package com.mellarex.BdRuta.ClssClase

class SaveRuta(id: Int, nombre: String) {
    var id : Int? = id
    var nombre : String? = nombre
}
