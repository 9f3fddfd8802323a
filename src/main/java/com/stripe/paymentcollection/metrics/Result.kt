package com.stripe.paymentcollection.metrics

/** How a measured stage of payment collection ended. */
enum class Result { SUCCESS, FAILURE }

/** Who ended PIN entry early. */
enum class PinEntryFailureReason { CUSTOMER_CANCELLED, MERCHANT_CANCELLED }
