package com.mellarex.Network

/**
 * Gson target of the reply to a POST; the property name must match the JSON key.
 */
class Respuesta {
    var messaje: String? = null
}
