/*
 * Models a payment-details protobuf message tree for the Wire runtime: a repeated list of fleet
 * records, each holding optional fuel, station and VAT sub-messages, plus an optional benefit that
 * holds one nested message. Each message class is immutable and pairs with a mutable Builder, a
 * copy method, value-based equals and a cached hashCode, while its companion ADAPTER handles
 * sizing, encoding in both writer directions, decoding and redaction. A parent adapter hands each
 * nested field to the child's ADAPTER, so encode, decode and redact recurse from PaymentDetails
 * down to ServiceLocation. Tags the decoders do not recognise are kept as raw bytes in
 * unknownFields, written back on encode, and cleared by redact. Station and ServiceLocation mask
 * their redacted string fields in toString and null them in redact.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Top-level message with fleet_data at tag 1 and benefit at tag 2. The fleet_data constructor
 * parameter is not itself a property. The class body declares the property so that the incoming
 * list passes through immutableCopyOf before it is stored. The Message superclass receives the
 * companion's ADAPTER and the preserved unknown-field bytes.
 */
class PaymentDetails(
  fleet_data: List<FleetData> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}Benefit#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val benefit: Benefit? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentDetails, PaymentDetails.Builder>(ADAPTER, unknownFields) {

  /**
   * The annotation sits on the body property because that is where fleet_data is declared.
   * REPEATED marks it as a list, and jsonName gives its camel-case JSON key. In the adapter
   * string, ${'$'} is a Kotlin template escape that yields a literal dollar sign, so the nested
   * class is named in its JVM binary form, such as PaymentDetails$FleetData.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "fleetData",
    schemaIndex = 0
  )
  /**
   * Lists from the constructor, decode, a builder or copy all pass through immutableCopyOf here,
   * together with the field name. Every other member reads this property, not the raw parameter.
   */
  val fleet_data: List<FleetData> = immutableCopyOf("fleet_data", fleet_data)

  /**
   * The builder receives the same list reference and benefit instance, and addUnknownFields
   * appends the preserved bytes. Calling build() on an untouched builder therefore gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.fleet_data = fleet_data
    builder.benefit = benefit
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality is by value: identity short-circuits, then unknownFields, the list (element by
   * element through FleetData.equals) and benefit are compared in turn. Two messages with the same
   * known fields but different preserved unknown bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (fleet_data != other.fleet_data) return false
    if (benefit != other.benefit) return false
    return true
  }

  /**
   * The hash is computed once and stored in the inherited hashCode field, where 0 means not yet
   * computed. If a hash genuinely comes out as 0, it is recomputed on each call and gives the same
   * value, because every field is a val. Each step multiplies by 37 and adds the next field's
   * hash, with Int overflow wrapping, and a null benefit adds 0. Example: if unknownFields hashes
   * to 2, the list to 3 and benefit is null, the result is (2*37+3)*37+0 = 2849.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + fleet_data.hashCode()
      result = result * 37 + (benefit?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only populated fields are listed: an empty list or a null benefit is left out, so a default
   * instance prints as PaymentDetails{}. The list is rendered with List.toString, which calls each
   * FleetData.toString, so the masking done in nested Station and ServiceLocation carries through
   * to this output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (fleet_data.isNotEmpty()) result += "fleet_data=$fleet_data"
    if (benefit != null) result += "benefit=$benefit"
    return result.joinToString(prefix = "PaymentDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, including unknownFields. For example,
   * copy(benefit = null) keeps the list and the preserved bytes. The list passes through
   * immutableCopyOf again in the constructor.
   */
  fun copy(
    fleet_data: List<FleetData> = this.fleet_data,
    benefit: Benefit? = this.benefit,
    unknownFields: ByteString = this.unknownFields
  ): PaymentDetails = PaymentDetails(fleet_data, benefit, unknownFields)

  class Builder : Message.Builder<PaymentDetails, Builder>() {
    @JvmField
    var fleet_data: List<FleetData> = emptyList()

    @JvmField
    var benefit: Benefit? = null

    // The element check runs on the given list before it is stored, and the list is kept as
    // passed. immutableCopyOf is applied later, when build() calls the constructor.
    fun fleet_data(fleet_data: List<FleetData>): Builder {
      checkElementsNotNull(fleet_data)
      this.fleet_data = fleet_data
      return this
    }

    // No validation is done here. Passing null clears the benefit, and a null benefit is left out
    // of encoding and toString.
    fun benefit(benefit: Benefit?): Builder {
      this.benefit = benefit
      return this
    }

    // buildUnknownFields returns whatever bytes addUnknownFields collected, so a builder made by
    // newBuilder carries the source message's unknown fields into the result.
    override fun build(): PaymentDetails = PaymentDetails(
      fleet_data = fleet_data,
      benefit = benefit,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * One fleet record: three optional sub-messages at tags 1 to 3, each encoded as a nested
   * length-delimited message. OMIT_IDENTITY in the annotations matches the null checks in the
   * adapter below: a null field writes nothing.
   */
  class FleetData(
    @field:WireField(tag = 1,
        adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}PrimaryFuelFields#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "primaryFuelFields",
        schemaIndex = 0)
    val primary_fuel_fields: PaymentDetails.FleetData.PrimaryFuelFields? = null,
    @field:WireField(tag = 2,
        adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Station#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1)
    val station: PaymentDetails.FleetData.Station? = null,
    @field:WireField(tag = 3,
        adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Vat#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2)
    val vat: PaymentDetails.FleetData.Vat? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FleetData, FleetData.Builder>(ADAPTER, unknownFields) {

    /**
     * The builder shares these field references. The sub-messages expose only vals, so the builder
     * can replace them but cannot change them in place.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.primary_fuel_fields = primary_fuel_fields
      builder.station = station
      builder.vat = vat
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Sub-messages compare through their own equals, so two FleetData are equal only when every
     * nested field, including nested unknown bytes, matches.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FleetData) return false
      if (unknownFields != other.unknownFields) return false
      if (primary_fuel_fields != other.primary_fuel_fields) return false
      if (station != other.station) return false
      if (vat != other.vat) return false
      return true
    }

    /**
     * Same caching scheme as PaymentDetails.hashCode, over four inputs. Example with hypothetical
     * hashes unknownFields 1, primary_fuel_fields null, station 5 and vat null: 1*37+0 = 37, then
     * 37*37+5 = 1374, then 1374*37+0 = 50838.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (primary_fuel_fields?.hashCode() ?: 0)
        result = result * 37 + (station?.hashCode() ?: 0)
        result = result * 37 + (vat?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Nested messages print through their own toString, so a present Station appears with its
     * redacted fields masked. Absent fields are skipped, and an empty record prints FleetData{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (primary_fuel_fields != null) result += "primary_fuel_fields=$primary_fuel_fields"
      if (station != null) result += "station=$station"
      if (vat != null) result += "vat=$vat"
      return result.joinToString(prefix = "FleetData{", separator = ", ", postfix = "}")
    }

    /**
     * A copy() call with no arguments builds a new instance with the same field references and
     * unknown bytes, and it compares equal to this one.
     */
    fun copy(
      primary_fuel_fields: PaymentDetails.FleetData.PrimaryFuelFields? = this.primary_fuel_fields,
      station: PaymentDetails.FleetData.Station? = this.station,
      vat: PaymentDetails.FleetData.Vat? = this.vat,
      unknownFields: ByteString = this.unknownFields
    ): FleetData = FleetData(primary_fuel_fields, station, vat, unknownFields)

    /**
     * Builder fields start null, so build() on a fresh builder yields a record that encodes to
     * zero bytes apart from any unknown fields that were added.
     */
    class Builder : Message.Builder<FleetData, Builder>() {
      @JvmField
      var primary_fuel_fields: PaymentDetails.FleetData.PrimaryFuelFields? = null

      @JvmField
      var station: PaymentDetails.FleetData.Station? = null

      @JvmField
      var vat: PaymentDetails.FleetData.Vat? = null

      fun primary_fuel_fields(primary_fuel_fields: PaymentDetails.FleetData.PrimaryFuelFields?): Builder {
        this.primary_fuel_fields = primary_fuel_fields
        return this
      }

      fun station(station: PaymentDetails.FleetData.Station?): Builder {
        this.station = station
        return this
      }

      fun vat(vat: PaymentDetails.FleetData.Vat?): Builder {
        this.vat = vat
        return this
      }

      // Fields go into the constructor as they were set. Nothing here requires any of them to be
      // present.
      override fun build(): FleetData = FleetData(
        primary_fuel_fields = primary_fuel_fields,
        station = station,
        vat = vat,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * The adapter is LENGTH_DELIMITED because FleetData is embedded as a nested message. It uses
       * proto3 syntax and passes null as the identity value, so no instance counts as a default to
       * omit. The remaining arguments name the Kotlin class, the type URL and the schema source
       * file.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<FleetData> = object : ProtoAdapter<FleetData>(
        FieldEncoding.LENGTH_DELIMITED, 
        PaymentDetails.FleetData::class, 
        "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // The byte count must equal what encode writes, because the parent writes this number as
        // the nested message's length prefix before the body. Example: a record holding only an
        // empty Vat gets encodedSizeWithTag(3, vat) = 1 key byte + 1 length byte + 0 body bytes =
        // 2, so this returns 2 when unknownFields is empty.
        override fun encodedSize(value: FleetData): Int {
          var size = value.unknownFields.size
          if (value.primary_fuel_fields != null) size += PaymentDetails.FleetData.PrimaryFuelFields.ADAPTER.encodedSizeWithTag(1, value.primary_fuel_fields)
          if (value.station != null) size += PaymentDetails.FleetData.Station.ADAPTER.encodedSizeWithTag(2, value.station)
          if (value.vat != null) size += PaymentDetails.FleetData.Vat.ADAPTER.encodedSizeWithTag(3, value.vat)
          return size
        }

        // The forward writer emits fields in ascending tag order and then the preserved unknown
        // bytes. encodedSize adds up the same pieces.
        override fun encode(writer: ProtoWriter, value: FleetData) {
          if (value.primary_fuel_fields != null) PaymentDetails.FleetData.PrimaryFuelFields.ADAPTER.encodeWithTag(writer, 1, value.primary_fuel_fields)
          if (value.station != null) PaymentDetails.FleetData.Station.ADAPTER.encodeWithTag(writer, 2, value.station)
          if (value.vat != null) PaymentDetails.FleetData.Vat.ADAPTER.encodeWithTag(writer, 3, value.vat)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so items are emitted in the opposite
        // order to the forward encode: unknown bytes first, then tags 3, 2 and 1. The finished
        // bytes come out in the same order as the forward path. Reordering these lines would
        // change the output layout.
        override fun encode(writer: ReverseProtoWriter, value: FleetData) {
          writer.writeBytes(value.unknownFields)
          if (value.vat != null) PaymentDetails.FleetData.Vat.ADAPTER.encodeWithTag(writer, 3, value.vat)
          if (value.station != null) PaymentDetails.FleetData.Station.ADAPTER.encodeWithTag(writer, 2, value.station)
          if (value.primary_fuel_fields != null) PaymentDetails.FleetData.PrimaryFuelFields.ADAPTER.encodeWithTag(writer, 1, value.primary_fuel_fields)
        }

        // Each local starts null and is set only when its tag appears in the input, so missing
        // tags decode to null fields.
        override fun decode(reader: ProtoReader): FleetData {
          var primary_fuel_fields: PaymentDetails.FleetData.PrimaryFuelFields? = null
          var station: PaymentDetails.FleetData.Station? = null
          var vat: PaymentDetails.FleetData.Vat? = null
          // forEachTag reads tags until the end of this message. It returns the bytes of the
          // fields passed to readUnknownField, and those bytes become unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If a tag appears more than once, the later decode replaces the earlier value
              // instead of merging with it.
              1 -> primary_fuel_fields = PaymentDetails.FleetData.PrimaryFuelFields.ADAPTER.decode(reader)
              2 -> station = PaymentDetails.FleetData.Station.ADAPTER.decode(reader)
              3 -> vat = PaymentDetails.FleetData.Vat.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FleetData(
            primary_fuel_fields = primary_fuel_fields,
            station = station,
            vat = vat,
            unknownFields = unknownFields
          )
        }

        // Each present sub-message is replaced by its own adapter's redaction, and null stays
        // null. unknownFields is cleared, so tags this code does not recognise do not survive
        // redaction.
        override fun redact(value: FleetData): FleetData = value.copy(
          primary_fuel_fields = value.primary_fuel_fields?.let(PaymentDetails.FleetData.PrimaryFuelFields.ADAPTER::redact),
          station = value.station?.let(PaymentDetails.FleetData.Station.ADAPTER::redact),
          vat = value.vat?.let(PaymentDetails.FleetData.Vat.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Java serialization version for the class. Changing it makes instances serialized under the
       * old value fail to deserialize.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * Kotlin DSL entry point: the lambda runs with a fresh Builder as its receiver, then build()
       * runs. Example: FleetData.build { vat = someVat }.
       */
      fun build(body: Builder.() -> Unit): FleetData = Builder().apply(body).build()
    }

    /**
     * Holds one optional brand at tag 1, carried through STRING_VALUE, the protobuf StringValue
     * wrapper. Only null is omitted, and any non-null text is written. The field is not marked
     * redacted, so toString prints it in full.
     */
    class PrimaryFuelFields(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
      val brand: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PrimaryFuelFields, PrimaryFuelFields.Builder>(ADAPTER, unknownFields) {

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.brand = brand
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrimaryFuelFields) return false
        if (unknownFields != other.unknownFields) return false
        if (brand != other.brand) return false
        return true
      }

      /**
       * Example with hypothetical hashes: unknownFields 4 and brand 10 give 4*37+10 = 158. With
       * brand null the result is 148.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (brand?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints PrimaryFuelFields{brand=...} when the brand is set and PrimaryFuelFields{}
       * otherwise.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (brand != null) result += "brand=$brand"
        return result.joinToString(prefix = "PrimaryFuelFields{", separator = ", ", postfix = "}")
      }

      /**
       * Defaults keep the current values. Calling copy(brand = null) drops the brand but keeps the
       * unknown bytes.
       */
      fun copy(brand: String? = this.brand, unknownFields: ByteString = this.unknownFields): PrimaryFuelFields = PrimaryFuelFields(brand, unknownFields)

      class Builder : Message.Builder<PrimaryFuelFields, Builder>() {
        @JvmField
        var brand: String? = null

        fun brand(brand: String?): Builder {
          this.brand = brand
          return this
        }

        override fun build(): PrimaryFuelFields = PrimaryFuelFields(
          brand = brand,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrimaryFuelFields> = object : ProtoAdapter<PrimaryFuelFields>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentDetails.FleetData.PrimaryFuelFields::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.PrimaryFuelFields", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
          // The wrapper puts the string inside its own nested message, so a value costs two layers
          // of key and length. Example: for brand "ab" with empty unknownFields, the inner string
          // field takes 1 + 1 + 2 = 4 bytes. The outer tag 1 adds its own key and length, giving 1
          // + 1 + 4 = 6.
          override fun encodedSize(value: PrimaryFuelFields): Int {
            var size = value.unknownFields.size
            if (value.brand != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.brand)
            return size
          }

          override fun encode(writer: ProtoWriter, value: PrimaryFuelFields) {
            if (value.brand != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.brand)
            writer.writeBytes(value.unknownFields)
          }

          // Reverse order again: the unknown bytes are written first so that they end up after the
          // brand in the finished output.
          override fun encode(writer: ReverseProtoWriter, value: PrimaryFuelFields) {
            writer.writeBytes(value.unknownFields)
            if (value.brand != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.brand)
          }

          // Tags other than 1 are kept in unknownFields. If tag 1 repeats, the last brand read is
          // kept.
          override fun decode(reader: ProtoReader): PrimaryFuelFields {
            var brand: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> brand = ProtoAdapter.STRING_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return PrimaryFuelFields(
              brand = brand,
              unknownFields = unknownFields
            )
          }

          // brand is not a redacted field, so it is passed through STRING_VALUE's redact instead
          // of being nulled. Only the unknown bytes are cleared unconditionally.
          override fun redact(value: PrimaryFuelFields): PrimaryFuelFields = value.copy(
            brand = value.brand?.let(ProtoAdapter.STRING_VALUE::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        fun build(body: Builder.() -> Unit): PrimaryFuelFields = Builder().apply(body).build()
      }
    }

    /**
     * Station details at tags 1 to 6. url, phone_number, customer_service_phone_number and
     * additional_contact_info carry redacted = true: toString masks them and redact nulls them.
     * partner_id_code is a plain wrapped string, and service_location is a nested message at tag
     * 6.
     */
    class Station(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", redacted = true, schemaIndex = 0)
      val url: String? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", redacted = true, jsonName = "phoneNumber", schemaIndex = 1)
      val phone_number: String? = null,
      @field:WireField(tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          redacted = true,
          jsonName = "customerServicePhoneNumber",
          schemaIndex = 2)
      val customer_service_phone_number: String? = null,
      @field:WireField(tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
          redacted = true,
          jsonName = "additionalContactInfo",
          schemaIndex = 3)
      val additional_contact_info: String? = null,
      @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "partnerIdCode", schemaIndex = 4)
      val partner_id_code: String? = null,
      @field:WireField(tag = 6,
          adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}FleetData${'$'}Station${'$'}ServiceLocation#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          jsonName = "serviceLocation",
          schemaIndex = 5)
      val service_location: PaymentDetails.FleetData.Station.ServiceLocation? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Station, Station.Builder>(ADAPTER, unknownFields) {

      // Every field, including the redacted ones, is copied into the builder unchanged. Masking
      // happens only in toString and redact.
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.url = url
        builder.phone_number = phone_number
        builder.customer_service_phone_number = customer_service_phone_number
        builder.additional_contact_info = additional_contact_info
        builder.partner_id_code = partner_id_code
        builder.service_location = service_location
        builder.addUnknownFields(unknownFields)
        return builder
      }

      // Redacted fields count toward equality like any other field. Two stations that differ only
      // in phone_number are unequal even though their toString output is identical.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Station) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (phone_number != other.phone_number) return false
        if (customer_service_phone_number != other.customer_service_phone_number) return false
        if (additional_contact_info != other.additional_contact_info) return false
        if (partner_id_code != other.partner_id_code) return false
        if (service_location != other.service_location) return false
        return true
      }

      // Six fields are folded in at 37 per step after the unknown-field hash, and each null field
      // contributes 0. Two stations with all fields null and equal unknown bytes therefore hash
      // alike.
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (url?.hashCode() ?: 0)
          result = result * 37 + (phone_number?.hashCode() ?: 0)
          result = result * 37 + (customer_service_phone_number?.hashCode() ?: 0)
          result = result * 37 + (additional_contact_info?.hashCode() ?: 0)
          result = result * 37 + (partner_id_code?.hashCode() ?: 0)
          result = result * 37 + (service_location?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      // A redacted field that is non-null shows a fixed mask instead of its value, so the output
      // reveals presence but not content. Example: with url set and partner_id_code = "P1", the
      // result is Station{url= followed by the mask, then partner_id_code=P1}.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (url != null) result += "url=██"
        if (phone_number != null) result += "phone_number=██"
        if (customer_service_phone_number != null) result += "customer_service_phone_number=██"
        if (additional_contact_info != null) result += "additional_contact_info=██"
        if (partner_id_code != null) result += "partner_id_code=$partner_id_code"
        if (service_location != null) result += "service_location=$service_location"
        return result.joinToString(prefix = "Station{", separator = ", ", postfix = "}")
      }

      // copy keeps redacted values as they are. Only ADAPTER.redact removes them, so a copy of an
      // unredacted station still holds its url and phone numbers.
      fun copy(
        url: String? = this.url,
        phone_number: String? = this.phone_number,
        customer_service_phone_number: String? = this.customer_service_phone_number,
        additional_contact_info: String? = this.additional_contact_info,
        partner_id_code: String? = this.partner_id_code,
        service_location: Station.ServiceLocation? = this.service_location,
        unknownFields: ByteString = this.unknownFields
      ): Station = Station(url, phone_number, customer_service_phone_number, additional_contact_info, partner_id_code, service_location, unknownFields)

      // The setters neither mask nor validate. Redacted fields are stored in full until redact
      // runs on the built message.
      class Builder : Message.Builder<Station, Builder>() {
        @JvmField
        var url: String? = null

        @JvmField
        var phone_number: String? = null

        @JvmField
        var customer_service_phone_number: String? = null

        @JvmField
        var additional_contact_info: String? = null

        @JvmField
        var partner_id_code: String? = null

        @JvmField
        var service_location: PaymentDetails.FleetData.Station.ServiceLocation? = null

        fun url(url: String?): Builder {
          this.url = url
          return this
        }

        fun phone_number(phone_number: String?): Builder {
          this.phone_number = phone_number
          return this
        }

        fun customer_service_phone_number(customer_service_phone_number: String?): Builder {
          this.customer_service_phone_number = customer_service_phone_number
          return this
        }

        fun additional_contact_info(additional_contact_info: String?): Builder {
          this.additional_contact_info = additional_contact_info
          return this
        }

        fun partner_id_code(partner_id_code: String?): Builder {
          this.partner_id_code = partner_id_code
          return this
        }

        fun service_location(service_location: PaymentDetails.FleetData.Station.ServiceLocation?): Builder {
          this.service_location = service_location
          return this
        }

        override fun build(): Station = Station(
          url = url,
          phone_number = phone_number,
          customer_service_phone_number = customer_service_phone_number,
          additional_contact_info = additional_contact_info,
          partner_id_code = partner_id_code,
          service_location = service_location,
          unknownFields = buildUnknownFields()
        )
      }

      // Address message at tags 1 to 6. Every field except country carries redacted = true, so
      // country is the only field that toString prints in full and that redact keeps.
      class ServiceLocation(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", redacted = true, schemaIndex = 0)
        val line1: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", redacted = true, schemaIndex = 1)
        val line2: String? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", redacted = true, schemaIndex = 2)
        val city: String? = null,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", redacted = true, schemaIndex = 3)
        val state: String? = null,
        @field:WireField(tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
            redacted = true,
            jsonName = "postalCode",
            schemaIndex = 4)
        val postal_code: String? = null,
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 5)
        val country: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<ServiceLocation, ServiceLocation.Builder>(ADAPTER, unknownFields) {

        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.line1 = line1
          builder.line2 = line2
          builder.city = city
          builder.state = state
          builder.postal_code = postal_code
          builder.country = country
          builder.addUnknownFields(unknownFields)
          return builder
        }

        /**
         * As with Station, equality covers the redacted fields, so two locations with identical
         * toString output can still be unequal.
         */
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ServiceLocation) return false
          if (unknownFields != other.unknownFields) return false
          if (line1 != other.line1) return false
          if (line2 != other.line2) return false
          if (city != other.city) return false
          if (state != other.state) return false
          if (postal_code != other.postal_code) return false
          if (country != other.country) return false
          return true
        }

        /**
         * Overflow example with hypothetical hashes: unknownFields 1 and only country set, hashing
         * to 2. Each null step just multiplies by 37, giving 37, 1369, 50653, 1874161 and
         * 69343957. The final step gives 37^6 + 2 = 2565726411, which exceeds Int range and wraps
         * to -1729240885.
         */
        override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (line1?.hashCode() ?: 0)
            result = result * 37 + (line2?.hashCode() ?: 0)
            result = result * 37 + (city?.hashCode() ?: 0)
            result = result * 37 + (state?.hashCode() ?: 0)
            result = result * 37 + (postal_code?.hashCode() ?: 0)
            result = result * 37 + (country?.hashCode() ?: 0)
            hashCode = result
          }
          return result
        }

        /**
         * line1, line2, city, state and postal_code are masked when present, and country prints as
         * is. Example: with city and country "C" set, the output is ServiceLocation{city= followed
         * by the mask, then country=C}.
         */
        override fun toString(): String {
          val result = mutableListOf<String>()
          if (line1 != null) result += "line1=██"
          if (line2 != null) result += "line2=██"
          if (city != null) result += "city=██"
          if (state != null) result += "state=██"
          if (postal_code != null) result += "postal_code=██"
          if (country != null) result += "country=$country"
          return result.joinToString(prefix = "ServiceLocation{", separator = ", ", postfix = "}")
        }

        fun copy(
          line1: String? = this.line1,
          line2: String? = this.line2,
          city: String? = this.city,
          state: String? = this.state,
          postal_code: String? = this.postal_code,
          country: String? = this.country,
          unknownFields: ByteString = this.unknownFields
        ): ServiceLocation = ServiceLocation(line1, line2, city, state, postal_code, country, unknownFields)

        /**
         * The setters store values unmasked. Redaction applies only to a built message passed
         * through ADAPTER.redact.
         */
        class Builder : Message.Builder<ServiceLocation, Builder>() {
          @JvmField
          var line1: String? = null

          @JvmField
          var line2: String? = null

          @JvmField
          var city: String? = null

          @JvmField
          var state: String? = null

          @JvmField
          var postal_code: String? = null

          @JvmField
          var country: String? = null

          fun line1(line1: String?): Builder {
            this.line1 = line1
            return this
          }

          fun line2(line2: String?): Builder {
            this.line2 = line2
            return this
          }

          fun city(city: String?): Builder {
            this.city = city
            return this
          }

          fun state(state: String?): Builder {
            this.state = state
            return this
          }

          fun postal_code(postal_code: String?): Builder {
            this.postal_code = postal_code
            return this
          }

          fun country(country: String?): Builder {
            this.country = country
            return this
          }

          override fun build(): ServiceLocation = ServiceLocation(
            line1 = line1,
            line2 = line2,
            city = city,
            state = state,
            postal_code = postal_code,
            country = country,
            unknownFields = buildUnknownFields()
          )
        }

        /**
         * Adapter for the innermost message. Station's adapter calls it for tag 6 in sizing, both
         * encodes, decode and redact.
         */
        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ServiceLocation> = object : ProtoAdapter<ServiceLocation>(
            FieldEncoding.LENGTH_DELIMITED, 
            PaymentDetails.FleetData.Station.ServiceLocation::class, 
            "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Station.ServiceLocation", 
            Syntax.PROTO_3, 
            null, 
            "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
          ) {
            // Each of the six wrapped strings adds bytes only when it is non-null. An all-null
            // location with no unknown bytes has size 0. If the location object is present,
            // Station still writes a key and a zero length for it.
            override fun encodedSize(value: ServiceLocation): Int {
              var size = value.unknownFields.size
              if (value.line1 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.line1)
              if (value.line2 != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.line2)
              if (value.city != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.city)
              if (value.state != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.state)
              if (value.postal_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.postal_code)
              if (value.country != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.country)
              return size
            }

            // Redacted fields are encoded in full. The redaction markers affect only toString and
            // redact, not the bytes written here.
            override fun encode(writer: ProtoWriter, value: ServiceLocation) {
              if (value.line1 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.line1)
              if (value.line2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.line2)
              if (value.city != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.city)
              if (value.state != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.state)
              if (value.postal_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.postal_code)
              if (value.country != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.country)
              writer.writeBytes(value.unknownFields)
            }

            // After the unknown bytes, tags are written from 6 down to 1, the mirror of the
            // forward order.
            override fun encode(writer: ReverseProtoWriter, value: ServiceLocation) {
              writer.writeBytes(value.unknownFields)
              if (value.country != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.country)
              if (value.postal_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.postal_code)
              if (value.state != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.state)
              if (value.city != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.city)
              if (value.line2 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.line2)
              if (value.line1 != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.line1)
            }

            // All six locals start null. Any tag outside 1 to 6 goes to readUnknownField and ends
            // up in unknownFields.
            override fun decode(reader: ProtoReader): ServiceLocation {
              var line1: String? = null
              var line2: String? = null
              var city: String? = null
              var state: String? = null
              var postal_code: String? = null
              var country: String? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> line1 = ProtoAdapter.STRING_VALUE.decode(reader)
                  2 -> line2 = ProtoAdapter.STRING_VALUE.decode(reader)
                  3 -> city = ProtoAdapter.STRING_VALUE.decode(reader)
                  4 -> state = ProtoAdapter.STRING_VALUE.decode(reader)
                  5 -> postal_code = ProtoAdapter.STRING_VALUE.decode(reader)
                  6 -> country = ProtoAdapter.STRING_VALUE.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ServiceLocation(
                line1 = line1,
                line2 = line2,
                city = city,
                state = state,
                postal_code = postal_code,
                country = country,
                unknownFields = unknownFields
              )
            }

            // Fields marked as redacted are dropped.
            override fun redact(value: ServiceLocation): ServiceLocation = value.copy(
              line1 = null,
              line2 = null,
              city = null,
              state = null,
              postal_code = null,
              country = value.country?.let(ProtoAdapter.STRING_VALUE::redact),
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L

          /**
           * DSL entry point: ServiceLocation.build { city = x } runs the lambda on a fresh Builder
           * and then calls build().
           */
          fun build(body: Builder.() -> Unit): ServiceLocation = Builder().apply(body).build()
        }
      }

      // Adapter for Station. Its redact nulls the four redacted strings, passes partner_id_code
      // through STRING_VALUE's redact, and recurses into service_location.
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Station> = object : ProtoAdapter<Station>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentDetails.FleetData.Station::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Station", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
          // Example: a station holding only an empty service_location and no unknown bytes costs 2
          // bytes, one key byte for tag 6 and one length byte for the zero-byte body.
          override fun encodedSize(value: Station): Int {
            var size = value.unknownFields.size
            if (value.url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.url)
            if (value.phone_number != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.phone_number)
            if (value.customer_service_phone_number != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.customer_service_phone_number)
            if (value.additional_contact_info != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.additional_contact_info)
            if (value.partner_id_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.partner_id_code)
            if (value.service_location != null) size += PaymentDetails.FleetData.Station.ServiceLocation.ADAPTER.encodedSizeWithTag(6, value.service_location)
            return size
          }

          // The nested ServiceLocation is the last known field written. Its length prefix comes
          // from its own encodedSize.
          override fun encode(writer: ProtoWriter, value: Station) {
            if (value.url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.url)
            if (value.phone_number != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.phone_number)
            if (value.customer_service_phone_number != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.customer_service_phone_number)
            if (value.additional_contact_info != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.additional_contact_info)
            if (value.partner_id_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.partner_id_code)
            if (value.service_location != null) PaymentDetails.FleetData.Station.ServiceLocation.ADAPTER.encodeWithTag(writer, 6, value.service_location)
            writer.writeBytes(value.unknownFields)
          }

          // The unknown bytes come first, then service_location down to url. Once the reverse
          // writer finishes, the result is in forward tag order.
          override fun encode(writer: ReverseProtoWriter, value: Station) {
            writer.writeBytes(value.unknownFields)
            if (value.service_location != null) PaymentDetails.FleetData.Station.ServiceLocation.ADAPTER.encodeWithTag(writer, 6, value.service_location)
            if (value.partner_id_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.partner_id_code)
            if (value.additional_contact_info != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.additional_contact_info)
            if (value.customer_service_phone_number != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.customer_service_phone_number)
            if (value.phone_number != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.phone_number)
            if (value.url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.url)
          }

          // Locals start null. Unrecognised tags are collected into unknownFields through
          // readUnknownField.
          override fun decode(reader: ProtoReader): Station {
            var url: String? = null
            var phone_number: String? = null
            var customer_service_phone_number: String? = null
            var additional_contact_info: String? = null
            var partner_id_code: String? = null
            var service_location: PaymentDetails.FleetData.Station.ServiceLocation? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> url = ProtoAdapter.STRING_VALUE.decode(reader)
                2 -> phone_number = ProtoAdapter.STRING_VALUE.decode(reader)
                3 -> customer_service_phone_number = ProtoAdapter.STRING_VALUE.decode(reader)
                4 -> additional_contact_info = ProtoAdapter.STRING_VALUE.decode(reader)
                5 -> partner_id_code = ProtoAdapter.STRING_VALUE.decode(reader)
                // A second tag 6 replaces the first location entirely, and their fields are not
                // merged.
                6 -> service_location = PaymentDetails.FleetData.Station.ServiceLocation.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Station(
              url = url,
              phone_number = phone_number,
              customer_service_phone_number = customer_service_phone_number,
              additional_contact_info = additional_contact_info,
              partner_id_code = partner_id_code,
              service_location = service_location,
              unknownFields = unknownFields
            )
          }

          // Fields marked as redacted are dropped.
          override fun redact(value: Station): Station = value.copy(
            url = null,
            phone_number = null,
            customer_service_phone_number = null,
            additional_contact_info = null,
            partner_id_code = value.partner_id_code?.let(ProtoAdapter.STRING_VALUE::redact),
            service_location = value.service_location?.let(PaymentDetails.FleetData.Station.ServiceLocation.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Java serialization version for Station. Changing it breaks deserializing instances
         * written under the old value.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * DSL entry point that configures a fresh Builder and then builds the Station.
         */
        fun build(body: Builder.() -> Unit): Station = Builder().apply(body).build()
      }
    }

    /**
     * Holds iob_indicator at tag 1 as a wrapped string. The field is not redacted, so toString
     * prints it and redact passes it through STRING_VALUE's redact.
     */
    class Vat(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", jsonName = "iobIndicator", schemaIndex = 0)
      val iob_indicator: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Vat, Vat.Builder>(ADAPTER, unknownFields) {

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.iob_indicator = iob_indicator
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Vat) return false
        if (unknownFields != other.unknownFields) return false
        if (iob_indicator != other.iob_indicator) return false
        return true
      }

      /**
       * Example with hypothetical hashes: unknownFields 3 and iob_indicator 5 give 3*37+5 = 116.
       * With iob_indicator null the result is 111.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (iob_indicator?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints Vat{iob_indicator=...} when the field is set and Vat{} otherwise.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (iob_indicator != null) result += "iob_indicator=$iob_indicator"
        return result.joinToString(prefix = "Vat{", separator = ", ", postfix = "}")
      }

      /**
       * Defaults keep the current value and the unknown bytes.
       */
      fun copy(iob_indicator: String? = this.iob_indicator, unknownFields: ByteString = this.unknownFields): Vat = Vat(iob_indicator, unknownFields)

      class Builder : Message.Builder<Vat, Builder>() {
        @JvmField
        var iob_indicator: String? = null

        fun iob_indicator(iob_indicator: String?): Builder {
          this.iob_indicator = iob_indicator
          return this
        }

        override fun build(): Vat = Vat(
          iob_indicator = iob_indicator,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Vat> = object : ProtoAdapter<Vat>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentDetails.FleetData.Vat::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.FleetData.Vat", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
          // Same wrapper sizing as PrimaryFuelFields. With the field null and no unknown bytes the
          // size is 0, which is why FleetData spends only 2 bytes on an empty Vat.
          override fun encodedSize(value: Vat): Int {
            var size = value.unknownFields.size
            if (value.iob_indicator != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.iob_indicator)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Vat) {
            if (value.iob_indicator != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.iob_indicator)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: Vat) {
            writer.writeBytes(value.unknownFields)
            if (value.iob_indicator != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.iob_indicator)
          }

          // Tag 1 fills the field, and anything else is kept as unknown bytes. A repeated tag 1
          // leaves the last value.
          override fun decode(reader: ProtoReader): Vat {
            var iob_indicator: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> iob_indicator = ProtoAdapter.STRING_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Vat(
              iob_indicator = iob_indicator,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are cleared unconditionally. The present string is passed
          // through STRING_VALUE's redact.
          override fun redact(value: Vat): Vat = value.copy(
            iob_indicator = value.iob_indicator?.let(ProtoAdapter.STRING_VALUE::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        fun build(body: Builder.() -> Unit): Vat = Builder().apply(body).build()
      }
    }
  }

  /**
   * Optional single nested message fr_meal_voucher at tag 1. OMIT_IDENTITY together with the
   * adapter's null check means a null field writes nothing.
   */
  class Benefit(
    @field:WireField(tag = 1,
        adapter = "com.stripe.proto.model.rest.PaymentDetails${'$'}Benefit${'$'}FrMealVoucher#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "frMealVoucher",
        schemaIndex = 0)
    val fr_meal_voucher: PaymentDetails.Benefit.FrMealVoucher? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Benefit, Benefit.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.fr_meal_voucher = fr_meal_voucher
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Benefit) return false
      if (unknownFields != other.unknownFields) return false
      if (fr_meal_voucher != other.fr_meal_voucher) return false
      return true
    }

    /**
     * Example with hypothetical hashes: unknownFields 2 and fr_meal_voucher 9 give 2*37+9 = 83.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (fr_meal_voucher?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (fr_meal_voucher != null) result += "fr_meal_voucher=$fr_meal_voucher"
      return result.joinToString(prefix = "Benefit{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current nested message and unknown bytes. Passing null removes the nested
     * message.
     */
    fun copy(fr_meal_voucher: PaymentDetails.Benefit.FrMealVoucher? = this.fr_meal_voucher, unknownFields: ByteString = this.unknownFields): Benefit =
        Benefit(fr_meal_voucher, unknownFields)

    /**
     * The public field and the setter both store the value without checks, and build() adds any
     * collected unknown bytes.
     */
    class Builder : Message.Builder<Benefit, Builder>() {
      @JvmField
      var fr_meal_voucher: PaymentDetails.Benefit.FrMealVoucher? = null

      fun fr_meal_voucher(fr_meal_voucher: PaymentDetails.Benefit.FrMealVoucher?): Builder {
        this.fr_meal_voucher = fr_meal_voucher
        return this
      }

      override fun build(): Benefit = Benefit(
        fr_meal_voucher = fr_meal_voucher,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Its one field, enabled, is typed String? and is read and written through STRING_VALUE. Any
     * non-null text counts as present, and this code does not interpret the value.
     */
    class FrMealVoucher(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 0)
      val enabled: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FrMealVoucher, FrMealVoucher.Builder>(ADAPTER, unknownFields) {

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.enabled = enabled
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FrMealVoucher) return false
        if (unknownFields != other.unknownFields) return false
        if (enabled != other.enabled) return false
        return true
      }

      /**
       * Example with hypothetical hashes: unknownFields 1 and enabled 6 give 1*37+6 = 43. With
       * enabled null the result is 37.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (enabled?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Prints the value in full because the field is not redacted. FrMealVoucher{} means the
       * field is null.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (enabled != null) result += "enabled=$enabled"
        return result.joinToString(prefix = "FrMealVoucher{", separator = ", ", postfix = "}")
      }

      fun copy(enabled: String? = this.enabled, unknownFields: ByteString = this.unknownFields): FrMealVoucher = FrMealVoucher(enabled, unknownFields)

      class Builder : Message.Builder<FrMealVoucher, Builder>() {
        @JvmField
        var enabled: String? = null

        fun enabled(enabled: String?): Builder {
          this.enabled = enabled
          return this
        }

        override fun build(): FrMealVoucher = FrMealVoucher(
          enabled = enabled,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FrMealVoucher> = object : ProtoAdapter<FrMealVoucher>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentDetails.Benefit.FrMealVoucher::class, 
          "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.Benefit.FrMealVoucher", 
          Syntax.PROTO_3, 
          null, 
          "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
        ) {
          // A non-null value costs the two wrapper layers. Example: "ab" gives 6 bytes, as traced
          // for PrimaryFuelFields, plus any unknown bytes.
          override fun encodedSize(value: FrMealVoucher): Int {
            var size = value.unknownFields.size
            if (value.enabled != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.enabled)
            return size
          }

          override fun encode(writer: ProtoWriter, value: FrMealVoucher) {
            if (value.enabled != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.enabled)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: FrMealVoucher) {
            writer.writeBytes(value.unknownFields)
            if (value.enabled != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.enabled)
          }

          // Tags other than 1 go to readUnknownField, and a repeated tag 1 keeps the last value.
          override fun decode(reader: ProtoReader): FrMealVoucher {
            var enabled: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> enabled = ProtoAdapter.STRING_VALUE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return FrMealVoucher(
              enabled = enabled,
              unknownFields = unknownFields
            )
          }

          // enabled is passed through STRING_VALUE's redact and the unknown bytes are cleared.
          override fun redact(value: FrMealVoucher): FrMealVoucher = value.copy(
            enabled = value.enabled?.let(ProtoAdapter.STRING_VALUE::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        fun build(body: Builder.() -> Unit): FrMealVoucher = Builder().apply(body).build()
      }
    }

    /**
     * Adapter for Benefit. Every operation delegates the nested field to FrMealVoucher.ADAPTER.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Benefit> = object : ProtoAdapter<Benefit>(
        FieldEncoding.LENGTH_DELIMITED, 
        PaymentDetails.Benefit::class, 
        "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails.Benefit", 
        Syntax.PROTO_3, 
        null, 
        "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
      ) {
        // Example: a Benefit holding an empty FrMealVoucher and no unknown bytes costs 1 key byte
        // + 1 length byte + 0 = 2.
        override fun encodedSize(value: Benefit): Int {
          var size = value.unknownFields.size
          if (value.fr_meal_voucher != null) size += PaymentDetails.Benefit.FrMealVoucher.ADAPTER.encodedSizeWithTag(1, value.fr_meal_voucher)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Benefit) {
          if (value.fr_meal_voucher != null) PaymentDetails.Benefit.FrMealVoucher.ADAPTER.encodeWithTag(writer, 1, value.fr_meal_voucher)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: Benefit) {
          writer.writeBytes(value.unknownFields)
          if (value.fr_meal_voucher != null) PaymentDetails.Benefit.FrMealVoucher.ADAPTER.encodeWithTag(writer, 1, value.fr_meal_voucher)
        }

        // A missing tag 1 leaves fr_meal_voucher null. A repeated tag 1 replaces the earlier value
        // without merging.
        override fun decode(reader: ProtoReader): Benefit {
          var fr_meal_voucher: PaymentDetails.Benefit.FrMealVoucher? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> fr_meal_voucher = PaymentDetails.Benefit.FrMealVoucher.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Benefit(
            fr_meal_voucher = fr_meal_voucher,
            unknownFields = unknownFields
          )
        }

        // The nested message is redacted through its own adapter, and unknownFields is cleared.
        override fun redact(value: Benefit): Benefit = value.copy(
          fr_meal_voucher = value.fr_meal_voucher?.let(PaymentDetails.Benefit.FrMealVoucher.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * DSL entry point that configures a fresh Builder and then builds the Benefit.
       */
      fun build(body: Builder.() -> Unit): Benefit = Builder().apply(body).build()
    }
  }

  /**
   * Entry adapter for the whole tree. Encoding or decoding a PaymentDetails through it recurses
   * into FleetData and Benefit and their children.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentDetails> = object : ProtoAdapter<PaymentDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentDetails::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.PaymentDetails", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // asRepeated writes each list element as its own tag-1 record, so an empty list adds 0
      // bytes. Example: one FleetData whose body is 2 bytes costs 1 key byte + 1 length byte + 2 =
      // 4, and two such records cost 8.
      override fun encodedSize(value: PaymentDetails): Int {
        var size = value.unknownFields.size
        size += FleetData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.fleet_data)
        if (value.benefit != null) size += Benefit.ADAPTER.encodedSizeWithTag(2, value.benefit)
        return size
      }

      // The list elements are written first in list order, then benefit, then the preserved
      // unknown bytes.
      override fun encode(writer: ProtoWriter, value: PaymentDetails) {
        FleetData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fleet_data)
        if (value.benefit != null) Benefit.ADAPTER.encodeWithTag(writer, 2, value.benefit)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse path: the unknown bytes go first, then benefit, then the list. The repeated
      // adapter is relied on to leave the elements in list order in the finished output.
      override fun encode(writer: ReverseProtoWriter, value: PaymentDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.benefit != null) Benefit.ADAPTER.encodeWithTag(writer, 2, value.benefit)
        FleetData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fleet_data)
      }

      // The list is built up mutably while tags are read, and benefit starts null until tag 2
      // appears.
      override fun decode(reader: ProtoReader): PaymentDetails {
        val fleet_data = mutableListOf<FleetData>()
        var benefit: Benefit? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one record in input order. Unlike the singular
            // fields, repeated records accumulate instead of replacing each other.
            1 -> fleet_data.add(FleetData.ADAPTER.decode(reader))
            2 -> benefit = Benefit.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list passes through immutableCopyOf in the constructor before it is stored.
        return PaymentDetails(
          fleet_data = fleet_data,
          benefit = benefit,
          unknownFields = unknownFields
        )
      }

      // redactElements applies FleetData.ADAPTER.redact to each record, benefit is redacted
      // recursively, and the unknown bytes are cleared. After this, the redacted Station and
      // ServiceLocation fields are null throughout the tree.
      override fun redact(value: PaymentDetails): PaymentDetails = value.copy(
        fleet_data = value.fleet_data.redactElements(FleetData.ADAPTER),
        benefit = value.benefit?.let(Benefit.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization version for PaymentDetails. Changing it breaks deserializing instances
     * written under the old value.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * DSL entry point, for example PaymentDetails.build { benefit = b }. The lambda configures a
     * fresh Builder and then build() runs.
     */
    fun build(body: Builder.() -> Unit): PaymentDetails = Builder().apply(body).build()
  }
}
