package payment

import com.starlightideas.close.api.facade.PaymentApiFacade

/** Stand-in for the Close chat SDK's payment repository (the SDK is not served): the payment calls. */
class PaymentRepository(val paymentApi: PaymentApiFacade = PaymentApiFacade())
