/*
 * Looks up a word through Dictionary.response and publishes the outcome to observers as LiveData.
 * getDictionaryResult ignores blank input; otherwise it launches a main-dispatcher coroutine that
 * requests an "en" entry and handles the reply in a ReturningResponse callback. A non-null success
 * fills wordDetail and count, while a failure clears word, wordDetail, count and the
 * media-prepared flag.
 */
package com.example.tigrinyakeyboard.ui.use_cases.dictionary

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.dictionary.classes.Dictionary
import com.example.dictionary.interfaces.ReturningResponse
import com.example.dictionary.model.WordDetail
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.helpers.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DictionaryViewModel(app: Application) : AndroidViewModel(app) {
    private val _word = MutableLiveData("")
    val word: LiveData<String> get() = _word

    private val _count = MutableLiveData(0)
    val count: LiveData<Int> get() = _count

    private val _wordDetail = MutableLiveData<WordDetail?>()
    val wordDetail: LiveData<WordDetail?> get() = _wordDetail

    var isPhoneticExists = true
    /**
     * Cleared both by resetMediaPlayer and by a failed lookup.
     */
    var isPhoneticMediaPrepared = false
    var selectedDictionary = 0
    /**
     * Set true on a non-null success and false on failure; a null success leaves it unchanged.
     */
    val _isDictionaryResultFound = MutableLiveData<Boolean>()

    fun resetMediaPlayer() {
        isPhoneticMediaPrepared = false
    }

    fun getDictionaryResult(word: String) {
        if (word.isNotBlank()) {
            CoroutineScope(Dispatchers.Main).launch {
                Dictionary.response(
                    "en",
                    word,
                    object : ReturningResponse {
                        override fun onSuccess(response: WordDetail?) {
                            Log.d(TAG, "onSuccess:")
                            if (response != null) {
                                _isDictionaryResultFound.value = true
                                _wordDetail.value = response
                                // Counts the meanings of the element at index 0, falling back to 0
                                // when that element or its meanings are null.
                                _count.value = _wordDetail.value?.get(0)?.meanings?.size ?: 0
                            } else {
                                // A null response only shows a toast, so the earlier word detail
                                // and count stay visible.
                                getApplication<Application>().applicationContext.showToast(
                                    getApplication<Application>().applicationContext.getString(
                                        R.string.no_result_found
                                    )
                                )
                            }
                        }

                        // Returns every exposed value to its empty starting state.
                        override fun onFail(message: String?) {
                            _isDictionaryResultFound.value = false
                            isPhoneticMediaPrepared = false
                            _word.value = ""
                            _wordDetail.value = null
                            _count.value = 0
                            Log.d(TAG, "onFail: $message")
                        }
                    })
            }
        } else {
            Log.d(TAG, "performDictionaryOperation: blank input")
        }
    }

    fun getSelectDictionaryLocale(): String {
        // Maps the index to a language code, e.g. 1 gives "ar"; any other value, such as 5, falls
        // back to "en".
        return when (selectedDictionary) {
            0 -> "en" // English
            1 -> "ar" // Arabic
            2 -> "es" // Spanish
            else -> "en"
        }
    }
}
