/*
 * Fixed string identifiers for the login root, inputs, buttons and error element, kept in one
 * object.
 */
package com.mivodor.pgcircle.ui.login

object LoginTags {
    const val ROOT = "login_root"
    const val PHONE = "login_phone_input"
    const val CODE = "login_code_input"
    const val NAME = "login_name_input"
    const val SEND_BTN = "login_send_btn"
    const val VERIFY_BTN = "login_verify_btn"
    const val ERROR = "login_error"
}
