/*
 * Wraps a list of Aprobador records, which stays null until it is assigned.
 */
package com.mellarex.Modelo

class ApiAprobador {
    var Aprobadores: ArrayList<Aprobador>? = null
}
