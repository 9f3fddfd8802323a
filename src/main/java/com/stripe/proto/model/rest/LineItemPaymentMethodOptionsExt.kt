/*
 * Flattens a LineItemPaymentMethodOptions message into request parameters for three OkHttp
 * targets: URL query parameters, URL-encoded form bodies and multipart form bodies. Each target
 * has the same chain of extension functions. The entry point descends into card and card_present,
 * those descend into fleet_data and ev_charging, and leaf fields are written as strings. Every
 * level passes a context string downward, and each key is built by calling wrapWith on the field
 * name with that context, so a nested key depends on the whole path from the root. Null fields and
 * null nested messages are skipped, and each function returns its receiver builder so calls can be
 * chained.
 */
package com.stripe.proto.model.rest

import com.stripe.wirecrpc.wrapWith
import kotlin.reflect.KProperty1
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MultipartBody

/**
 * The three builder groups below write the same keys in the same order, so a change to the
 * message's fields has to be made in all three or the encodings will differ.
 */
object LineItemPaymentMethodOptionsExt {
  /**
   * Returns the property's value read from message unchanged; nothing is filtered or masked here.
   */
  fun KProperty1<LineItemPaymentMethodOptions, Any?>.getSanitizedProperty(
    message: LineItemPaymentMethodOptions,
  ): Any? = get(message)

  /**
   * Writes card before card_present, each under a context made by wrapping its own field name, and
   * writes nothing when both are null. OkHttp's addQueryParameter appends rather than replaces, so
   * calling this twice on one builder repeats every key.
   */
  fun HttpUrl.Builder.addLineItemPaymentMethodOptions(
    message: LineItemPaymentMethodOptions,
    context: String,
  ): HttpUrl.Builder {
    // Inside run, this is the Card, so addCard resolves to the enclosing HttpUrl.Builder's
    // extension and receives the Card as message.
    message.card?.run {
      addCard(this, "card".wrapWith(context))
    }
    message.card_present?.run {
      addCardPresent(this, "card_present".wrapWith(context))
    }
    return this
  }

  fun HttpUrl.Builder.addFleetData(message: LineItemPaymentMethodOptions.FleetData, context: String): HttpUrl.Builder {
    // The run receiver is the field value, so the outer builder has to be reached through the
    // labelled this; toString() gives the value's own string form.
    message.product_type?.run {
      this@addFleetData.addQueryParameter("product_type".wrapWith(context), toString())
    }
    message.service_type?.run {
      this@addFleetData.addQueryParameter("service_type".wrapWith(context), toString())
    }
    return this
  }

  /**
   * Writes up to eight parameters in a fixed order and skips each null field, so an EvCharging
   * with every field null adds nothing.
   */
  fun HttpUrl.Builder.addEvCharging(message: LineItemPaymentMethodOptions.EvCharging, context: String): HttpUrl.Builder {
    message.connector_type?.run {
      this@addEvCharging.addQueryParameter("connector_type".wrapWith(context), toString())
    }
    message.maximum_power_dispensed_kw?.run {
      this@addEvCharging.addQueryParameter("maximum_power_dispensed_kw".wrapWith(context), toString())
    }
    message.charging_power_output_capacity_kw?.run {
      this@addEvCharging.addQueryParameter("charging_power_output_capacity_kw".wrapWith(context), toString())
    }
    message.charging_started_at?.run {
      this@addEvCharging.addQueryParameter("charging_started_at".wrapWith(context), toString())
    }
    message.charging_ended_at?.run {
      this@addEvCharging.addQueryParameter("charging_ended_at".wrapWith(context), toString())
    }
    message.estimated_range_added?.run {
      this@addEvCharging.addQueryParameter("estimated_range_added".wrapWith(context), toString())
    }
    message.estimated_range_left?.run {
      this@addEvCharging.addQueryParameter("estimated_range_left".wrapWith(context), toString())
    }
    message.carbon_footprint_avoided_grams_co2?.run {
      this@addEvCharging.addQueryParameter("carbon_footprint_avoided_grams_co2".wrapWith(context), toString())
    }
    return this
  }

