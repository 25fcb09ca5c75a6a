/*
 * Turns an AlertDialogDescriptor into an UpdateDialog.Builder with a title, message and positive
 * button. A negative button is added only for the two-button descriptor. The caller gets the
 * builder and decides when to create and show the dialog. Each button's click runs its
 * descriptor's Runnable through run. That posts it to the given handler, or runs it at once on the
 * clicking thread when no handler is given.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.service.error.AlertDialogDescriptor

/** Builds the alert dialog for an [AlertDialogDescriptor]; button actions run on the given handler. */
object AlertDialogFactory {
    /** An alert with a second (negative) button. */
    class TwoButtonAlertDialogDescriptor(
        title: String?,
        message: String?,
        positiveLabel: String?,
        positiveHandler: Runnable?,
        val negativeLabel: String?,
        val negativeHandler: Runnable?,
    ) : AlertDialogDescriptor(title, message, positiveLabel, positiveHandler)

    @JvmStatic
    fun createDialog(context: Context, handler: Handler?, descriptor: AlertDialogDescriptor): UpdateDialog.Builder {
        val builder = UpdateDialog.Builder(context)
        builder.setTitle(descriptor.title)
        builder.setMessage(descriptor.message)
        /**
         * With a null positiveHandler the click does nothing beyond the dialog's own dismissal.
         */
        builder.setPositiveButton(descriptor.positiveLabel) { _, _ -> descriptor.positiveHandler?.let { run(handler, it) } }
        /**
         * Only this subclass carries a negative label and handler, so a plain descriptor yields a
         * one-button dialog.
         */
        if (descriptor is TwoButtonAlertDialogDescriptor) {
            builder.setNegativeButton(descriptor.negativeLabel) { _, _ -> descriptor.negativeHandler?.let { run(handler, it) } }
        }
        return builder
    }

    private fun run(handler: Handler?, action: Runnable) {
        // Posting puts the action on the handler's queue, so it runs after the click callback has
        // returned.
        if (handler != null) handler.post(action) else action.run()
    }
}
