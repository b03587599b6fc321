/*
 * Implements TedPermission's PermissionListener with empty callbacks, so grant and denial cause no
 * action.
 */
package com.example.keyboard.ime.text

import com.gun0912.tedpermission.PermissionListener

class CheckPermissionListener() : PermissionListener {
    override fun onPermissionGranted() {

    }

    override fun onPermissionDenied(deniedPermissions: MutableList<String>) {

    }
}
