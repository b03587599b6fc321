/*
 * Two user roles, SRC and TARGET, each with an integer code.
 */
package com.example.tigrinyakeyboard.enums

enum class UserType(val type: Int) {
    SRC(0),
    TARGET(1)
}
