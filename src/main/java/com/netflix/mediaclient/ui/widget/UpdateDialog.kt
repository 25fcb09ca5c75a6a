package com.netflix.mediaclient.ui.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The alert dialogs NetflixActivity shows (built by AlertDialogFactory). */
object UpdateDialog {
    class Builder(context: Context) : AlertDialog.Builder(context)
}
