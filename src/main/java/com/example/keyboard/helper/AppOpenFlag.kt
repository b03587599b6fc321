package com.example.keyboard.helper

/** Gate for the app-open ad: set when the app returns from a screen that must not show one. */
var showAppOpen: Boolean = false
