/*
 * Connects checkout routes to Compose content. Each public field wraps one private function object
 * through d1.a_2 under its own key. Each sheet object calls BottomSheetScreenContainer with the
 * back-stack entry, an args provider over it, an args-to-state mapper, a ViewModel provider, a
 * state selector and a public field as body; the body object then draws the sheet from the mapped
 * state. CheckoutScreenContent instead gets CheckoutScreenViewModel, starts CheckoutScreenEffect
 * and draws CheckoutScreen.
 */
package checkout.navigation

import app.checkout.singleinput.ReceiverInfoEditSheet
import app.navigation.compose.BottomSheetScreenContainer
import app.theme.sizes.SuperTheme
import galviza.picker.GalviZaPickerScreen
import galviza.state.GalviZaPickerState
import car.vin.delivery.DeliveryDatePickerStateModel
import checkout.CheckoutScreen
import d0.b2_2
import d0.p_2
import deliverydate.ui.DeliveryDatePickerContent
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel
import androidx.navigation.NavBackStackEntry
import receiverinfo.ReceiverInfoScreenStateModel
import singleinput.SingleInputStateModel
import singleinput.ui.SingleInputSheet
import v0.j_2
import v0.l0_2
import x.l_2

internal object CheckoutNavigationSingletons {

    /**
     * Fields pair by the objects they wrap, not by name: receiverInfoSheetLambda,
     * deliveryDateSheetLambda, paymentOptionsSheetLambda and singleInputContentLambda wrap sheet
     * bodies, while the other four fields wrap the containers that draw them.
     */
    val checkoutScreenLambda = d1.a_2(-342116775, CheckoutScreenContent, false)

    val singleInputContentLambda = d1.a_2(1246058311, SingleInputContent, false)

    val singleInputSheetLambda = d1.a_2(-1114286442, SingleInputSheetContent, false)

    val receiverInfoSheetLambda = d1.a_2(524376603, SingleInputStateContent, false)

    val receiverInfoContentLambda = d1.a_2(639114829, ReceiverInfoSheetContent, false)

    val deliveryDateSheetLambda = d1.a_2(1352377400, DeliveryDateContent, false)

    val deliveryDateContentLambda = d1.a_2(1070031630, DeliveryDateSheetContent, false)

    val paymentOptionsSheetLambda = d1.a_2(1140012837, PaymentStateContent, false)

    val paymentOptionsContentLambda = d1.a_2(1500948431, PaymentOptionsSheetContent, false)

    private object CheckoutScreenContent : Function4<l_2, NavBackStackEntry, j_2, Int, Unit> {
        // The back-stack entry p2 is not read, so this screen takes no navigation arguments.
        override fun invoke(p1: l_2, p2: NavBackStackEntry, p3: j_2, p4: Int) {
            // The cast throws ClassCastException if the value for SuperTheme.LocalIsDark is not a
            // Boolean; only CheckoutScreenEffect uses it.
            val isDark = p3.C(SuperTheme.LocalIsDark) as Boolean
            p3.e(-550968255)
            // A null owner throws IllegalStateException before any ViewModel lookup.
            val owner = e5.a_2.a(p3)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val model = b2_2.b(owner, p3, 564614654, CheckoutScreenViewModel::class.java, owner, p3) as CheckoutScreenViewModel
            // The block has to be a suspend lambda, since CheckoutScreenEffect is a suspend
            // function.
            l0_2.c(Unit, { CheckoutScreenEffect(model, isDark) }, p3)
            CheckoutScreen(null, p3, 0, 1)
        }
    }

    private object SingleInputContent : Function3<ReceiverInfoScreenStateModel, j_2, Int, Unit> {
        override fun invoke(p1: ReceiverInfoScreenStateModel, p2: j_2, p3: Int) {
            var changed = p3
            // Marks the state as changed or unchanged, then skips when nothing changed
            if ((changed and 14) == 0) {
                // Only when the bits in 14 are all clear is p1 checked: J true sets 4, false sets
                // 2. Example: p3 = 16 with J false gives 18.
                changed = changed or (if (app.font.J(p1)) 4 else 2)
            }
            // Example: 18 and 91 = 18, so when p2.u() is true p2.y() runs instead of drawing; 20
            // and 91 = 16, so it always draws.
            if ((changed and 91) == 18 && p2.u()) {
                p2.y()
            } else {
                // Example: 20 and 14 = 4, then 4 or 8 = 12.
                ReceiverInfoEditSheet(p1, p2, changed and 14 or 8)
            }
        }
    }

