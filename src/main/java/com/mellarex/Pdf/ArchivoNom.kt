/*
 * Holds a mutable number and date pair, both nullable.
 */
package com.mellarex.Pdf

class ArchivoNom {
    var Numero: Int? = null
    var Fecha: String? = null
}
