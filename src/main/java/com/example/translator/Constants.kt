/*
 * Maps language display names to flag drawables and to locale tags, and looks either one up by
 * exact name or by position. Both maps are built with mapOf, which keeps insertion order, and they
 * list the same 68 names in the same order, so a position means the same language in each. The
 * position lookups walk that order and fall back to English (UK) when nothing matches, while the
 * name lookups return null for unknown names.
 */
package com.example.translator

object Constants {
    var rightSpinnerPosition = "rightSpinnerPosition"
    var leftSpinnerPosition = "leftSpinnerPosition"
    /**
     * Several names share one drawable (Gujarati with Hindi; Pashto and Sindhi with Urdu), so a
     * drawable id can't be mapped back to a single name.
     */
    val map_of_flags: Map<String, Int> =
        mapOf(
            "Afrikaans" to R.drawable.afrikaans,
            "Amharic" to R.drawable.amharic,
            "Arabic" to R.drawable.saudia,
            "Armenian" to R.drawable.armenian,
            "Azerbaycan" to R.drawable.azerbaycan,
            "Basque" to R.drawable.basque,
            "Bengali" to R.drawable.bengali,
            "Bulgarian" to R.drawable.bulgarian,
            "Catalan" to R.drawable.catalan,
            "Croatian" to R.drawable.croatian,
            "Czech" to R.drawable.czech,
            "Cantonese" to R.drawable.cantonese,//need to change
            "Chinese" to R.drawable.china, //need to change,
            "Danish" to R.drawable.danish,
            "Dutch" to R.drawable.dutch,
            "English (UK)" to R.drawable.english,
            "English (USA)" to R.drawable.usa,
            "Filipino" to R.drawable.filipino,
            "French" to R.drawable.french,
            "Finnish" to R.drawable.finnish,
            "Galician" to R.drawable.galician,
            "Georgian" to R.drawable.georgian,
            "Gujarati" to R.drawable.hindi,
            "German" to R.drawable.german,
            "Greek" to R.drawable.greek,
            "Hebrew" to R.drawable.hebrew,
            "Hindi" to R.drawable.hindi,
            "Hungarian" to R.drawable.hungarian,
            "Indonesia" to R.drawable.indonesia,
            "Icelandic" to R.drawable.icelandic,
            "Italian" to R.drawable.italy,
            "Javanese" to R.drawable.javanese,
            "Japanese" to R.drawable.japan,
            "Kannada" to R.drawable.kannada,
            "Khmer" to R.drawable.khmer,
            "Korean" to R.drawable.korean,
            "Latvian" to R.drawable.latvian,
            "Lao" to R.drawable.lao,
            "Lithuanian" to R.drawable.lithuanian,
            "Malay" to R.drawable.malay,
            "Malayalam" to R.drawable.malayalam,
            "Marathi" to R.drawable.marathi,
            "Nepali" to R.drawable.nepali,
            "Norwegian" to R.drawable.norwegian,
            "Pashto" to R.drawable.urdu, //need to change
            "Persian" to R.drawable.persian,
            "Polish" to R.drawable.polish,
            "Portuguese" to R.drawable.portuguese,
            "Punjabi" to R.drawable.punjabi,
            "Romanian" to R.drawable.romanian,
            "Russian" to R.drawable.russian,
            "Sindhi" to R.drawable.urdu, //need to change
            "Sinhala" to R.drawable.sinhala,
            "Slovak" to R.drawable.slovakia,
            "Slovenian" to R.drawable.slovenian,
            "Spanish" to R.drawable.spanish,
            "Sundanese" to R.drawable.sundanese, //need to change
            "Swahili" to R.drawable.swahili,
            "Swedish" to R.drawable.swedish,
            "Serbian" to R.drawable.serbian,
            "Tamil" to R.drawable.tamil,
            "Telugu" to R.drawable.telugu,
            "Thai" to R.drawable.thai,
            "Turkish" to R.drawable.turkish,
            "Ukrainian" to R.drawable.ukrainian,
            "Urdu" to R.drawable.urdu,
            "Vietnamese" to R.drawable.vietnamese,
            "Zulu" to R.drawable.zulu,
        )

