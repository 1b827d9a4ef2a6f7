package shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.N_2
import androidx.lifecycle.ViewModel
import payment.PaymentRepository
import product.ShopProduct
import shopstate.Resource
import shopstate.ShopState

/** Stand-in for the Close chat SDK's shop screen (the SDK is not served): only its view model. */
class ShopFragment : Fragment() {
    val viewModel: ShopViewModel by viewModels()
}

/** Stand-in for the shop screen's view model: its state, the quantities chosen and the result of a purchase. */
class ShopViewModel(val buyProductUseCase: BuyProductUseCase = BuyProductUseCase()) : ViewModel() {
    val shopState = N_2<ShopState?>()
    val resultLiveData = N_2<Resource>()
    val quantities = ShopQuantities()
}

/** Stand-in for the purchase step, over the payment repository. */
class BuyProductUseCase(val paymentRepository: PaymentRepository = PaymentRepository())

/** The quantity chosen per product (by uuid), else the product's start quantity. */
class ShopQuantities {
    val chosen = mutableMapOf<String?, Int>()

    fun quantityOf(product: ShopProduct): Int = chosen[product.uuid] ?: product.startQuantity
}
