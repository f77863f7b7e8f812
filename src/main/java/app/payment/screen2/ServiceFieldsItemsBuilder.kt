/*
 * Builds the body of a lazy list item that lays out one control per service field, stacked in a
 * column with the theme's medium spacing. Each field's type picks the control. Each control is
 * wired to an action object that either dispatches ServiceEvent.UpdateCurrentStep for that field
 * or navigates to a dialog or picker through the shared ActionDispatcher. The FocusManager goes
 * only to the checkbox and select actions, which clear focus first. Fields of any other type
 * render nothing.
 */
package app.payment.screen2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.textfield.CheckBoxText
import app.textfield.InfoText
import app.textfield.renderServiceField
import app.superapp.ui.LabeledActionButton
import app.theme.sizes.LocalSuperImages
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.R
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType

class ServiceFieldsItemsBuilder(
    private val fields: List<ServiceInfoStateModel>,
    private val navigator: ActionDispatcher,
    private val sheetState: FocusManager
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            // Fields keep their list order, and new action instances are built on every
            // recomposition, each holding the model captured at that moment.
            fields.forEach { model ->
                when (model.field.type) {
                    // Plain inputs report each text change with the new value, and their info icon
                    // opens ServiceInfoDialogAction's info or error dialog.
                    StepFieldType.INPUT -> renderServiceField(
                        step = model,
                        onTextChanged = ServiceInputChangedAction(
                            navigator = navigator,
                            model = model,
                        ),
                        onInfoClicked = ServiceInfoDialogAction(
                            navigator = navigator,
                            model = model,
                        )
                    )

                    // Shows the label's info text, or an empty string when it is null. The checked
                    // state comes from model.isChecked. A click sends the model without a value.
                    StepFieldType.CHECKBOX -> CheckBoxText(
                        text = model.field.label.info.orEmpty(),
                        onCheckBoxClicked = ServiceInfoDismissAction(
                            sheetState = sheetState,
                            navigator = navigator,
                            model = model,
                        ),
                        checked = model.isChecked,
                    )

                    // Enabled only when the field has more than one option; with exactly one
                    // option the button stays disabled and just shows model.value.
                    StepFieldType.SELECT -> LabeledActionButton(
                        label = model.field.label.text,
                        value = model.value,
                        enabled = model.field.options.size > 1,
                        onClick = ServiceSelectOptionsAction(
                            sheetState = sheetState,
                            navigator = navigator,
                            model = model,
                        )
                    )

                    StepFieldType.INFO -> InfoText(
                        modifier = Modifier.fillMaxWidth(),
                        text = model.field.label.hint
                    )

                    // Money fields show an info line only when moneyInfo.info is non-null and
                    // non-empty, then the amount input with the Go IME action. The fallback error
                    // text is resolved here because stringResource needs a composable context and
                    // invoke is not one.
                    StepFieldType.PUT_MONEY -> {
                        model.moneyInfo.info?.takeIf { it.isNotEmpty() }?.let { fieldInfo ->
                            InfoText(
                                modifier = Modifier.fillMaxWidth(),
                                text = fieldInfo
                            )
                        }

                        renderServiceField(
                            step = model,
                            onTextChanged = ServiceTextEditAction(
                                navigator = navigator,
                                model = model,
                            ),
                            onInfoClicked = ServiceMoneyErrorDialogAction(
                                navigator = navigator,
                                model = model,
                                errorMessage = stringResource(id = R.string.error_wrong_format)
                            ),
                            ImeAction.Go
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
