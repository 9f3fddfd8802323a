/*
 * Writes the request's fields into OkHttp query strings, URL-encoded forms and multipart forms.
 * Each builder extension adds only the non-null fields, in tag order, and builds each parameter
 * name by passing the field name and the caller's context to wrapWith. Values are written with
 * toString, and apply returns the same builder so calls can be chained.
 */
package com.stripe.proto.api.rest

import com.stripe.wirecrpc.wrapWith
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import kotlin.reflect.KProperty1

object ListTerminalPricesRequestExt {
	fun HttpUrl.Builder.addListTerminalPricesRequest(
	    message: ListTerminalPricesRequest, context: String) = apply {
	  // Each field is added only when non-null, so an absent field leaves no parameter at all; a
	  // limit of 25 is sent as "25".
	  message.limit?.let { addQueryParameter(wrapWith("limit", context), it.toString()) }
	  message.starting_after?.let { addQueryParameter(wrapWith("starting_after", context),
	      it.toString()) }
	  message.ending_before?.let { addQueryParameter(wrapWith("ending_before", context),
	      it.toString()) }
	  message.location?.let { addQueryParameter(wrapWith("location", context), it.toString()) }
	  message.currency?.let { addQueryParameter(wrapWith("currency", context), it.toString()) }
	}


	/**
	 * Uses the same names and order as the query-string version, but puts the fields in a
	 * URL-encoded form body.
	 */
	fun FormBody.Builder.addListTerminalPricesRequest(message: ListTerminalPricesRequest,
	    context: String) = apply {
	  message.limit?.let { add(wrapWith("limit", context), it.toString()) }
	  message.starting_after?.let { add(wrapWith("starting_after", context), it.toString()) }
	  message.ending_before?.let { add(wrapWith("ending_before", context), it.toString()) }
	  message.location?.let { add(wrapWith("location", context), it.toString()) }
	  message.currency?.let { add(wrapWith("currency", context), it.toString()) }
	}


	/**
	 * Each non-null field becomes its own form-data part, named the same way as in the other two
	 * builders.
	 */
	fun MultipartBody.Builder.addListTerminalPricesRequest(message: ListTerminalPricesRequest,
	    context: String) = apply {
	  message.limit?.let { addFormDataPart(wrapWith("limit", context), it.toString()) }
	  message.starting_after?.let { addFormDataPart(wrapWith("starting_after", context),
	      it.toString()) }
	  message.ending_before?.let { addFormDataPart(wrapWith("ending_before", context),
	      it.toString()) }
	  message.location?.let { addFormDataPart(wrapWith("location", context), it.toString()) }
	  message.currency?.let { addFormDataPart(wrapWith("currency", context), it.toString()) }
	}


	/**
	 * Returns the property's value from the message unchanged for every field of this message
	 * type.
	 */
	fun KProperty1<ListTerminalPricesRequest, *>.getSanitizedProperty(message:
			ListTerminalPricesRequest): Any? = get(message)


}
