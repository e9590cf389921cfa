/*
 * Immutable holder of an integer id and four string fields.
 */
package com.mellarex.BdRuta.ClssClase

class SaveNoticia (
    val id: Int,
    val tituto: String,
    val descripcion: String,
    val quien:String,
    val imgnoticia: String
    )
