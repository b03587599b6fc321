package com.example.keyboard.ime.text.keyboard

/** Each mode has its own layout asset (see LayoutManager). */
enum class KeyboardMode {
    CHARACTERS,
    NUMERIC,
    NUMERIC_ADVANCED,
    PHONE,
    PHONE2,
    SYMBOLS,
    SYMBOLS2
}
