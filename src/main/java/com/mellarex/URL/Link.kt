/*
 * Holds an optional name, which is null unless one is given.
 */
package com.mellarex.URL

data class Link(
    val name: String? = null
) {
}
