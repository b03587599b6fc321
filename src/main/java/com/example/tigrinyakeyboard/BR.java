/*
 * Holds a single data-binding id constant, _all, set to zero.
 */
package com.example.tigrinyakeyboard;

public class BR {
    public static final int _all = 0;
}
