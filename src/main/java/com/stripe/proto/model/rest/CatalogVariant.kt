/*
 * Holds one record of nine optional fields and converts it to and from proto3 wire bytes, keeping
 * any fields it does not recognise as raw unknown bytes. The immutable class is the value; the
 * ADAPTER in the companion sizes, encodes, decodes and redacts it; and Builder is the mutable form
 * used to assemble one. newBuilder, copy and Builder.build all end in the primary constructor,
 * which turns the list and map inputs into immutable copies. Code that needs the byte size, the
 * forward encoding and the reverse encoding must see the same fields, so all three must change
 * together.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each scalar field is nullable, and null means the field was absent, so it writes no bytes. The
 * description and price fields use OMIT_IDENTITY, so a null nested message is skipped as well.
 * media and attributes are plain constructor parameters and become immutable body properties
 * below.
 */
class CatalogVariant(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 2, 
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 1,
  )
  @JvmField
  val created: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @JvmField
  val sku: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  @JvmField
  val title: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.model.rest.CatalogProductDescription#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  @JvmField
  val description: CatalogProductDescription? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.model.rest.CatalogAmount#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  @JvmField
  val price: CatalogAmount? = null,
  media: List<CatalogMedia> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 7,
  )
  @JvmField
  val availability: String? = null,
  attributes: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CatalogVariant, CatalogVariant.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 7: each element is written as its own tag-7 record, and an empty list writes
   * nothing.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.stripe.proto.model.rest.CatalogMedia#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  /**
   * immutableCopyOf stores a copy that cannot be modified, so later changes to the caller's list
   * do not reach this message.
   */
  @JvmField
  val media: List<CatalogMedia> = immutableCopyOf("media", media)

  /**
   * Map field tag 9 with string keys and values, stored as an immutable copy in the same way as
   * media.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 8,
  )
  @JvmField
  val attributes: Map<String, String> = immutableCopyOf("attributes", attributes)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CatalogVariant> = object : ProtoAdapter<CatalogVariant>(
      FieldEncoding.LENGTH_DELIMITED,
      CatalogVariant::class,
      "type.googleapis.com/com.stripe.proto.model.rest.CatalogVariant",
      Syntax.PROTO_3,
      null,
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // Created lazily on first use. It writes each map entry as its own tag-9 key/value record.
      private val attributesAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Adds the tagged size of each field to the size of the unknown bytes. Null scalars and an
      // empty list or map add 0. For example, id "ab" alone gives 1 tag byte, 1 length byte and 2
      // data bytes, so 4.
      override fun encodedSize(`value`: CatalogVariant): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.created)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sku)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.title)
        size += CatalogProductDescription.ADAPTER.encodedSizeWithTag(5, value.description)
        size += CatalogAmount.ADAPTER.encodedSizeWithTag(6, value.price)
        size += CatalogMedia.ADAPTER.asRepeated().encodedSizeWithTag(7, value.media)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.availability)
        size += attributesAdapter.encodedSizeWithTag(9, value.attributes)
        return size
      }

      // Writes the fields in ascending tag order, then appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: CatalogVariant) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.created)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sku)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        CatalogProductDescription.ADAPTER.encodeWithTag(writer, 5, value.description)
        CatalogAmount.ADAPTER.encodeWithTag(writer, 6, value.price)
        CatalogMedia.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.media)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.availability)
        attributesAdapter.encodeWithTag(writer, 9, value.attributes)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end. Writing the unknown bytes first and the
      // tags in descending order therefore yields the same layout as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, `value`: CatalogVariant) {
        writer.writeBytes(value.unknownFields)
        attributesAdapter.encodeWithTag(writer, 9, value.attributes)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.availability)
        CatalogMedia.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.media)
        CatalogAmount.ADAPTER.encodeWithTag(writer, 6, value.price)
        CatalogProductDescription.ADAPTER.encodeWithTag(writer, 5, value.description)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sku)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.created)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Starts every field at its default, then reads one tag at a time. forEachTag returns the
      // bytes of any tags that were skipped, so they are kept for re-encoding.
      override fun decode(reader: ProtoReader): CatalogVariant {
        var id: String? = null
        var created: Long? = null
        var sku: String? = null
        var title: String? = null
        var description: CatalogProductDescription? = null
        var price: CatalogAmount? = null
        val media = mutableListOf<CatalogMedia>()
        var availability: String? = null
        val attributes = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a scalar tag appears more than once, each read overwrites the last, so the final
            // occurrence wins.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> created = ProtoAdapter.INT64.decode(reader)
            3 -> sku = ProtoAdapter.STRING.decode(reader)
            4 -> title = ProtoAdapter.STRING.decode(reader)
            5 -> description = CatalogProductDescription.ADAPTER.decode(reader)
            6 -> price = CatalogAmount.ADAPTER.decode(reader)
            // Each tag-7 record adds one element, so media keeps the order it had on the wire.
            7 -> media.add(CatalogMedia.ADAPTER.decode(reader))
            8 -> availability = ProtoAdapter.STRING.decode(reader)
            // Each tag-9 record decodes to a single entry, so putAll merges them. A key that
            // repeats ends with its later value.
            9 -> attributes.putAll(attributesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CatalogVariant(
          id = id,
          created = created,
          sku = sku,
          title = title,
          description = description,
          price = price,
          media = media,
          availability = availability,
          attributes = attributes,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested messages and each media element through their own adapters, and drops
      // the unknown bytes. The string fields and attributes are passed through unchanged by this
      // code.
      override fun redact(`value`: CatalogVariant): CatalogVariant = value.copy(
        description = value.description?.let(CatalogProductDescription.ADAPTER::redact),
        price = value.price?.let(CatalogAmount.ADAPTER::redact),
        media = value.media.redactElements(CatalogMedia.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Runs the body against a new Builder, then builds it, so the message is never seen half set.
    inline fun build(body: Builder.() -> Unit): CatalogVariant = Builder().apply(body).build()
  }

  /**
   * Copies every field and the unknown bytes into a Builder. Calling build() on it again goes
   * through the constructor, which copies media and attributes once more.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.created = created
    builder.sku = sku
    builder.title = title
    builder.description = description
    builder.price = price
    builder.media = media
    builder.availability = availability
    builder.attributes = attributes
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes as well as all nine fields. Two messages whose known fields match
   * but whose unknown bytes differ are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CatalogVariant) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (created != other.created) return false
    if (sku != other.sku) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (price != other.price) return false
    if (media != other.media) return false
    if (availability != other.availability) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash really comes to 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with a factor of 37, and a null field counts as 0. The order here has
      // no effect on equality, only on the value.
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (sku?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + media.hashCode()
      result = result * 37 + (availability?.hashCode() ?: 0)
      result = result * 37 + attributes.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set, and an empty list or map is left out. For example, id "a"
   * and created 5 give CatalogVariant{id=a, created=5}. String fields go through sanitize before
   * they are shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (created != null) result += """created=$created"""
    if (sku != null) result += """sku=${sanitize(sku)}"""
    if (title != null) result += """title=${sanitize(title)}"""
    if (description != null) result += """description=$description"""
    if (price != null) result += """price=$price"""
    if (media.isNotEmpty()) result += """media=$media"""
    if (availability != null) result += """availability=${sanitize(availability)}"""
    if (attributes.isNotEmpty()) result += """attributes=$attributes"""
    return result.joinToString(prefix = "CatalogVariant{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value. The result comes from the constructor, so media
   * and attributes are copied again; redact relies on this.
   */
  fun copy(
    id: String? = this.id,
    created: Long? = this.created,
    sku: String? = this.sku,
    title: String? = this.title,
    description: CatalogProductDescription? = this.description,
    price: CatalogAmount? = this.price,
    media: List<CatalogMedia> = this.media,
    availability: String? = this.availability,
    attributes: Map<String, String> = this.attributes,
    unknownFields: ByteString = this.unknownFields
  ): CatalogVariant = CatalogVariant(id, created, sku, title, description, price, media,
      availability, attributes, unknownFields)

  /**
   * Mutable counterpart of the message. Each setter returns this, so calls can be chained, and
   * nothing is checked or copied until build().
   */
  class Builder : Message.Builder<CatalogVariant, Builder>() {
      @JvmField
      var id: String? = null

      @JvmField
      var created: Long? = null

      @JvmField
      var sku: String? = null

      @JvmField
      var title: String? = null

      @JvmField
      var description: CatalogProductDescription? = null

      @JvmField
      var price: CatalogAmount? = null

      @JvmField
      var media: List<CatalogMedia> = emptyList()

      @JvmField
      var availability: String? = null

      @JvmField
      var attributes: Map<String, String> = emptyMap()

    fun id(id: String?): Builder = apply { this.id = id }

    fun created(created: Long?): Builder = apply { this.created = created }

    fun sku(sku: String?): Builder = apply { this.sku = sku }

    fun title(title: String?): Builder = apply { this.title = title }

    fun description(description: CatalogProductDescription?): Builder = apply {
      this.description = description
    }

    fun price(price: CatalogAmount?): Builder = apply { this.price = price }

    // Checks that the list holds no null element before storing it. The list itself is kept as
    // given until build() copies it.
    fun media(media: List<CatalogMedia>): Builder {
      checkElementsNotNull(media)
      this.media = media
      return this
    }

    fun availability(availability: String?): Builder = apply {
      this.availability = availability
    }

    // Stores the map as given. The immutable copy is made when build() calls the constructor.
    fun attributes(attributes: Map<String, String>): Builder = apply {
      this.attributes = attributes
    }

    // Passes the current fields and any unknown bytes gathered through the inherited builder to
    // the constructor, which makes the list and map immutable.
    override fun build(): CatalogVariant = CatalogVariant(id, created, sku, title, description,
        price, media, availability, attributes, buildUnknownFields())
  }
}
