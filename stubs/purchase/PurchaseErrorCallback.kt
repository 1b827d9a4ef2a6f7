package purchase

import androidx.lifecycle.N_2
import shop.BuyProductUseCase
import shopstate.Resource
import status.RequestStatus

/** Stand-in for the Close chat SDK's purchase error callback (the SDK is not served); kind 0 posts the error to [resultLiveData]. */
class PurchaseErrorCallback(val useCase: BuyProductUseCase, val resultLiveData: N_2<Resource>, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        resultLiveData.i(Resource(RequestStatus.ERROR, error))
    }
}
