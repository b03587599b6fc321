package com.example.keyboard.helper

/** Function form of the showAppOpen setter, for callers that write setShowAppOpen(true). */
fun setShowAppOpen(value: Boolean) {
    showAppOpen = value
}
