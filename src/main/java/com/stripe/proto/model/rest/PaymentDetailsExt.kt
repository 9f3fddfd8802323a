package com.stripe.proto.model.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import kotlin.reflect.KProperty1

/**
 * Flattens a PaymentDetails tree into flat key/value pairs for three OkHttp encodings: URL query,
 * url-encoded form body and multipart form body. The three groups mirror each other field for
 * field. A field added, renamed or reordered in one group must be changed in all three, or the
 * encodings will send different keys. Every function here is inline, and Kotlin rejects inline
 * functions that call themselves directly or through each other. The nesting must therefore stay a
 * fixed chain with no recursion.
 */
object PaymentDetailsExt {
    /**
     * Each key is the field name passed through wrapWith with the parent's context, and that
     * result becomes the context for the nested fields. For list entries the index is appended
     * after wrapping. The third fleet_data entry gets a key ending in "[2]", and all of its
     * children nest under that indexed key. An empty fleet_data list adds nothing. Fields are
     * emitted in the order written here, which fixes the order of parameters in the output.
     */
    inline fun HttpUrl.Builder.addPaymentDetails(
        message: PaymentDetails,
        context: String
    ): HttpUrl.Builder {
        // No sanitization needed for field fleet_data
        message.fleet_data.forEachIndexed { i, value ->
            addFleetData(value, "fleet_data".wrapWith(context) + "[$i]")
        }
        // No sanitization needed for field benefit
        message.benefit?.let {
            // A null benefit adds no parameter at all rather than an empty value. Every nullable
            // field below follows the same rule, so a message with nothing set leaves the builder
            // unchanged.
            addBenefit(it, "benefit".wrapWith(context))
        }
        // Returns the same builder so calls can be chained and nested helpers can share it.
        return this
    }

    /**
     * One call per list entry. The three optional sub-objects all nest under the entry's indexed
     * context, so fields of different entries never share a key.
     */
    inline fun HttpUrl.Builder.addFleetData(
        message: PaymentDetails.FleetData,
        context: String
    ): HttpUrl.Builder {
        // No sanitization needed for field primary_fuel_fields
        message.primary_fuel_fields?.let {
            addPrimaryFuelFields(it, "primary_fuel_fields".wrapWith(context))
        }
        // No sanitization needed for field station
        message.station?.let {
            addStation(it, "station".wrapWith(context))
        }
        // No sanitization needed for field vat
        message.vat?.let {
            addVat(it, "vat".wrapWith(context))
        }
        return this
    }

