/*
 * Supplies the voice translator with two lists: language entries parsed from the raw resource
 * R.raw.languages, and a fixed array of 64 flag drawable ids. Both are rebuilt on each call and
 * returned as new objects, so callers own what they get and nothing is shared between calls.
 */
package com.example.tigrinyakeyboard.ui.use_cases.voice_translator

import android.content.Context

import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.helpers.getJsonFromRawResource
import com.example.tigrinyakeyboard.models.Languages

class VoiceTranslatorRepository {
    /**
     * Returns a new list filled from the parsed JSON. When context is null, or the parse yields
     * null, the safe-call chain leaves json_content null and the result is an empty list rather
     * than null.
     */
    fun getLanguageListFromJson(context: Context?) : ArrayList<Languages>{
        val languageList = ArrayList<Languages>()
        val json_content : ArrayList<Languages>? =
            context?.getJsonFromRawResource(R.raw.languages)
        if (languageList.isNotEmpty()) languageList.clear()
        if (json_content != null) {
            languageList.addAll(json_content)
        }
        return languageList
    }

    /**
     * Order matters here because flags are addressed by index, so inserting or removing an entry
     * shifts every later position. Index 15 holds R.drawable.english and index 51 holds
     * R.drawable.spanish, which are the values the view model starts its source and target
     * positions at.
     */
    fun createFlagsList() : IntArray {
        return intArrayOf(
            R.drawable.africans,
            R.drawable.amharic,
            R.drawable.arabic,
            R.drawable.armenian,
            R.drawable.azerbaijan,
            R.drawable.basque,
            R.drawable.bengali,
            R.drawable.bulgerian,
            R.drawable.catalan,
            R.drawable.croation,
            R.drawable.czech,
            R.drawable.cantonese,
            R.drawable.china,
            R.drawable.danish,
            R.drawable.dutch,
            R.drawable.english, //england
            R.drawable.flilpino,
            R.drawable.french,
            R.drawable.finnish,
            R.drawable.galician,
            R.drawable.georgian,
            R.drawable.gujrati,
            R.drawable.german,
            R.drawable.greek,
            R.drawable.hebrew,
            R.drawable.hindi,
            R.drawable.hungarian,
            R.drawable.indonesia,
            R.drawable.icelandic,
            R.drawable.italy,
            R.drawable.javanese,
            R.drawable.japan,
            R.drawable.kannada,
            R.drawable.khmer,
            R.drawable.korean,
            R.drawable.lativian,
            R.drawable.lao,
            R.drawable.lithuanian,
            R.drawable.malay,
            R.drawable.malayalam,
            R.drawable.marathi,
            R.drawable.nepali,
            R.drawable.norwegian,
            R.drawable.persian,
            R.drawable.polish,
            R.drawable.portuguese,
            R.drawable.romanian,
            R.drawable.russian,
            R.drawable.sinhala,
            R.drawable.slovak,
            R.drawable.slovenian,
            R.drawable.spanish,
            R.drawable.sundanese,
            R.drawable.swahili,
            R.drawable.swedish,
            R.drawable.serbian,
            R.drawable.tamil,
            R.drawable.telugu,
            R.drawable.thai,
            R.drawable.turkish,
            R.drawable.ukrainian,
            R.drawable.urdu,
            R.drawable.vietnamese,
            R.drawable.zulu
        )
    }
}
