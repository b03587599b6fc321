/*
 * Three theme categories, each paired with a fixed integer type code.
 */
package com.example.tigrinyakeyboard.enums

enum class ThemeType(val type: Int) {
    WALLPAPERS(0),
    GRADIENTS(1),
    NEON(2)
}