    /**
     * Being a var, this map can be swapped at runtime, which changes the code each position
     * returns. Positions stay in step with map_of_flags only while a replacement keeps the same
     * names in the same order. Cantonese and Chinese both give "zh", so a code can't be mapped
     * back to a single name.
     */
    var map_of_languages: Map<String, String> =
        mapOf(
            "Afrikaans" to "af-ZA",
            "Amharic" to "am-ET",
            "Arabic" to "ar-SA",
            "Armenian" to "hy-AM",
            "Azerbaycan" to "az-AZ",
            "Basque" to "eu-ES",
            "Bengali" to "bn-BD",
            "Bulgarian" to "bg-BG",
            "Catalan" to "ca-ES",
            "Croatian" to "hr-HR",
            "Czech" to "cs-CZ",
            "Cantonese" to "zh",//need to change
            "Chinese" to "zh",//need to change
            "Danish" to "da-DK",
            "Dutch" to "nl-NL",
            "English (UK)" to "en-GB",
            "English (USA)" to "en-US",
            "Filipino" to "fil-PH",
            "French" to "fr-FR",
            "Finnish" to "fi-FI",
            "Galician" to "gl-ES",
            "Georgian" to "ka-GE",
            "Gujarati" to "gu-IN",
            "German" to "de-DE",
            "Greek" to "el-GR",
            "Hebrew" to "he-IL",
            "Hindi" to "hi-IN",
            "Hungarian" to "hu-HU",
            "Indonesia" to "id-ID",
            "Icelandic" to "is-IS",
            "Italian" to "it-IT",
            "Javanese" to "jv-ID",
            "Japanese" to "ja-JP",
            "Kannada" to "kn-IN",
            "Khmer" to "km-KH",
            "Korean" to "ko-KR",
            "Latvian" to "lv-LV",
            "Lao" to "lo-LA",
            "Lithuanian" to "lt-LT",
            "Malay" to "ms-MY",
            "Malayalam" to "ml-IN",
            "Marathi" to "mr-IN",
            "Nepali" to "ne-NP",
            "Norwegian" to "no-NO",
            "Pashto" to "ps-PK",
            "Persian" to "fa-IR",
            "Polish" to "pl-PL",
            "Portuguese" to "pt-PT",
            "Punjabi" to "pa-IN",
            "Romanian" to "ro-RO",
            "Russian" to "ru-RU",
            "Sindhi" to "sd-PK",
            "Sinhala" to "si-LK",
            "Slovak" to "sk-SK",
            "Slovenian" to "sl-SI",
            "Spanish" to "es-ES",
            "Sundanese" to "su-ID", // need to change
            "Swahili" to "sw-TZ",
            "Swedish" to "sv-SE",
            "Serbian" to "sr-RS",
            "Tamil" to "ta-IN",
            "Telugu" to "te-IN",
            "Thai" to "th-TH",
            "Turkish" to "tr-TR",
            "Ukrainian" to "uk-UA",
            "Urdu" to "ur-PK",
            "Vietnamese" to "vi-VN",
            "Zulu" to "zu-ZA"
        )

    /**
     * Matching is exact and case-sensitive against the keys: "Hindi" gives "hi-IN", while "hindi",
     * or "English" with no region suffix, finds nothing and the method returns null.
     */
    fun getLangCode(langName: String): String? {
        var result: String? = null
        try {
            for (lang in map_of_languages.keys) {
                if (langName == lang) {
                    result = map_of_languages[lang]
                    break
                }
            }

        } catch (e: Exception) {
            // A thrown exception is only printed, and the method still returns whatever result
            // held at that point, which is null if no match was set.
            e.printStackTrace()
        }
        return result
    }

    /**
     * Counts through the values in insertion order and returns the one at the given index: for
     * example, 15 gives "en-GB", 16 gives "en-US" and 55 gives "es-ES". A negative index, or one
     * of 68 or more, falls through to "en-GB", so the result is never null.
     */
    fun getLangCode(position: Int): String {
        try{
            for ((index, value) in map_of_languages.values.withIndex()) {
                if (position == index) return value
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

        // This is the shared fallback for out-of-range positions and for any exception caught
        // above; it is the same tag that position 15 returns.
        return "en-GB"
    }


    /**
     * Uses the same exact, case-sensitive key match as the name-based getLangCode. An unknown name
     * gives null, not the English flag that the position overload falls back to.
     */
    fun getLangFlag(langName: String): Int? {
        var result: Int? = null
        try {
            for (lang in map_of_flags.keys) {
                if (langName == lang) {
                    result = map_of_flags[lang]
                    break
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Walks the keys in insertion order and returns the flag of the key at that index: for
     * example, 0 gives R.drawable.afrikaans and 16 gives R.drawable.usa. Any index outside 0 to 67
     * returns R.drawable.english.
     */
    fun getLangFlag(position: Int): Int {
        try{
            for ((index, key) in map_of_flags.keys.withIndex()) {
                if (position == index) {
                    // The key came from this same map, so the lookup always finds it; the elvis
                    // default only satisfies the non-null Int return type.
                    return map_of_flags[key] ?: R.drawable.english
                }

            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return R.drawable.english
    }
}
