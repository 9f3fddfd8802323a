/*
 * A proto3 message type built on the Wire library, holding a product record with an id, a name,
 * two flags, a repeated list of image strings and an optional description. Instances are
 * immutable: newBuilder copies the fields into a mutable Builder, and Builder.build() or the
 * companion build lambda makes a new instance. ADAPTER turns instances into bytes and back. Its
 * size, forward-encode and reverse-encode methods all skip fields that hold their proto3 default,
 * and its decode keeps any unrecognized tags as unknownFields. equals and hashCode cover every
 * field including unknownFields, while toString leaves unknownFields out.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are left off the wire when they equal their default of empty
 * string or false. description has no such label and is nullable, so null marks it as absent.
 */
class TerminalProduct(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val active: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val livemode: Boolean = false,
  images: List<String> = listOf(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5
  )
  val description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TerminalProduct, TerminalProduct.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 4
  )
  /**
   * The constructor's images argument is not itself a property; this line stores it after passing
   * it through immutableCopyOf, and the annotation above declares it as repeated tag 5.
   */
  val images: List<String> = immutableCopyOf("images", images)

  /**
   * Unknown fields are carried into the builder, so a decode, edit and build round trip keeps tags
   * this type does not know.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.name = name
    builder.active = active
    builder.livemode = livemode
    builder.images = images
    builder.description = description
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TerminalProduct) return false
    // Unknown bytes are compared first, so two messages with identical known fields but different
    // unknown tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (active != other.active) return false
    if (livemode != other.livemode) return false
    if (images != other.images) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class's hashCode field, with 0 meaning not yet computed, so
    // a message whose hash really is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash. A null description adds 0.
      result = result * 37 + id.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + active.hashCode()
      result = result * 37 + livemode.hashCode()
      result = result * 37 + images.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """name=${sanitize(name)}"""
    result += """active=$active"""
    result += """livemode=$livemode"""
    // images and description appear only when non-empty or non-null, so a default instance prints
    // just the id, name, active and livemode entries. String values go through sanitize.
    if (images.isNotEmpty()) result += """images=${sanitize(images)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "TerminalProduct{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the primary constructor, so a replacement images list is stored the same way as
   * at construction.
   */
  fun copy(
    id: String = this.id,
    name: String = this.name,
    active: Boolean = this.active,
    livemode: Boolean = this.livemode,
    images: List<String> = this.images,
    description: String? = this.description,
    unknownFields: ByteString = this.unknownFields
  ): TerminalProduct = TerminalProduct(id, name, active, livemode, images, description,
      unknownFields)

  /**
   * The fields are public JvmFields, so Java callers can set them directly. Each setter returns
   * this builder for chaining.
   */
  class Builder : Message.Builder<TerminalProduct, Builder>() {
    @JvmField
    var id: String = ""

    @JvmField
    var name: String = ""

    @JvmField
    var active: Boolean = false

    @JvmField
    var livemode: Boolean = false

    @JvmField
    var images: List<String> = listOf()

    @JvmField
    var description: String? = null

    fun id(id: String) = apply {
      this.id = id
    }

    fun name(name: String) = apply {
      this.name = name
    }

    fun active(active: Boolean) = apply {
      this.active = active
    }

    fun livemode(livemode: Boolean) = apply {
      this.livemode = livemode
    }

    fun images(images: List<String>) = apply {
      // Rejects a list holding null elements, which Java callers could pass. Assigning the images
      // field directly skips this check.
      checkElementsNotNull(images)
      this.images = images
    }

    fun description(description: String?) = apply {
      this.description = description
    }

    // buildUnknownFields() supplies the bytes gathered by addUnknownFields, including those copied
    // in by newBuilder.
    override fun build(): TerminalProduct = TerminalProduct(
          id = id,
          name = name,
          active = active,
          livemode = livemode,
          images = images,
          description = description,
          unknownFields = buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Convenience function to create a TerminalProduct object.
     * Use a Builder in Java.
     */
    inline fun build(body: Builder.() -> Unit) = Builder().apply { body() }.build()

    /**
     * A length-delimited, proto3 adapter that the Message base class receives in the constructor
     * call above.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TerminalProduct> = object : ProtoAdapter<TerminalProduct>(
      FieldEncoding.LENGTH_DELIMITED,
      TerminalProduct::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.TerminalProduct",
      PROTO_3,
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // This must add up exactly what encode writes. For example, id "ab" costs 1 tag byte, plus 1
      // length byte, plus 2 data bytes, giving 4. An empty images list and a null description add
      // nothing.
      override fun encodedSize(value: TerminalProduct): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += STRING.encodedSizeWithTag(1, value.id)
        if (value.name != "") size += STRING.encodedSizeWithTag(2, value.name)
        if (value.active != false) size += BOOL.encodedSizeWithTag(3, value.active)
        if (value.livemode != false) size += BOOL.encodedSizeWithTag(4, value.livemode)
        size += STRING.asRepeated().encodedSizeWithTag(5, value.images)
        size += STRING.encodedSizeWithTag(6, value.description)
        return size
      }

      // Known fields are written in ascending tag order, and the raw unknown bytes are appended
      // last.
      override fun encode(writer: ProtoWriter, value: TerminalProduct) {
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
        if (value.active != false) BOOL.encodeWithTag(writer, 3, value.active)
        if (value.livemode != false) BOOL.encodeWithTag(writer, 4, value.livemode)
        STRING.asRepeated().encodeWithTag(writer, 5, value.images)
        STRING.encodeWithTag(writer, 6, value.description)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the calls run in reverse order.
      // This yields the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TerminalProduct) {
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 6, value.description)
        STRING.asRepeated().encodeWithTag(writer, 5, value.images)
        if (value.livemode != false) BOOL.encodeWithTag(writer, 4, value.livemode)
        if (value.active != false) BOOL.encodeWithTag(writer, 3, value.active)
        if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): TerminalProduct {
        // Locals start at the proto3 defaults, so a field missing from the input keeps its
        // default.
        var id: String = ""
        var name: String = ""
        var active: Boolean = false
        var livemode: Boolean = false
        val images = mutableListOf<String>()
        var description: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, the last value read wins.
            1 -> id = STRING.decode(reader)
            2 -> name = STRING.decode(reader)
            3 -> active = BOOL.decode(reader)
            4 -> livemode = BOOL.decode(reader)
            // Each occurrence of tag 5 appends one element, so the order of the images list
            // follows the input order.
            5 -> images.add(STRING.decode(reader))
            6 -> description = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TerminalProduct(
          id = id,
          name = name,
          active = active,
          livemode = livemode,
          images = images,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. id, name and the other known fields are kept
      // unchanged, because none of them is marked as redacted.
      override fun redact(value: TerminalProduct): TerminalProduct = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
