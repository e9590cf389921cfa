/*
 * Names the two location-permission outcomes that Mensaje turns into messages.
 */
package com.mellarex.Mensajes

enum class Success {
    RATIONALE,
    PERMISOS
}
