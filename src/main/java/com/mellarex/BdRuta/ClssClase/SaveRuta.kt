package com.mellarex.BdRuta.ClssClase

/**
 * Both properties start non-null but are nullable vars, so callers must null-check them.
 */
class SaveRuta(id: Int, nombre: String) {
    var Id : Int? = id
    var Nombre : String? = nombre
}
