package com.example.keyboard.ime.text.key

enum class KeyType {
    CHARACTER,
    ENTER_EDITING,
    FUNCTION,
    MODIFIER,
    NAVIGATION,
    NUMERIC,
    SYSTEM_GUI,
    UNSPECIFIED
}

enum class KeyVariation {
    ALL,
    EMAIL_ADDRESS,
    NORMAL,
    PASSWORD,
    URI
}

enum class UtilityKeyAction {
    DISABLED,
    DYNAMIC_SWITCH_LANGUAGE_EMOJIS,
    SWITCH_LANGUAGE,
    SWITCH_KEYBOARD_APP,
    SWITCH_TO_EMOJIS
}
