package com.example.dictionary.interfaces

import com.example.dictionary.model.WordDetail

/**
 * Answer of one dictionary lookup; exactly one of the two is called, on the main thread.
 */
interface ReturningResponse {
    fun onSuccess(response: WordDetail?)
    fun onFail(message: String?)
}
