/*
 * Pairs two mutable Int values, a solid asset color and a tint, with data-class equality.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_themes

data class ThemeModel(var solidAssetColor: Int, var colorTint: Int)
