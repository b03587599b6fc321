/*
 * Holds one translated exchange: source and target text, their flag images, and a type that
 * decides flag order.
 */
package com.example.tigrinyakeyboard.ui.use_cases.voice_translator

import com.example.tigrinyakeyboard.enums.UserType

data class ChatTranslatorModel(
    var srcFlag: Int = -1,
    var srcTranslation: String = "",
    var targetFlag: Int = -1,
    var targetTranslation: String = "",
    var type: Int = UserType.SRC.type,

    )
