/*
 * Backs the receipt viewer screen. Navigation arguments are read once from saved state and turned
 * into the initial ReceiptViewState; FILE orders also get a remote PDF configuration. onAction
 * then handles sharing the loaded PDF, downloading the file, opening the all-files access
 * settings, marking the page as loaded, and events sent from the receipt page, where copy events
 * put text on the clipboard and show a snackbar.
 */
package ge.tnet.superapp.feature.activity.presentation.orderReceipt.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import clipboard.CopyToClipboardHandler
import kotlinx.coroutines.flow.MutableStateFlow
import download.FileDownloader
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.OrderType
import ge.tnet.superapp.core.navigation.models.receipt.ReceiptScreenModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.feature.activity.api.models.copyEvent.EventModel
import ge.tnet.superapp.feature.activity.api.models.copyEvent.HandleEventResponse
import app.purchase.history.PurchaseAndPaymentHistoryRepository
import navigation.IntentNavigation
import app.navigation.actions2.FileDownloadAction
import app.navigation.args.ReceiptViewScreenArgs
import app.receipt.ReceiptAction
import pdfviewer.PdfConfiguration as ReceiptOrderInfo
import pdfviewer.PdfSource as ReceiptOrderSource
import receiptstate.ReceiptViewState
import strings.StringProvider

class ReceiptViewScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val downloadManager: FileDownloader,
    private val intentNavigation: IntentNavigation,
    private val stringProvider: StringProvider,
    private val repository: PurchaseAndPaymentHistoryRepository,
    private val copyToClipboardHandler: CopyToClipboardHandler
) : SuperViewModel(actionDispatcher) {

    /**
     * mode and type are required and throw when absent. Text arguments are URL-decoded and default
     * to an empty string, and showBottomBar defaults to false.
     */
    private val args: ReceiptViewScreenArgs = ReceiptViewScreenArgs(
        mode = savedStateHandle.get<ReceiptScreenModeType>("mode")
            ?: throw NullPointerException("parcel value not found"),
        url = savedStateHandle.get<String>("url")?.let { it.decodeUrlArgument() } ?: "",
        type = savedStateHandle.get<OrderType>("type")
            ?: throw NullPointerException("parcel value not found"),
        extension = savedStateHandle.get<String>("extension")?.let { it.decodeUrlArgument() } ?: "",
        id = savedStateHandle.get<String>("id")?.let { it.decodeUrlArgument() } ?: "",
        toolbarTitle = savedStateHandle.get<String>("toolbarTitle")?.let { it.decodeUrlArgument() } ?: "",
        paymentId = savedStateHandle.get<String>("paymentId")?.let { it.decodeUrlArgument() } ?: "",
        showBottomBar = savedStateHandle.get<Boolean>("showBottomBar") ?: false
    )

    /**
     * An empty extension becomes null so the download falls back to ".pdf". orderInfo exists only
     * for FILE orders, so SharePDF does nothing for any other type.
     */
    val uiState: MutableStateFlow<ReceiptViewState> =
        MutableStateFlow(
            ReceiptViewState(
                uiState = UiState.Loading,
                mode = args.mode,
                orderId = args.id,
                paymentId = args.paymentId,
                url = args.url,
                type = args.type,
                extension = args.extension.ifEmpty { null },
                isFile = args.type == OrderType.FILE,
                orderInfo = if (args.type == OrderType.FILE) ReceiptOrderInfo(
                    ReceiptOrderSource.Remote(
                        args.url
                    )
                ) else null,
                toolbarTitle = args.toolbarTitle,
            )
        )

    override fun onAction(action: Action): Action? {

        when (action) {
            is ReceiptAction.SharePDF -> uiState.value.orderInfo?.pdfFile?.value?.let { pdfFile ->
                if (pdfFile.exists()) {
                    val context = intentNavigation.context
                    // The authority is the app package name plus ".fileProvider"; it has to match
                    // the FileProvider declared for the app, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileProvider",
                        pdfFile)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    // Without the read grant the receiving app could not open the content URI.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val chooser = Intent.createChooser(intent, "Share PDF")
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    chooser.flags = chooser.flags + Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(chooser)
                }
            }

            is FileDownloadAction.DefaultFileDownload -> downloadManager.enqueueDownload(
                url = args.url,
                extension = uiState.value.extension ?: ".pdf", // PDF by default
                name = args.id
            )

            is ReceiptAction.ReceiptWebViewScreenActions -> {
                // Open the all-files access settings of this app (Android 11 and newer)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    val context = intentNavigation.context
                    // The "package:" URI opens this app's own entry in that settings screen. Below
                    // Android 11 the action is consumed and nothing happens.
                    intent.data = Uri.parse("package:" + context.packageName)
                    context.startActivity(intent)
                }
            }

            is ReceiptAction.OnPageFinished -> {
                // The compare-and-set loop rebuilds the copy from the latest value whenever
                // another writer changed the state between the read and the write, so that change
                // is not lost.
                do {
                    val current = uiState.value
                    val updated = current.copy(uiState = UiState.OK)
                } while (!uiState.compareAndSet(current, updated))
            }

            is ReceiptAction.HandleEvent -> {
                // Only a ResponseModel holding a CopyModel, or an ErrorModel, triggers anything;
                // any other response or event model is ignored.
                val data = repository.handleEvent(action.data)
                if (data is HandleEventResponse.ResponseModel) {
                    val eventModel = data.eventModel
                    if (eventModel is EventModel.CopyModel) {
                        actionDispatcher.dispatch(
                            ReceiptAction.ShowAlertSnackBar(
                                stringProvider.getString(R.string.order_details_text_is_copied),
                                R.drawable.ic_done
                            )
                        )
                        // The "copied" snackbar is dispatched before the text is actually put on
                        // the clipboard.
                        copyToClipboardHandler.copy(eventModel.eventData)
                    }
                } else if (data == HandleEventResponse.ErrorModel) {
                    actionDispatcher.dispatch(
                        ReceiptAction.ShowAlertSnackBar(
                            stringProvider.getString(R.string.error_alert),
                            R.drawable.ic_error_inline
                        )
                    )
                }
            }

            else -> return action
        }

        // Every branch above falls through here, so the handled actions are consumed even when
        // they did nothing.
        return null
    }
}