    inline fun HttpUrl.Builder.addPrimaryFuelFields(
        message: PaymentDetails.FleetData.PrimaryFuelFields,
        context: String
    ): HttpUrl.Builder {
        // No sanitization needed for field brand
        message.brand?.let {
            // Scalar values are sent as their toString() text. addQueryParameter percent-encodes
            // both name and value, so neither needs escaping beforehand.
            addQueryParameter("brand".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun HttpUrl.Builder.addStation(
        message: PaymentDetails.FleetData.Station,
        context: String
    ): HttpUrl.Builder {
        // No sanitization needed for field url
        message.url?.let {
            addQueryParameter("url".wrapWith(context), it.toString())
        }
        // No sanitization needed for field phone_number
        message.phone_number?.let {
            addQueryParameter("phone_number".wrapWith(context), it.toString())
        }
        // No sanitization needed for field customer_service_phone_number
        message.customer_service_phone_number?.let {
            addQueryParameter("customer_service_phone_number".wrapWith(context), it.toString())
        }
        // No sanitization needed for field additional_contact_info
        message.additional_contact_info?.let {
            addQueryParameter("additional_contact_info".wrapWith(context), it.toString())
        }
        // No sanitization needed for field partner_id_code
        message.partner_id_code?.let {
            addQueryParameter("partner_id_code".wrapWith(context), it.toString())
        }
        // No sanitization needed for field service_location
        message.service_location?.let {
            // Nests two levels deep: an address key is the field name wrapped in service_location,
            // which is wrapped in station, which is wrapped in the indexed fleet_data key.
            addServiceLocation(it, "service_location".wrapWith(context))
        }
        return this
    }

    inline fun HttpUrl.Builder.addServiceLocation(
        message: PaymentDetails.FleetData.Station.ServiceLocation,
        context: String
    ): HttpUrl.Builder {
        // No sanitization needed for field line1
        message.line1?.let {
            addQueryParameter("line1".wrapWith(context), it.toString())
        }
        // No sanitization needed for field line2
        message.line2?.let {
            addQueryParameter("line2".wrapWith(context), it.toString())
        }
        // No sanitization needed for field city
        message.city?.let {
            addQueryParameter("city".wrapWith(context), it.toString())
        }
        // No sanitization needed for field state
        message.state?.let {
            addQueryParameter("state".wrapWith(context), it.toString())
        }
        // No sanitization needed for field postal_code
        message.postal_code?.let {
            addQueryParameter("postal_code".wrapWith(context), it.toString())
        }
        // No sanitization needed for field country
        message.country?.let {
            addQueryParameter("country".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun HttpUrl.Builder.addVat(
        message: PaymentDetails.FleetData.Vat,
        context: String
    ): HttpUrl.Builder {
        // No sanitization needed for field iob_indicator
        message.iob_indicator?.let {
            addQueryParameter("iob_indicator".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun HttpUrl.Builder.addBenefit(
        message: PaymentDetails.Benefit,
        context: String
    ): HttpUrl.Builder {
        // No sanitization needed for field fr_meal_voucher
        message.fr_meal_voucher?.let {
            addFrMealVoucher(it, "fr_meal_voucher".wrapWith(context))
        }
        return this
    }

    inline fun HttpUrl.Builder.addFrMealVoucher(
        message: PaymentDetails.Benefit.FrMealVoucher,
        context: String
    ): HttpUrl.Builder {
        // No sanitization needed for field enabled
        message.enabled?.let {
            addQueryParameter("enabled".wrapWith(context), it.toString())
        }
        return this
    }

    /**
     * Same layout and key building as the URL group. Here FormBody.Builder.add url-encodes each
     * pair into the request body instead of the URL.
     */
    inline fun FormBody.Builder.addPaymentDetails(
        message: PaymentDetails,
        context: String
    ): FormBody.Builder {
        // No sanitization needed for field fleet_data
        message.fleet_data.forEachIndexed { i, value ->
            addFleetData(value, "fleet_data".wrapWith(context) + "[$i]")
        }
        // No sanitization needed for field benefit
        message.benefit?.let {
            addBenefit(it, "benefit".wrapWith(context))
        }
        return this
    }

    inline fun FormBody.Builder.addFleetData(
        message: PaymentDetails.FleetData,
        context: String
    ): FormBody.Builder {
        // No sanitization needed for field primary_fuel_fields
        message.primary_fuel_fields?.let {
            addPrimaryFuelFields(it, "primary_fuel_fields".wrapWith(context))
        }
        // No sanitization needed for field station
        message.station?.let {
            addStation(it, "station".wrapWith(context))
        }
        // No sanitization needed for field vat
        message.vat?.let {
            addVat(it, "vat".wrapWith(context))
        }
        return this
    }

    inline fun FormBody.Builder.addPrimaryFuelFields(
        message: PaymentDetails.FleetData.PrimaryFuelFields,
        context: String
    ): FormBody.Builder {
        // No sanitization needed for field brand
        message.brand?.let {
            // Values are the toString() text of the field, the same as in the query and multipart
            // groups, so the form body carries identical strings.
            add("brand".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun FormBody.Builder.addStation(
        message: PaymentDetails.FleetData.Station,
        context: String
    ): FormBody.Builder {
        // No sanitization needed for field url
        message.url?.let {
            add("url".wrapWith(context), it.toString())
        }
        // No sanitization needed for field phone_number
        message.phone_number?.let {
            add("phone_number".wrapWith(context), it.toString())
        }
        // No sanitization needed for field customer_service_phone_number
        message.customer_service_phone_number?.let {
            add("customer_service_phone_number".wrapWith(context), it.toString())
        }
        // No sanitization needed for field additional_contact_info
        message.additional_contact_info?.let {
            add("additional_contact_info".wrapWith(context), it.toString())
        }
        // No sanitization needed for field partner_id_code
        message.partner_id_code?.let {
            add("partner_id_code".wrapWith(context), it.toString())
        }
        // No sanitization needed for field service_location
        message.service_location?.let {
            addServiceLocation(it, "service_location".wrapWith(context))
        }
        return this
    }

    inline fun FormBody.Builder.addServiceLocation(
        message: PaymentDetails.FleetData.Station.ServiceLocation,
        context: String
    ): FormBody.Builder {
        // No sanitization needed for field line1
        message.line1?.let {
            add("line1".wrapWith(context), it.toString())
        }
        // No sanitization needed for field line2
        message.line2?.let {
            add("line2".wrapWith(context), it.toString())
        }
        // No sanitization needed for field city
        message.city?.let {
            add("city".wrapWith(context), it.toString())
        }
        // No sanitization needed for field state
        message.state?.let {
            add("state".wrapWith(context), it.toString())
        }
        // No sanitization needed for field postal_code
        message.postal_code?.let {
            add("postal_code".wrapWith(context), it.toString())
        }
        // No sanitization needed for field country
        message.country?.let {
            add("country".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun FormBody.Builder.addVat(
        message: PaymentDetails.FleetData.Vat,
        context: String
    ): FormBody.Builder {
        // No sanitization needed for field iob_indicator
        message.iob_indicator?.let {
            add("iob_indicator".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun FormBody.Builder.addBenefit(
        message: PaymentDetails.Benefit,
        context: String
    ): FormBody.Builder {
        // No sanitization needed for field fr_meal_voucher
        message.fr_meal_voucher?.let {
            addFrMealVoucher(it, "fr_meal_voucher".wrapWith(context))
        }
        return this
    }

    inline fun FormBody.Builder.addFrMealVoucher(
        message: PaymentDetails.Benefit.FrMealVoucher,
        context: String
    ): FormBody.Builder {
        // No sanitization needed for field enabled
        message.enabled?.let {
            add("enabled".wrapWith(context), it.toString())
        }
        return this
    }

    /**
     * Same layout again. Each non-null scalar becomes its own form-data part, named by the built
     * key, with no filename.
     */
    inline fun MultipartBody.Builder.addPaymentDetails(
        message: PaymentDetails,
        context: String
    ): MultipartBody.Builder {
        // No sanitization needed for field fleet_data
        message.fleet_data.forEachIndexed { i, value ->
            addFleetData(value, "fleet_data".wrapWith(context) + "[$i]")
        }
        // No sanitization needed for field benefit
        message.benefit?.let {
            addBenefit(it, "benefit".wrapWith(context))
        }
        return this
    }

    inline fun MultipartBody.Builder.addFleetData(
        message: PaymentDetails.FleetData,
        context: String
    ): MultipartBody.Builder {
        // No sanitization needed for field primary_fuel_fields
        message.primary_fuel_fields?.let {
            addPrimaryFuelFields(it, "primary_fuel_fields".wrapWith(context))
        }
        // No sanitization needed for field station
        message.station?.let {
            addStation(it, "station".wrapWith(context))
        }
        // No sanitization needed for field vat
        message.vat?.let {
            addVat(it, "vat".wrapWith(context))
        }
        return this
    }

    inline fun MultipartBody.Builder.addPrimaryFuelFields(
        message: PaymentDetails.FleetData.PrimaryFuelFields,
        context: String
    ): MultipartBody.Builder {
        // No sanitization needed for field brand
        message.brand?.let {
            // Parts are appended in call order, so the multipart body lists fields in the same
            // sequence as the other two encodings.
            addFormDataPart("brand".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun MultipartBody.Builder.addStation(
        message: PaymentDetails.FleetData.Station,
        context: String
    ): MultipartBody.Builder {
        // No sanitization needed for field url
        message.url?.let {
            addFormDataPart("url".wrapWith(context), it.toString())
        }
        // No sanitization needed for field phone_number
        message.phone_number?.let {
            addFormDataPart("phone_number".wrapWith(context), it.toString())
        }
        // No sanitization needed for field customer_service_phone_number
        message.customer_service_phone_number?.let {
            addFormDataPart("customer_service_phone_number".wrapWith(context), it.toString())
        }
        // No sanitization needed for field additional_contact_info
        message.additional_contact_info?.let {
            addFormDataPart("additional_contact_info".wrapWith(context), it.toString())
        }
        // No sanitization needed for field partner_id_code
        message.partner_id_code?.let {
            addFormDataPart("partner_id_code".wrapWith(context), it.toString())
        }
        // No sanitization needed for field service_location
        message.service_location?.let {
            addServiceLocation(it, "service_location".wrapWith(context))
        }
        return this
    }

    inline fun MultipartBody.Builder.addServiceLocation(
        message: PaymentDetails.FleetData.Station.ServiceLocation,
        context: String
    ): MultipartBody.Builder {
        // No sanitization needed for field line1
        message.line1?.let {
            addFormDataPart("line1".wrapWith(context), it.toString())
        }
        // No sanitization needed for field line2
        message.line2?.let {
            addFormDataPart("line2".wrapWith(context), it.toString())
        }
        // No sanitization needed for field city
        message.city?.let {
            addFormDataPart("city".wrapWith(context), it.toString())
        }
        // No sanitization needed for field state
        message.state?.let {
            addFormDataPart("state".wrapWith(context), it.toString())
        }
        // No sanitization needed for field postal_code
        message.postal_code?.let {
            addFormDataPart("postal_code".wrapWith(context), it.toString())
        }
        // No sanitization needed for field country
        message.country?.let {
            addFormDataPart("country".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun MultipartBody.Builder.addVat(
        message: PaymentDetails.FleetData.Vat,
        context: String
    ): MultipartBody.Builder {
        // No sanitization needed for field iob_indicator
        message.iob_indicator?.let {
            addFormDataPart("iob_indicator".wrapWith(context), it.toString())
        }
        return this
    }

    inline fun MultipartBody.Builder.addBenefit(
        message: PaymentDetails.Benefit,
        context: String
    ): MultipartBody.Builder {
        // No sanitization needed for field fr_meal_voucher
        message.fr_meal_voucher?.let {
            addFrMealVoucher(it, "fr_meal_voucher".wrapWith(context))
        }
        return this
    }

    inline fun MultipartBody.Builder.addFrMealVoucher(
        message: PaymentDetails.Benefit.FrMealVoucher,
        context: String
    ): MultipartBody.Builder {
        // No sanitization needed for field enabled
        message.enabled?.let {
            addFormDataPart("enabled".wrapWith(context), it.toString())
        }
        return this
    }

    /**
     * Returns each property's plain value. The when has only an else branch, so no PaymentDetails
     * field is masked or altered. This matches the per-field notes above. A field that must be
     * masked needs its own branch placed before else.
     */
    fun KProperty1<PaymentDetails, *>.getSanitizedProperty(message: PaymentDetails): Any? {
        return when (name) {
            else -> get(message)
        }
    }
}