    /**
     * Container for ReceiverInfoEditSheet: inputs come from the entry, get UiState.OK, and
     * singleInputContentLambda draws them.
     */
    private object SingleInputSheetContent : Function4<p_2, NavBackStackEntry, j_2, Int, Unit> {
        override fun invoke(p1: p_2, p2: NavBackStackEntry, p3: j_2, p4: Int) {
            BottomSheetScreenContainer(p2, SingleInputArgsProvider(p2), SingleInputArgsMapper, ReceiverInfoViewModelProvider, ReceiverInfoStateSelector, singleInputContentLambda, p3, 221576)
        }
    }

    private object SingleInputStateContent : Function3<SingleInputStateModel, j_2, Int, Unit> {
        override fun invoke(p1: SingleInputStateModel, p2: j_2, p3: Int) {
            var changed = p3
            if ((changed and 14) == 0) {
                changed = changed or (if (app.font.J(p1)) 4 else 2)
            }
            if ((changed and 91) == 18 && p2.u()) {
                p2.y()
            } else {
                // Unlike the other bodies, only the bits masked with 14 are passed, without 8.
                SingleInputSheet(p1, p2, changed and 14)
            }
        }
    }

    /**
     * Container for SingleInputSheet: the parcelable input becomes the state unchanged and
     * receiverInfoSheetLambda draws it.
     */
    private object ReceiverInfoSheetContent : Function4<p_2, NavBackStackEntry, j_2, Int, Unit> {
        override fun invoke(p1: p_2, p2: NavBackStackEntry, p3: j_2, p4: Int) {
            BottomSheetScreenContainer(p2, ReceiverInfoArgsProvider(p2), ReceiverInfoArgsExtractor, SingleInputViewModelProvider, SingleInputStateSelector, receiverInfoSheetLambda, p3, 221576)
        }
    }

    private object DeliveryDateContent : Function3<DeliveryDatePickerStateModel, j_2, Int, Unit> {
        override fun invoke(p1: DeliveryDatePickerStateModel, p2: j_2, p3: Int) {
            var changed = p3
            if ((changed and 14) == 0) {
                changed = changed or (if (app.font.J(p1)) 4 else 2)
            }
            if ((changed and 91) == 18 && p2.u()) {
                p2.y()
            } else {
                DeliveryDatePickerContent(p1, p2, changed and 14 or 8)
            }
        }
    }

    /**
     * Container for DeliveryDatePickerContent, drawn through deliveryDateSheetLambda.
     */
    private object DeliveryDateSheetContent : Function4<p_2, NavBackStackEntry, j_2, Int, Unit> {
        override fun invoke(p1: p_2, p2: NavBackStackEntry, p3: j_2, p4: Int) {
            BottomSheetScreenContainer(p2, DeliveryDateArgsProvider(p2), DeliveryDateArgsMapper, DeliveryDatePickerViewModelProvider, DeliveryDateStateSelector,
                deliveryDateSheetLambda, p3, 221576)
        }
    }

    private object PaymentStateContent : Function3<GalviZaPickerState, j_2, Int, Unit> {
        override fun invoke(p1: GalviZaPickerState, p2: j_2, p3: Int) {
            var changed = p3
            if ((changed and 14) == 0) {
                changed = changed or (if (app.font.J(p1)) 4 else 2)
            }
            if ((changed and 91) == 18 && p2.u()) {
                p2.y()
            } else {
                GalviZaPickerScreen(p1, p2, changed and 14 or 8)
            }
        }
    }

    /**
     * Container for GalviZaPickerScreen; only the selected payment option id reaches its state.
     */
    private object PaymentOptionsSheetContent : Function4<p_2, NavBackStackEntry, j_2, Int, Unit> {
        override fun invoke(p1: p_2, p2: NavBackStackEntry, p3: j_2, p4: Int) {
            BottomSheetScreenContainer(p2, PaymentOptionsArgsProvider(p2), PaymentOptionsArgsMapper, PaymentViewModelProvider, PaymentStateSelector, paymentOptionsSheetLambda, p3, 221576)
        }
    }
}
