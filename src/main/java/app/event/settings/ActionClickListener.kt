/*
 * Serves as one dialog click listener for many screens: the integer kind picks an action, and
 * target is cast to the matching fragment, activity, dialog or lambda when the button is pressed.
 * Most actions start a ViewModel call in its viewModelScope, so the work stops if that ViewModel
 * is cleared. The dialog and the pressed button are ignored. A kind paired with a target of the
 * wrong type fails with ClassCastException only at click time.
 */
package app.event.settings

import android.Manifest
import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import callbacks.LiveDataResultCallback
import com.facebook.login.DeviceAuthDialog
import com.starlightideas.close.api.facade.PaymentApiFacade
import com.starlightideas.close.model.transfer.ShopProductForOrder
import kotlinx.coroutines.launch
import app.data.model.FilterParams
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import order.ClearOrderCallback
import payment.PaymentRepository
import product.ShopProduct
import purchase.PurchaseErrorCallback
import shop.ShopFragment
import shopstate.Resource
import shopstate.ShopState
import status.RequestStatus

/**
 * kind and target must be chosen together; any kind outside 0 to 12 falls to the selfie-removal
 * branch.
 */
class ActionClickListener(val kind: Int, val target: Any?) : DialogInterface.OnClickListener {

    /**
     * Kind 8 wraps a non-null callback that is run on every click.
     */
    constructor(callback: () -> Unit) : this(8, callback)

    /**
     * Kind 11 reads the product and quantity from the fragment's ViewModel state at click time.
     */
    constructor(fragment: ShopFragment, position: Int, product: ShopProduct) : this(11, fragment)


  override fun onClick(dialogInterface: DialogInterface?, which: Int) {
    when (kind) {
      0 -> {
        val fragment = target as SettingsFragment
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
          viewModel.onDialogConfirmed()
        }
      }

      1 -> {
        // Rebuild the login view and restart the pending request
        val dialog = target as DeviceAuthDialog
        // The view from r(false) is always built, but it becomes the content only when l is
        // non-null, and y runs only when A is non-null.
        val view: View = dialog.r(false)
        val contentDialog = dialog.l
        if (contentDialog != null) {
          contentDialog.setContentView(view)
        }
        val request = dialog.A
        if (request != null) {
          dialog.y(request)
        }
      }

      2 -> {
        val fragment = target as SettingsEditProfileStartNumberFragment
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
          viewModel.createProfileSaveAction()
        }
      }

      3 -> {
        // Close the scanner activity
        (target as android.app.Activity).finish()
      }

      4 -> {
        val fragment = target as ProfileFragment
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
          viewModel.onDialogConfirmed()
        }
      }

      5 -> {
        // Reset event filters
        val fragment = target as EventFilterBottomSheetFragment
        // The adapter's selection is cleared at once, so the list is reset before the default
        // FilterParams are saved asynchronously.
        fragment.adapter.selectedItems.clear()
        fragment.viewModel.run { viewModelScope.launch { eventFilterRepository.saveEventFilter(FilterParams()) } }
      }

      6 -> {
        val fragment = target as ProfileStartNumberBottomSheetFragment
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
          viewModel.createProfileSaveAction()
        }
      }

      7 -> {
        // Request location permission
        val fragment = target as Fragment
        // The result is delivered to the fragment's onRequestPermissionsResult with request code
        // 3, so that handler must check the same code.
        fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
      }

      8 -> {
        val callback = target as () -> Unit
        callback.invoke()
      }

      9 -> {
        // Resume the scanner
        val fragment = target as ScanQrFragment
        fragment.barcodeView.resume()
      }

      10 -> {
        // Reset ranking filters
        val fragment = target as RankingFilterFragment
        // Replaces the whole selection with an empty map instead of mutating the current one.
        fragment.filterViewModel.selectedFilters.value = emptyMap()
      }

      11 -> {
        // Buy the selected shop product offline
        val viewModel = (target as ShopFragment).viewModel
        val state = viewModel.shopState.d() as ShopState?
        val selectedProduct = state?.selectedProduct
        val chat = state?.chat
        // Nothing happens when there is no shop state, no selected product or no chat.
        if (selectedProduct != null && chat != null) {
          val buyProductUseCase = viewModel.buyProductUseCase
          val resultLiveData = viewModel.resultLiveData
          val shopProduct = selectedProduct.product()
          val quantity = viewModel.quantities.quantityOf(selectedProduct.product())
          // A STARTED Resource with null data goes to resultLiveData.i before any request is made.
          resultLiveData.i(Resource(RequestStatus.STARTED, null))
          val order = ShopProductForOrder(chat.chatId, chat.id, shopProduct.id, quantity)
          val paymentRepository = buyProductUseCase.paymentRepository as PaymentRepository
          val onResult = LiveDataResultCallback(2, resultLiveData)
          val onError = PurchaseErrorCallback(buyProductUseCase, resultLiveData, 0)
          // onError is given both to ClearOrderCallback and to clearOpenOrder, so failures in
          // either stage are reported through the same PurchaseErrorCallback.
          val onCleared = ClearOrderCallback(order, paymentRepository, onResult, onError, 1)
          // The open order of the chat is cleared before the new order is placed
          val chatId = order.chatId
          (paymentRepository.paymentApi as PaymentApiFacade).clearOpenOrder(chatId, onCleared, onError)
        }
      }

      12 -> {
        // A null callback makes the click do nothing.
        val callback = target as (() -> Unit)?
        callback?.invoke()
      }

      else -> {
        // Report the removed selfie to the parent and delete it
        val fragment = target as SelfieActionBottomSheetFragment
        val args = fragment.args
        val result = bundleOf("extra_selfie_id" to args.selfieId)
        // The fragment result is set before the removal is launched; its keys must match those
        // used by the parent's result listener.
        fragment.parentFragmentManager.setFragmentResult("selfie_removed", result)
        val viewModel = fragment.viewModel
        val selfieId = args.selfieId
        viewModel.viewModelScope.launch {
          viewModel.removeSelfie(selfieId)
        }
      }
    }
  }
}
