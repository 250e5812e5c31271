package com.mivodor.pgcircle.ui.login

/**
 * Steps of the OTP login screen: enter the phone number, enter the code, done.
 */
enum class LoginStep { PHONE, OTP, DONE }
