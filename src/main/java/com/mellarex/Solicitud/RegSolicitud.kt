/*
 * Wraps one Solicitud under that key, null when absent.
 */
package com.mellarex.Solicitud

class RegSolicitud {
    var Solicitud : Solicitud? = null
}
