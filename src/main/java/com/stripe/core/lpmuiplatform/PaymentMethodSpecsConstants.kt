package com.stripe.core.lpmuiplatform

import android.net.Uri

private const val AUTHORITY_SUFFIX = "ttp.paymentmethodspecs"
private const val SPECS_PATH = "payment_method_specs"

/** Where the payment-method specs of the app [packageName] are served to the Tap to Pay process. */
fun getTtpPaymentMethodSpecsUri(packageName: String): Uri =
    Uri.Builder().scheme("content").authority("$packageName.$AUTHORITY_SUFFIX").appendPath(SPECS_PATH).build()
