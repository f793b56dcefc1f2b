/*
 * Holds one already rendered title string as an immutable value.
 */
package com.cytaza.rtknet2.domain.models

data class Title(val renderedTitle: String)