  /**
   * Example: a Card with commodity_code set and fleet_data holding only product_type adds two
   * parameters. The second key is product_type wrapped with fleet_data, wrapped again with this
   * function's context, which already carries card from the caller.
   */
  fun HttpUrl.Builder.addCard(message: LineItemPaymentMethodOptions.Card, context: String): HttpUrl.Builder {
    message.commodity_code?.run {
      this@addCard.addQueryParameter("commodity_code".wrapWith(context), toString())
    }
    message.fleet_data?.run {
      addFleetData(this, "fleet_data".wrapWith(context))
    }
    message.ev_charging?.run {
      addEvCharging(this, "ev_charging".wrapWith(context))
    }
    return this
  }

  /**
   * Same keys and order as addCard, so the card_present path produces the same leaf names under
   * its own prefix.
   */
  fun HttpUrl.Builder.addCardPresent(message: LineItemPaymentMethodOptions.CardPresent, context: String): HttpUrl.Builder {
    message.commodity_code?.run {
      this@addCardPresent.addQueryParameter("commodity_code".wrapWith(context), toString())
    }
    message.fleet_data?.run {
      addFleetData(this, "fleet_data".wrapWith(context))
    }
    message.ev_charging?.run {
      addEvCharging(this, "ev_charging".wrapWith(context))
    }
    return this
  }

  /**
   * Form-body counterpart of the query entry point. FormBody.Builder.add also appends, so repeated
   * calls duplicate every key.
   */
  fun FormBody.Builder.addLineItemPaymentMethodOptions(
    message: LineItemPaymentMethodOptions,
    context: String,
  ): FormBody.Builder {
    message.card?.run {
      addCard(this, "card".wrapWith(context))
    }
    message.card_present?.run {
      addCardPresent(this, "card_present".wrapWith(context))
    }
    return this
  }

  /**
   * FormBody.Builder.add encodes name and value itself, so the wrapped key is passed here without
   * escaping.
   */
  fun FormBody.Builder.addFleetData(message: LineItemPaymentMethodOptions.FleetData, context: String): FormBody.Builder {
    message.product_type?.run {
      this@addFleetData.add("product_type".wrapWith(context), toString())
    }
    message.service_type?.run {
      this@addFleetData.add("service_type".wrapWith(context), toString())
    }
    return this
  }

  /**
   * Field order and null skipping match the query version; the labelled this is needed for the
   * same reason.
   */
  fun FormBody.Builder.addEvCharging(message: LineItemPaymentMethodOptions.EvCharging, context: String): FormBody.Builder {
    message.connector_type?.run {
      this@addEvCharging.add("connector_type".wrapWith(context), toString())
    }
    message.maximum_power_dispensed_kw?.run {
      this@addEvCharging.add("maximum_power_dispensed_kw".wrapWith(context), toString())
    }
    message.charging_power_output_capacity_kw?.run {
      this@addEvCharging.add("charging_power_output_capacity_kw".wrapWith(context), toString())
    }
    message.charging_started_at?.run {
      this@addEvCharging.add("charging_started_at".wrapWith(context), toString())
    }
    message.charging_ended_at?.run {
      this@addEvCharging.add("charging_ended_at".wrapWith(context), toString())
    }
    message.estimated_range_added?.run {
      this@addEvCharging.add("estimated_range_added".wrapWith(context), toString())
    }
    message.estimated_range_left?.run {
      this@addEvCharging.add("estimated_range_left".wrapWith(context), toString())
    }
    message.carbon_footprint_avoided_grams_co2?.run {
      this@addEvCharging.add("carbon_footprint_avoided_grams_co2".wrapWith(context), toString())
    }
    return this
  }

  /**
   * Nested calls pick the FormBody.Builder overloads because the outer receiver's type chooses
   * among the same-named extensions; all three addFleetData overloads take the same message type.
   */
  fun FormBody.Builder.addCard(message: LineItemPaymentMethodOptions.Card, context: String): FormBody.Builder {
    message.commodity_code?.run {
      this@addCard.add("commodity_code".wrapWith(context), toString())
    }
    message.fleet_data?.run {
      addFleetData(this, "fleet_data".wrapWith(context))
    }
    message.ev_charging?.run {
      addEvCharging(this, "ev_charging".wrapWith(context))
    }
    return this
  }

