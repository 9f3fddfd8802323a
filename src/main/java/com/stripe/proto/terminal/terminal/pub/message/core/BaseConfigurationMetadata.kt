/*
 * Defines an immutable proto3 message carrying a name, a version, a test flag and a
 * ConfigOperationMode, along with a mutable Builder and a ProtoAdapter that sizes, encodes,
 * decodes and redacts it. Instances come from the constructor, copy, the Builder or the companion
 * build block, and newBuilder copies an instance back into a Builder. Fields equal to their proto3
 * default are left off the wire. Tags not recognized on decode are kept in unknownFields, so
 * re-encoding writes them back out.
 */
package com.stripe.proto.terminal.terminal.pub.message.core

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.stripe.proto.terminal.terminal.pub.message.core.ConfigOperationMode.OPERATION_MODE_UNSPECIFIED
import okio.ByteString

public class BaseConfigurationMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val version: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isTest",
    schemaIndex = 2,
  )
  public val is_test: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.core.ConfigOperationMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "operationMode",
    schemaIndex = 3,
  )
  public val operation_mode: ConfigOperationMode = OPERATION_MODE_UNSPECIFIED,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BaseConfigurationMetadata, BaseConfigurationMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are carried into the builder too, so a newBuilder().build() round trip keeps
   * bytes this type cannot interpret.
   */
  public override fun newBuilder(): Builder = Builder().also { builder ->
    builder.name = this.name
    builder.version = this.version
    builder.is_test = this.is_test
    builder.operation_mode = this.operation_mode
    builder.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BaseConfigurationMetadata) return false
    // Unknown bytes are part of equality, so two messages with the same four fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (version != other.version) return false
    if (is_test != other.is_test) return false
    if (operation_mode != other.operation_mode) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning "not yet computed", so a
    // message whose real hash is 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, in declaration order, after the unknown
      // bytes.
      result = result * 37 + name.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + is_test.hashCode()
      result = result * 37 + operation_mode.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through Wire's sanitize, while the flag and the enum are printed as they are.
    result += """name=${sanitize(name)}"""
    result += """version=${sanitize(version)}"""
    result += """is_test=$is_test"""
    result += """operation_mode=$operation_mode"""
    return result.joinToString(prefix = "BaseConfigurationMetadata{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(is_test = true) changes only the flag
   * and keeps the other fields and unknownFields.
   */
  public fun copy(
    name: String = this.name,
    version: String = this.version,
    is_test: Boolean = this.is_test,
    operation_mode: ConfigOperationMode = this.operation_mode,
    unknownFields: ByteString = this.unknownFields,
  ): BaseConfigurationMetadata = BaseConfigurationMetadata(name, version, is_test, operation_mode,
      unknownFields)

  /**
   * Fields start at the same proto3 defaults as the constructor, and each setter returns this so
   * calls can be chained.
   */
  public class Builder : Message.Builder<BaseConfigurationMetadata, Builder>() {
    @JvmField
    public var name: String = ""

    @JvmField
    public var version: String = ""

    @JvmField
    public var is_test: Boolean = false

    @JvmField
    public var operation_mode: ConfigOperationMode = OPERATION_MODE_UNSPECIFIED

    public fun name(name: String): Builder {
      this.name = name
      return this
    }

    public fun version(version: String): Builder {
      this.version = version
      return this
    }

    public fun is_test(is_test: Boolean): Builder {
      this.is_test = is_test
      return this
    }

    public fun operation_mode(operation_mode: ConfigOperationMode): Builder {
      this.operation_mode = operation_mode
      return this
    }

    // Takes a snapshot of the current field values plus any unknown fields added through
    // addUnknownFields.
    public override fun build(): BaseConfigurationMetadata = BaseConfigurationMetadata(
      name = name,
      version = version,
      is_test = is_test,
      operation_mode = operation_mode,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BaseConfigurationMetadata> = object :
        ProtoAdapter<BaseConfigurationMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      BaseConfigurationMetadata::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.core.BaseConfigurationMetadata", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/core/terminal_common.proto"
    ) {
      // Must agree byte for byte with encode: the unknown bytes plus each non-default field with
      // its tag. For example, name "ab" alone adds 1 tag byte, 1 length byte and 2 data bytes, for
      // 4 bytes.
      public override fun encodedSize(value: BaseConfigurationMetadata): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += STRING.encodedSizeWithTag(1, value.name)
        if (value.version != "") size += STRING.encodedSizeWithTag(2, value.version)
        if (value.is_test != false) size += BOOL.encodedSizeWithTag(3, value.is_test)
        if (value.operation_mode != OPERATION_MODE_UNSPECIFIED) size +=
            ConfigOperationMode.ADAPTER.encodedSizeWithTag(4, value.operation_mode)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BaseConfigurationMetadata) {
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
        if (value.version != "") STRING.encodeWithTag(writer, 2, value.version)
        if (value.is_test != false) BOOL.encodeWithTag(writer, 3, value.is_test)
        if (value.operation_mode != OPERATION_MODE_UNSPECIFIED)
            ConfigOperationMode.ADAPTER.encodeWithTag(writer, 4, value.operation_mode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes go first and the
      // fields follow in descending tag order; the result matches the forward encode order.
      public override fun encode(writer: ReverseProtoWriter, value: BaseConfigurationMetadata) {
        writer.writeBytes(value.unknownFields)
        if (value.operation_mode != OPERATION_MODE_UNSPECIFIED)
            ConfigOperationMode.ADAPTER.encodeWithTag(writer, 4, value.operation_mode)
        if (value.is_test != false) BOOL.encodeWithTag(writer, 3, value.is_test)
        if (value.version != "") STRING.encodeWithTag(writer, 2, value.version)
        if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): BaseConfigurationMetadata {
        var name: String = ""
        var version: String = ""
        var is_test: Boolean = false
        var operation_mode: ConfigOperationMode = OPERATION_MODE_UNSPECIFIED
        // forEachTag visits every tag and returns the bytes collected for unrecognized ones. When
        // a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = STRING.decode(reader)
            2 -> version = STRING.decode(reader)
            3 -> is_test = BOOL.decode(reader)
            // An enum number this build does not know is not lost. It is stored as a varint
            // unknown field under tag 4, while operation_mode stays OPERATION_MODE_UNSPECIFIED.
            4 -> try {
              operation_mode = ConfigOperationMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BaseConfigurationMetadata(
          name = name,
          version = version,
          is_test = is_test,
          operation_mode = operation_mode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; name, version, is_test and operation_mode are returned
      // unchanged.
      public override fun redact(value: BaseConfigurationMetadata): BaseConfigurationMetadata =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Lets callers set Builder fields inside a block, for example build { name = "x" }. Any field
     * left unset keeps its default.
     */
    public fun build(body: Builder.() -> Unit): BaseConfigurationMetadata {
      val builder = Builder()
      builder.body()
      return builder.build()
    }

    /**
     * Fixes the version used by Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
