package com.mivodor.pgcircle

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt needs this annotated Application for MainActivity's injection to work.
 */
@HiltAndroidApp
class PGCircleApp : Hilt_PGCircleApp()
