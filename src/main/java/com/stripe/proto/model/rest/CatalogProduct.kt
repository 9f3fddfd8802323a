/*
 * Holds one catalog product as an immutable proto3 message: scalar id, created and title, the
 * nested description and price_range messages, and the repeated media and variants lists. Incoming
 * bytes pass through ADAPTER.decode into the constructor, and encode or encodedSize turn an
 * instance back into bytes. Tags the decoder does not recognise are kept in unknownFields and
 * written out again on encode. Changes are made on a new instance, through newBuilder, the Builder
 * and build, or through copy. hashCode caches its result in the inherited hashCode field after the
 * first computation.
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
 * media and variants are plain constructor parameters, not properties; the annotated fields in the
 * class body take their values. unknownFields goes to the Message base class, which exposes it as
 * the unknownFields property.
 */
class CatalogProduct(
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
  val title: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.model.rest.CatalogProductDescription#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  @JvmField
  val description: CatalogProductDescription? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.stripe.proto.model.rest.CatalogPriceRange#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "priceRange",
    schemaIndex = 4,
  )
  @JvmField
  val price_range: CatalogPriceRange? = null,
  media: List<CatalogMedia> = emptyList(),
  variants: List<CatalogVariant> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CatalogProduct, CatalogProduct.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field with tag 6. Because its default is an empty list, a product with no media reads
   * as an empty list, never as null.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.stripe.proto.model.rest.CatalogMedia#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  @JvmField
  val media: List<CatalogMedia> = immutableCopyOf("media", media)

  /**
   * Repeated field with tag 7, set up the same way as media.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.stripe.proto.model.rest.CatalogVariant#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  @JvmField
  val variants: List<CatalogVariant> = immutableCopyOf("variants", variants)

  /**
   * Puts every field and the retained unknown bytes into a new Builder, so calling build() on an
   * untouched builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.created = created
    builder.title = title
    builder.description = description
    builder.price_range = price_range
    builder.media = media
    builder.variants = variants
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared first. Two products whose known fields match but whose retained
   * unknown bytes differ are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CatalogProduct) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (created != other.created) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (price_range != other.price_range) return false
    if (media != other.media) return false
    if (variants != other.variants) return false
    return true
  }

  /**
   * A stored value of 0 means "not computed yet", so a product whose real hash is 0 is recomputed
   * on every call. Each step computes result * 37 + fieldHash; for example, a running 1 followed
   * by an id hash of 2 gives 39.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (price_range?.hashCode() ?: 0)
      result = result * 37 + media.hashCode()
      result = result * 37 + variants.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null scalars, null messages and empty lists are left out, and id and title go through
   * sanitize. A product with only created = 5 prints as CatalogProduct{created=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (created != null) result += """created=$created"""
    if (title != null) result += """title=${sanitize(title)}"""
    if (description != null) result += """description=$description"""
    if (price_range != null) result += """price_range=$price_range"""
    if (media.isNotEmpty()) result += """media=$media"""
    if (variants.isNotEmpty()) result += """variants=$variants"""
    return result.joinToString(prefix = "CatalogProduct{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value. The call goes through the primary constructor, so
   * media and variants pass through immutableCopyOf again.
   */
  fun copy(
    id: String? = this.id,
    created: Long? = this.created,
    title: String? = this.title,
    description: CatalogProductDescription? = this.description,
    price_range: CatalogPriceRange? = this.price_range,
    media: List<CatalogMedia> = this.media,
    variants: List<CatalogVariant> = this.variants,
    unknownFields: ByteString = this.unknownFields,
  ): CatalogProduct = CatalogProduct(
    id = id,
    created = created,
    title = title,
    description = description,
    price_range = price_range,
    media = media,
    variants = variants,
    unknownFields = unknownFields
  )

  companion object {
    // Declares length-delimited wire encoding, the type URL used to identify this message type,
    // proto3 syntax and the schema file path.
    @JvmField
    val ADAPTER: ProtoAdapter<CatalogProduct> = object : ProtoAdapter<CatalogProduct>(
      FieldEncoding.LENGTH_DELIMITED, 
      CatalogProduct::class, 
      "type.googleapis.com/com.stripe.proto.model.rest.CatalogProduct", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-internal/src/main/proto/com/stripe/terminal/proto/model/rest/mainland_payments.proto"
    ) {
      // This total must equal the number of bytes encode writes. The nested messages are counted
      // only when present, just as encode writes them only when present.
      override fun encodedSize(value: CatalogProduct): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.created)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        if (value.description != null) {
          size += CatalogProductDescription.ADAPTER.encodedSizeWithTag(4, value.description)
        }
        if (value.price_range != null) {
          size += CatalogPriceRange.ADAPTER.encodedSizeWithTag(5, value.price_range)
        }
        size += CatalogMedia.ADAPTER.asRepeated().encodedSizeWithTag(6, value.media)
        size += CatalogVariant.ADAPTER.asRepeated().encodedSizeWithTag(7, value.variants)
        return size
      }

      // Writes the known fields in ascending tag order, then appends the retained unknown bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, value: CatalogProduct) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.created)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        if (value.description != null) {
          CatalogProductDescription.ADAPTER.encodeWithTag(writer, 4, value.description)
        }
        if (value.price_range != null) {
          CatalogPriceRange.ADAPTER.encodeWithTag(writer, 5, value.price_range)
        }
        CatalogMedia.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.media)
        CatalogVariant.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.variants)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the back, so the steps run in the opposite
      // order: unknown bytes first and tag 1 last. The resulting byte layout matches the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: CatalogProduct) {
        writer.writeBytes(value.unknownFields)
        CatalogVariant.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.variants)
        CatalogMedia.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.media)
        if (value.price_range != null) {
          CatalogPriceRange.ADAPTER.encodeWithTag(writer, 5, value.price_range)
        }
        if (value.description != null) {
          CatalogProductDescription.ADAPTER.encodeWithTag(writer, 4, value.description)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.created)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Every field starts absent. For tags 1 to 5 a later occurrence replaces an earlier one,
      // while tags 6 and 7 append one element per occurrence, in the order they are read.
      override fun decode(reader: ProtoReader): CatalogProduct {
        var id: String? = null
        var created: Long? = null
        var title: String? = null
        var description: CatalogProductDescription? = null
        var price_range: CatalogPriceRange? = null
        val media = mutableListOf<CatalogMedia>()
        val variants = mutableListOf<CatalogVariant>()
        // forEachTag returns the bytes gathered by readUnknownField, so tags such as 8 survive a
        // decode and encode round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> created = ProtoAdapter.INT64.decode(reader)
            3 -> title = ProtoAdapter.STRING.decode(reader)
            4 -> description = CatalogProductDescription.ADAPTER.decode(reader)
            5 -> price_range = CatalogPriceRange.ADAPTER.decode(reader)
            6 -> media.add(CatalogMedia.ADAPTER.decode(reader))
            7 -> variants.add(CatalogVariant.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor receives the mutable lists built above, and the media and variants
        // fields are filled from them through immutableCopyOf.
        return CatalogProduct(
          id = id,
          created = created,
          title = title,
          description = description,
          price_range = price_range,
          media = media,
          variants = variants,
          unknownFields = unknownFields
        )
      }

      // id, created and title are kept as they are. The nested messages and the list elements are
      // redacted by their own adapters, and the unknown bytes are dropped.
      override fun redact(value: CatalogProduct): CatalogProduct = value.copy(
        description = value.description?.let(CatalogProductDescription.ADAPTER::redact),
        price_range = value.price_range?.let(CatalogPriceRange.ADAPTER::redact),
        media = value.media.redactElements(CatalogMedia.ADAPTER),
        variants = value.variants.redactElements(CatalogVariant.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Runs the lambda on a fresh Builder and then builds. For example, CatalogProduct.build { id =
    // "p1" } gives a product with only id set.
    fun build(body: Builder.() -> Unit): CatalogProduct {
      val builder = Builder()
      builder.body()
      return builder.build()
    }
  }

  /**
   * A mutable counterpart of CatalogProduct whose fields are public. Each setter returns the same
   * builder, so calls can be chained.
   */
  class Builder : Message.Builder<CatalogProduct, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var created: Long? = null

    @JvmField
    var title: String? = null

    @JvmField
    var description: CatalogProductDescription? = null

    @JvmField
    var price_range: CatalogPriceRange? = null

    @JvmField
    var media: List<CatalogMedia> = emptyList()

    @JvmField
    var variants: List<CatalogVariant> = emptyList()

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    fun created(created: Long?): Builder {
      this.created = created
      return this
    }

    fun title(title: String?): Builder {
      this.title = title
      return this
    }

    fun description(description: CatalogProductDescription?): Builder {
      this.description = description
      return this
    }

    fun price_range(price_range: CatalogPriceRange?): Builder {
      this.price_range = price_range
      return this
    }

    /**
     * Rejects lists that contain null elements. Assigning the public media field directly skips
     * this check.
     */
    fun media(media: List<CatalogMedia>): Builder {
      checkElementsNotNull(media)
      this.media = media
      return this
    }

    /**
     * Rejects lists that contain null elements. Assigning the public variants field directly skips
     * this check.
     */
    fun variants(variants: List<CatalogVariant>): Builder {
      checkElementsNotNull(variants)
      this.variants = variants
      return this
    }

    /**
     * The unknown bytes come from buildUnknownFields(), which is where newBuilder's
     * addUnknownFields call stored them.
     */
    override fun build(): CatalogProduct = CatalogProduct(
      id = id,
      created = created,
      title = title,
      description = description,
      price_range = price_range,
      media = media,
      variants = variants,
      unknownFields = buildUnknownFields()
    )
  }
}
