/*
 * Builds and shows a two-button confirmation AlertDialog as soon as it is constructed. The buttons
 * are created with null listeners, and the click handlers are attached in an OnShowListener. This
 * bypasses the default button handling, which dismisses the dialog automatically. Here the dialog
 * stays open after a click unless the callback dismisses it through the DialogInterface it
 * receives.
 */
package com.melmezo.stickerlucugokil.ui.widget.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class ConfirmDialog(
        private val activity: Activity,
        private val title: String,
        private val message: String,
        private val positiveButtonText: String,
        private val negativeButtonText: String,
        val positiveButtonCallback: (DialogInterface) -> Unit,
        val negativeButtonCallback: (DialogInterface) -> Unit

) {
    init {
        val alertDialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, null)
                .setNegativeButton(negativeButtonText, null)
                .create()

        // The listener is set before show() so that it fires on the first display.
        alertDialog.setOnShowListener(DialogShowListener(alertDialog, this))

        alertDialog.show()
    }

    private class DialogShowListener(
            private val alertDialog: AlertDialog,
            private val confirmDialog: ConfirmDialog
    ) : DialogInterface.OnShowListener {

        /**
         * getButton returns null until the dialog is shown, so the click handlers are attached
         * here.
         */
        override fun onShow(dialog: DialogInterface?) {
            alertDialog
                    .getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener {
                        // dialog is the shown AlertDialog, passed on so that the callback can
                        // dismiss it.
                        confirmDialog.positiveButtonCallback(dialog!!)
                    }

            alertDialog
                    .getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setOnClickListener {
                        confirmDialog.negativeButtonCallback(dialog!!)

                    }
        }
    }
}