  /**
   * Mirrors addCard for the card_present branch, including the order commodity_code, fleet_data,
   * ev_charging.
   */
  fun FormBody.Builder.addCardPresent(message: LineItemPaymentMethodOptions.CardPresent, context: String): FormBody.Builder {
    message.commodity_code?.run {
      this@addCardPresent.add("commodity_code".wrapWith(context), toString())
    }
    message.fleet_data?.run {
      addFleetData(this, "fleet_data".wrapWith(context))
    }
    message.ev_charging?.run {
      addEvCharging(this, "ev_charging".wrapWith(context))
    }
    return this
  }

  /**
   * Multipart entry point: each non-null leaf becomes its own form-data part named by the wrapped
   * key, added in the order the functions visit the fields.
   */
  fun MultipartBody.Builder.addLineItemPaymentMethodOptions(
    message: LineItemPaymentMethodOptions,
    context: String,
  ): MultipartBody.Builder {
    message.card?.run {
      addCard(this, "card".wrapWith(context))
    }
    message.card_present?.run {
      addCardPresent(this, "card_present".wrapWith(context))
    }
    return this
  }

  /**
   * At most two parts are added, and none when both fields are null.
   */
  fun MultipartBody.Builder.addFleetData(
    message: LineItemPaymentMethodOptions.FleetData,
    context: String,
  ): MultipartBody.Builder {
    message.product_type?.run {
      this@addFleetData.addFormDataPart("product_type".wrapWith(context), toString())
    }
    message.service_type?.run {
      this@addFleetData.addFormDataPart("service_type".wrapWith(context), toString())
    }
    return this
  }

  /**
   * Adds up to eight parts, one per non-null field, in the same order as the query and form
   * versions so all three encodings list fields alike.
   */
  fun MultipartBody.Builder.addEvCharging(
    message: LineItemPaymentMethodOptions.EvCharging,
    context: String,
  ): MultipartBody.Builder {
    message.connector_type?.run {
      this@addEvCharging.addFormDataPart("connector_type".wrapWith(context), toString())
    }
    message.maximum_power_dispensed_kw?.run {
      this@addEvCharging.addFormDataPart("maximum_power_dispensed_kw".wrapWith(context), toString())
    }
    message.charging_power_output_capacity_kw?.run {
      this@addEvCharging.addFormDataPart("charging_power_output_capacity_kw".wrapWith(context), toString())
    }
    message.charging_started_at?.run {
      this@addEvCharging.addFormDataPart("charging_started_at".wrapWith(context), toString())
    }
    message.charging_ended_at?.run {
      this@addEvCharging.addFormDataPart("charging_ended_at".wrapWith(context), toString())
    }
    message.estimated_range_added?.run {
      this@addEvCharging.addFormDataPart("estimated_range_added".wrapWith(context), toString())
    }
    message.estimated_range_left?.run {
      this@addEvCharging.addFormDataPart("estimated_range_left".wrapWith(context), toString())
    }
    message.carbon_footprint_avoided_grams_co2?.run {
      this@addEvCharging.addFormDataPart("carbon_footprint_avoided_grams_co2".wrapWith(context), toString())
    }
    return this
  }

  /**
   * Resolves to the MultipartBody.Builder overloads of addFleetData and addEvCharging through the
   * outer receiver, and passes a context that includes this function's own prefix.
   */
  fun MultipartBody.Builder.addCard(message: LineItemPaymentMethodOptions.Card, context: String): MultipartBody.Builder {
    message.commodity_code?.run {
      this@addCard.addFormDataPart("commodity_code".wrapWith(context), toString())
    }
    message.fleet_data?.run {
      addFleetData(this, "fleet_data".wrapWith(context))
    }
    message.ev_charging?.run {
      addEvCharging(this, "ev_charging".wrapWith(context))
    }
    return this
  }

  /**
   * Card-present twin of addCard for multipart bodies; an all-null message leaves the builder as
   * it was.
   */
  fun MultipartBody.Builder.addCardPresent(
    message: LineItemPaymentMethodOptions.CardPresent,
    context: String,
  ): MultipartBody.Builder {
    message.commodity_code?.run {
      this@addCardPresent.addFormDataPart("commodity_code".wrapWith(context), toString())
    }
    message.fleet_data?.run {
      addFleetData(this, "fleet_data".wrapWith(context))
    }
    message.ev_charging?.run {
      addEvCharging(this, "ev_charging".wrapWith(context))
    }
    return this
  }
}
