/*
 * Runs the preparer, when given, before the manager shows the dialog.
 */
package app.core

import dralalio.launcher.dialog.DialogManagerImpl

suspend fun showDialog(builder: DialogPreparer?, manager: DialogManagerImpl, item: AppItem, dialog: DialogCallback) {
    builder?.prepare()
    manager.show(item, dialog)
}
