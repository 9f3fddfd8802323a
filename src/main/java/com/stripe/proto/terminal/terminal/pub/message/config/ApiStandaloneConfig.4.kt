package com.stripe.proto.terminal.terminal.pub.message.config

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Top-level message holding one optional AccessoryConfig at tag 1. Instances are immutable; change
 * them with copy or newBuilder.
 */
class ApiStandaloneConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}AccessoryConfig#ADAPTER"
  )
  val accessory_config: AccessoryConfig? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ApiStandaloneConfig, ApiStandaloneConfig.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.accessory_config = accessory_config
    // Unknown fields are carried into the builder, so build() preserves them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApiStandaloneConfig) return false
    // unknownFields take part in equality. Two configs with the same known fields but different
    // unparsed bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (accessory_config != other.accessory_config) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really is 0 is recomputed on every call, which stays correct because
    // every field is read-only. A null accessory_config contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + accessory_config.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (accessory_config != null) result += """accessory_config=$accessory_config"""
    return result.joinToString(prefix = "ApiStandaloneConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so every constructor check also applies to copies.
   */
  fun copy(accessory_config: AccessoryConfig? = this.accessory_config, unknownFields: ByteString =
      this.unknownFields): ApiStandaloneConfig = ApiStandaloneConfig(accessory_config,
      unknownFields)

  class Builder : Message.Builder<ApiStandaloneConfig, Builder>() {
    @JvmField
    var accessory_config: AccessoryConfig? = null

    fun accessory_config(accessory_config: AccessoryConfig?): Builder {
      this.accessory_config = accessory_config
      return this
    }

    override fun build(): ApiStandaloneConfig = ApiStandaloneConfig(accessory_config,
        buildUnknownFields())
  }

  /**
   * Accessory settings. The two nested messages may be null; the two booleans default to false.
   */
  class AccessoryConfig(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings#ADAPTER"
    )
    val business_config: BusinessSettings? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}AccessoryConfig${'$'}TipSelectionConfig#ADAPTER"
    )
    val tip_selection_config: TipSelectionConfig? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val delayed_onboarding_allowed: Boolean = false,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val fly_by_wire_enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AccessoryConfig, AccessoryConfig.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.business_config = business_config
      builder.tip_selection_config = tip_selection_config
      builder.delayed_onboarding_allowed = delayed_onboarding_allowed
      builder.fly_by_wire_enabled = fly_by_wire_enabled
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AccessoryConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (business_config != other.business_config) return false
      if (tip_selection_config != other.tip_selection_config) return false
      if (delayed_onboarding_allowed != other.delayed_onboarding_allowed) return false
      if (fly_by_wire_enabled != other.fly_by_wire_enabled) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + business_config.hashCode()
        result = result * 37 + tip_selection_config.hashCode()
        result = result * 37 + delayed_onboarding_allowed.hashCode()
        result = result * 37 + fly_by_wire_enabled.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (business_config != null) result += """business_config=$business_config"""
      if (tip_selection_config != null) result += """tip_selection_config=$tip_selection_config"""
      result += """delayed_onboarding_allowed=$delayed_onboarding_allowed"""
      result += """fly_by_wire_enabled=$fly_by_wire_enabled"""
      return result.joinToString(prefix = "AccessoryConfig{", separator = ", ", postfix = "}")
    }

    fun copy(
      business_config: BusinessSettings? = this.business_config,
      tip_selection_config: TipSelectionConfig? = this.tip_selection_config,
      delayed_onboarding_allowed: Boolean = this.delayed_onboarding_allowed,
      fly_by_wire_enabled: Boolean = this.fly_by_wire_enabled,
      unknownFields: ByteString = this.unknownFields
    ): AccessoryConfig = AccessoryConfig(business_config, tip_selection_config,
        delayed_onboarding_allowed, fly_by_wire_enabled, unknownFields)

    class Builder : Message.Builder<AccessoryConfig, Builder>() {
      @JvmField
      var business_config: BusinessSettings? = null

      @JvmField
      var tip_selection_config: TipSelectionConfig? = null

      @JvmField
      var delayed_onboarding_allowed: Boolean = false

      @JvmField
      var fly_by_wire_enabled: Boolean = false

      fun business_config(business_config: BusinessSettings?): Builder {
        this.business_config = business_config
        return this
      }

      fun tip_selection_config(tip_selection_config: TipSelectionConfig?): Builder {
        this.tip_selection_config = tip_selection_config
        return this
      }

      fun delayed_onboarding_allowed(delayed_onboarding_allowed: Boolean): Builder {
        this.delayed_onboarding_allowed = delayed_onboarding_allowed
        return this
      }

      fun fly_by_wire_enabled(fly_by_wire_enabled: Boolean): Builder {
        this.fly_by_wire_enabled = fly_by_wire_enabled
        return this
      }

      override fun build(): AccessoryConfig = AccessoryConfig(business_config, tip_selection_config,
          delayed_onboarding_allowed, fly_by_wire_enabled, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AccessoryConfig> = object :
          ProtoAdapter<AccessoryConfig>(
        FieldEncoding.LENGTH_DELIMITED, 
        AccessoryConfig::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.AccessoryConfig", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        // Fields 3 and 4 have no identity check, unlike the flags in TipSelectionConfig. They are
        // counted and written even when false, at 2 bytes each. A null business_config or
        // tip_selection_config adds nothing.
        override fun encodedSize(value: AccessoryConfig): Int = BusinessSettings.ADAPTER.encodedSizeWithTag(1, value.business_config) + TipSelectionConfig.ADAPTER.encodedSizeWithTag(2, value.tip_selection_config) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.delayed_onboarding_allowed) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.fly_by_wire_enabled) + value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: AccessoryConfig) {
          BusinessSettings.ADAPTER.encodeWithTag(writer, 1, value.business_config)
          TipSelectionConfig.ADAPTER.encodeWithTag(writer, 2, value.tip_selection_config)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.delayed_onboarding_allowed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.fly_by_wire_enabled)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so fields go in descending
        // tag order with unknownFields first. The resulting bytes match the forward encode: known
        // fields in ascending tag order, then the unknown ones.
        override fun encode(writer: ReverseProtoWriter, value: AccessoryConfig) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.fly_by_wire_enabled)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.delayed_onboarding_allowed)
          TipSelectionConfig.ADAPTER.encodeWithTag(writer, 2, value.tip_selection_config)
          BusinessSettings.ADAPTER.encodeWithTag(writer, 1, value.business_config)
        }

        override fun decode(reader: ProtoReader): AccessoryConfig {
          var business_config: BusinessSettings? = null
          var tip_selection_config: TipSelectionConfig? = null
          // Absent flags decode as false, the same as an explicit false.
          var delayed_onboarding_allowed: Boolean = false
          var fly_by_wire_enabled: Boolean = false
          // forEachTag passes each field to this block in wire order and returns the bytes
          // collected by readUnknownField. If a tag appears twice, this code keeps the value read
          // last. Unknown tags are retained and written again on encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> business_config = BusinessSettings.ADAPTER.decode(reader)
              2 -> tip_selection_config = TipSelectionConfig.ADAPTER.decode(reader)
              3 -> delayed_onboarding_allowed = ProtoAdapter.BOOL.decode(reader)
              4 -> fly_by_wire_enabled = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AccessoryConfig(
            business_config = business_config,
            tip_selection_config = tip_selection_config,
            delayed_onboarding_allowed = delayed_onboarding_allowed,
            fly_by_wire_enabled = fly_by_wire_enabled,
            unknownFields = unknownFields
          )
        }

        // business_config is redacted recursively. unknownFields is cleared so no unparsed bytes
        // survive redaction.
        override fun redact(value: AccessoryConfig): AccessoryConfig = value.copy(
          business_config = value.business_config?.let(BusinessSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      inline operator fun invoke(body: Builder.() -> Unit): AccessoryConfig = Builder().apply(body).build()
    }

    /**
     * Three tipping flags, each written only when true.
     */
    class TipSelectionConfig(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
      )
      val percent_tip_override_allowed: Boolean = false,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
      )
      val skip_tipping_override_allowed: Boolean = false,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY
      )
      val cash_tip_override_allowed: Boolean = false,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TipSelectionConfig, TipSelectionConfig.Builder>(ADAPTER, unknownFields) {

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.percent_tip_override_allowed = percent_tip_override_allowed
        builder.skip_tipping_override_allowed = skip_tipping_override_allowed
        builder.cash_tip_override_allowed = cash_tip_override_allowed
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TipSelectionConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (percent_tip_override_allowed != other.percent_tip_override_allowed) return false
        if (skip_tipping_override_allowed != other.skip_tipping_override_allowed) return false
        if (cash_tip_override_allowed != other.cash_tip_override_allowed) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + percent_tip_override_allowed.hashCode()
          result = result * 37 + skip_tipping_override_allowed.hashCode()
          result = result * 37 + cash_tip_override_allowed.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """percent_tip_override_allowed=$percent_tip_override_allowed"""
        result += """skip_tipping_override_allowed=$skip_tipping_override_allowed"""
        result += """cash_tip_override_allowed=$cash_tip_override_allowed"""
        return result.joinToString(prefix = "TipSelectionConfig{", separator = ", ", postfix = "}")
      }

      fun copy(
        percent_tip_override_allowed: Boolean = this.percent_tip_override_allowed,
        skip_tipping_override_allowed: Boolean = this.skip_tipping_override_allowed,
        cash_tip_override_allowed: Boolean = this.cash_tip_override_allowed,
        unknownFields: ByteString = this.unknownFields
      ): TipSelectionConfig = TipSelectionConfig(percent_tip_override_allowed,
          skip_tipping_override_allowed, cash_tip_override_allowed, unknownFields)

      class Builder : Message.Builder<TipSelectionConfig, Builder>() {
        @JvmField
        var percent_tip_override_allowed: Boolean = false

        @JvmField
        var skip_tipping_override_allowed: Boolean = false

        @JvmField
        var cash_tip_override_allowed: Boolean = false

        fun percent_tip_override_allowed(percent_tip_override_allowed: Boolean): Builder {
          this.percent_tip_override_allowed = percent_tip_override_allowed
          return this
        }

        fun skip_tipping_override_allowed(skip_tipping_override_allowed: Boolean): Builder {
          this.skip_tipping_override_allowed = skip_tipping_override_allowed
          return this
        }

        fun cash_tip_override_allowed(cash_tip_override_allowed: Boolean): Builder {
          this.cash_tip_override_allowed = cash_tip_override_allowed
          return this
        }

        override fun build(): TipSelectionConfig = TipSelectionConfig(percent_tip_override_allowed,
            skip_tipping_override_allowed, cash_tip_override_allowed, buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TipSelectionConfig> = object :
            ProtoAdapter<TipSelectionConfig>(
          FieldEncoding.LENGTH_DELIMITED, 
          TipSelectionConfig::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.AccessoryConfig.TipSelectionConfig", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
          override fun encodedSize(value: TipSelectionConfig): Int {
            var size = value.unknownFields.size
            // Proto3 implicit presence: a false flag is not written, so a decoder cannot tell
            // false from absent. With only percent_tip_override_allowed set the message is 2 bytes
            // (08 01). With all three false it is empty.
            if (value.percent_tip_override_allowed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.percent_tip_override_allowed)
            if (value.skip_tipping_override_allowed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.skip_tipping_override_allowed)
            if (value.cash_tip_override_allowed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.cash_tip_override_allowed)
            return size
          }

          override fun encode(writer: ProtoWriter, value: TipSelectionConfig) {
            if (value.percent_tip_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.percent_tip_override_allowed)
            if (value.skip_tipping_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.skip_tipping_override_allowed)
            if (value.cash_tip_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.cash_tip_override_allowed)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: TipSelectionConfig) {
            writer.writeBytes(value.unknownFields)
            if (value.cash_tip_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.cash_tip_override_allowed)
            if (value.skip_tipping_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.skip_tipping_override_allowed)
            if (value.percent_tip_override_allowed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.percent_tip_override_allowed)
          }

          override fun decode(reader: ProtoReader): TipSelectionConfig {
            var percent_tip_override_allowed: Boolean = false
            var skip_tipping_override_allowed: Boolean = false
            var cash_tip_override_allowed: Boolean = false
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> percent_tip_override_allowed = ProtoAdapter.BOOL.decode(reader)
                2 -> skip_tipping_override_allowed = ProtoAdapter.BOOL.decode(reader)
                3 -> cash_tip_override_allowed = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return TipSelectionConfig(
              percent_tip_override_allowed = percent_tip_override_allowed,
              skip_tipping_override_allowed = skip_tipping_override_allowed,
              cash_tip_override_allowed = cash_tip_override_allowed,
              unknownFields = unknownFields
            )
          }

          override fun redact(value: TipSelectionConfig): TipSelectionConfig = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        inline operator fun invoke(body: Builder.() -> Unit): TipSelectionConfig = Builder().apply(body).build()
      }
    }
  }

  /**
   * Two NoteSettings at tags 1 and 2 that share one adapter. Either may be null.
   */
  class BusinessSettings(
    @field:WireField(
      tag = 1,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings#ADAPTER"
    )
    val customer_notes: NoteSettings? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings#ADAPTER"
    )
    val internal_notes: NoteSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<BusinessSettings, BusinessSettings.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.customer_notes = customer_notes
      builder.internal_notes = internal_notes
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BusinessSettings) return false
      if (unknownFields != other.unknownFields) return false
      if (customer_notes != other.customer_notes) return false
      if (internal_notes != other.internal_notes) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + customer_notes.hashCode()
        result = result * 37 + internal_notes.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (customer_notes != null) result += """customer_notes=$customer_notes"""
      if (internal_notes != null) result += """internal_notes=$internal_notes"""
      return result.joinToString(prefix = "BusinessSettings{", separator = ", ", postfix = "}")
    }

    fun copy(
      customer_notes: NoteSettings? = this.customer_notes,
      internal_notes: NoteSettings? = this.internal_notes,
      unknownFields: ByteString = this.unknownFields
    ): BusinessSettings = BusinessSettings(customer_notes, internal_notes, unknownFields)

    class Builder : Message.Builder<BusinessSettings, Builder>() {
      @JvmField
      var customer_notes: NoteSettings? = null

      @JvmField
      var internal_notes: NoteSettings? = null

      fun customer_notes(customer_notes: NoteSettings?): Builder {
        this.customer_notes = customer_notes
        return this
      }

      fun internal_notes(internal_notes: NoteSettings?): Builder {
        this.internal_notes = internal_notes
        return this
      }

      override fun build(): BusinessSettings = BusinessSettings(customer_notes, internal_notes,
          buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BusinessSettings> = object : ProtoAdapter<BusinessSettings>(
        FieldEncoding.LENGTH_DELIMITED, 
        BusinessSettings::class, 
        "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings", 
        PROTO_3, 
        null, 
        "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
      ) {
        override fun encodedSize(value: BusinessSettings): Int = NoteSettings.ADAPTER.encodedSizeWithTag(1, value.customer_notes) + NoteSettings.ADAPTER.encodedSizeWithTag(2, value.internal_notes) + value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: BusinessSettings) {
          NoteSettings.ADAPTER.encodeWithTag(writer, 1, value.customer_notes)
          NoteSettings.ADAPTER.encodeWithTag(writer, 2, value.internal_notes)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode, tags in descending order with unknownFields first.
        override fun encode(writer: ReverseProtoWriter, value: BusinessSettings) {
          writer.writeBytes(value.unknownFields)
          NoteSettings.ADAPTER.encodeWithTag(writer, 2, value.internal_notes)
          NoteSettings.ADAPTER.encodeWithTag(writer, 1, value.customer_notes)
        }

        override fun decode(reader: ProtoReader): BusinessSettings {
          var customer_notes: NoteSettings? = null
          var internal_notes: NoteSettings? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> customer_notes = NoteSettings.ADAPTER.decode(reader)
              2 -> internal_notes = NoteSettings.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BusinessSettings(
            customer_notes = customer_notes,
            internal_notes = internal_notes,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: BusinessSettings): BusinessSettings = value.copy(
          customer_notes = value.customer_notes?.let(NoteSettings.ADAPTER::redact),
          internal_notes = value.internal_notes?.let(NoteSettings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      inline operator fun invoke(body: Builder.() -> Unit): BusinessSettings = Builder().apply(body).build()
    }

    /**
     * Settings for one notes field: an ordered list of validation rules and a placeholder string
     * marked redacted.
     */
    class NoteSettings(
      @field:WireField(
        tag = 1,
        adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings${'$'}ValidationRule#ADAPTER"
      )
      val validation_rules: List<ValidationRule> = emptyList(),
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        redacted = true
      )
      val notes_placeholder: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<NoteSettings, NoteSettings.Builder>(ADAPTER, unknownFields) {

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.validation_rules = validation_rules
        builder.notes_placeholder = notes_placeholder
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NoteSettings) return false
        if (unknownFields != other.unknownFields) return false
        if (validation_rules != other.validation_rules) return false
        if (notes_placeholder != other.notes_placeholder) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + validation_rules.hashCode()
          result = result * 37 + notes_placeholder.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty rule list is left out of the string.
        if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
        // notes_placeholder is marked redacted, so its text never appears here. The field name is
        // printed even when the string is empty.
        result += """notes_placeholder=██"""
        return result.joinToString(prefix = "NoteSettings{", separator = ", ", postfix = "}")
      }

      fun copy(
        validation_rules: List<ValidationRule> = this.validation_rules,
        notes_placeholder: String = this.notes_placeholder,
        unknownFields: ByteString = this.unknownFields
      ): NoteSettings = NoteSettings(validation_rules, notes_placeholder, unknownFields)

      class Builder : Message.Builder<NoteSettings, Builder>() {
        @JvmField
        var validation_rules: List<ValidationRule> = listOf()

        @JvmField
        var notes_placeholder: String = ""

        fun validation_rules(validation_rules: List<ValidationRule>): Builder {
          // Fails on a list containing a null element, which the Kotlin type alone cannot stop a
          // Java caller from passing.
          checkElementsNotNull(validation_rules)
          this.validation_rules = validation_rules
          return this
        }

        fun notes_placeholder(notes_placeholder: String): Builder {
          this.notes_placeholder = notes_placeholder
          return this
        }

        override fun build(): NoteSettings = NoteSettings(validation_rules, notes_placeholder,
            buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NoteSettings> = object : ProtoAdapter<NoteSettings>(
          FieldEncoding.LENGTH_DELIMITED, 
          NoteSettings::class, 
          "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings.NoteSettings", 
          PROTO_3, 
          null, 
          "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
        ) {
          // Each rule is written as its own tag-1 entry, so an empty list adds 0 bytes.
          override fun encodedSize(value: NoteSettings): Int = ValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.validation_rules) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.notes_placeholder) + value.unknownFields.size

          override fun encode(writer: ProtoWriter, value: NoteSettings) {
            ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.validation_rules)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.notes_placeholder)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: NoteSettings) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.notes_placeholder)
            ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.validation_rules)
          }

          override fun decode(reader: ProtoReader): NoteSettings {
            // Every tag-1 entry appends one rule in the order read, so a list of rules round-trips
            // in order.
            var validation_rules: MutableList<ValidationRule> = mutableListOf()
            var notes_placeholder: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> validation_rules.add(ValidationRule.ADAPTER.decode(reader))
                2 -> notes_placeholder = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return NoteSettings(
              validation_rules = validation_rules,
              notes_placeholder = notes_placeholder,
              unknownFields = unknownFields
            )
          }

          // Each ValidationRule is redacted in turn; the list keeps its size and order.
          override fun redact(value: NoteSettings): NoteSettings = value.copy(
            validation_rules = value.validation_rules.redactElements(ValidationRule.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        inline operator fun invoke(body: Builder.() -> Unit): NoteSettings = Builder().apply(body).build()
      }

      /**
       * One note rule, chosen through the oneof "type": a Length bound, a substring or a regex.
       * The two strings are redacted in toString and redact.
       */
      class ValidationRule(
        @field:WireField(
          tag = 1,
          adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings${'$'}ValidationRule${'$'}Length#ADAPTER",
          oneofName = "type",
          schemaIndex = 0
        )
        @JvmField
        val length: Length? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          redacted = true,
          oneofName = "type",
          schemaIndex = 1
        )
        @JvmField
        val substring: String? = null,
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          redacted = true,
          oneofName = "type",
          schemaIndex = 2
        )
        @JvmField
        val regex: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<ValidationRule, ValidationRule.Builder>(ADAPTER, unknownFields) {
        init {
          // Enforces the oneof named "type": at most one of length, substring and regex may be
          // set, and all three null is allowed. Any path that reaches this constructor with two of
          // them set throws IllegalArgumentException, whether it is direct construction, copy, or
          // decoding.
          require(countNonNull(length, substring, regex) <= 1) {
            "At most one of length, substring, regex may be non-null"
          }
        }

        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.length = length
          builder.substring = substring
          builder.regex = regex
          builder.addUnknownFields(unknownFields)
          return builder
        }

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ValidationRule) return false
          if (unknownFields != other.unknownFields) return false
          if (length != other.length) return false
          if (substring != other.substring) return false
          if (regex != other.regex) return false
          return true
        }

        override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + length.hashCode()
            result = result * 37 + substring.hashCode()
            result = result * 37 + regex.hashCode()
            hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          if (length != null) result += """length=$length"""
          // For the redacted strings only their presence is shown; the text is replaced by ██.
          if (substring != null) result += """substring=██"""
          if (regex != null) result += """regex=██"""
          return result.joinToString(prefix = "ValidationRule{", separator = ", ", postfix = "}")
        }

        fun copy(
          length: Length? = this.length,
          substring: String? = this.substring,
          regex: String? = this.regex,
          unknownFields: ByteString = this.unknownFields
        ): ValidationRule = ValidationRule(length, substring, regex, unknownFields)

        class Builder : Message.Builder<ValidationRule, Builder>() {
          @JvmField
          var length: Length? = null

          @JvmField
          var substring: String? = null

          @JvmField
          var regex: String? = null

          // Setting one oneof member clears the other two, so a Builder holds at most one of them
          // and build() never trips the constructor check. Calling length(null) leaves all three
          // null.
          fun length(length: Length?): Builder {
            this.length = length
            this.substring = null
            this.regex = null
            return this
          }

          fun substring(substring: String?): Builder {
            this.length = null
            this.substring = substring
            this.regex = null
            return this
          }

          fun regex(regex: String?): Builder {
            this.length = null
            this.substring = null
            this.regex = regex
            return this
          }

          override fun build(): ValidationRule = ValidationRule(length, substring, regex,
              buildUnknownFields())
        }

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ValidationRule> = object :
              ProtoAdapter<ValidationRule>(
            FieldEncoding.LENGTH_DELIMITED, 
            ValidationRule::class, 
            "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule", 
            PROTO_3, 
            null, 
            "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
          ) {
            override fun encodedSize(value: ValidationRule): Int = Length.ADAPTER.encodedSizeWithTag(1, value.length) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.substring) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.regex) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: ValidationRule) {
              Length.ADAPTER.encodeWithTag(writer, 1, value.length)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.substring)
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.regex)
              writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ValidationRule) {
              writer.writeBytes(value.unknownFields)
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.regex)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.substring)
              Length.ADAPTER.encodeWithTag(writer, 1, value.length)
            }

            override fun decode(reader: ProtoReader): ValidationRule {
              var length: Length? = null
              var substring: String? = null
              var regex: String? = null
              // Each of tags 1 to 3 fills its own local and none clears the others. Input holding,
              // say, both a substring and a regex therefore reaches the constructor with two
              // non-null values and fails its oneof check; it does not keep only the last one.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> length = Length.ADAPTER.decode(reader)
                  2 -> substring = ProtoAdapter.STRING.decode(reader)
                  3 -> regex = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return ValidationRule(
                length = length,
                substring = substring,
                regex = regex,
                unknownFields = unknownFields
              )
            }

            // substring and regex are marked redacted, so both become null. A rule of either kind
            // comes out with all three oneof members null, which the constructor still accepts. A
            // length rule keeps its comparator and number.
            override fun redact(value: ValidationRule): ValidationRule = value.copy(
              length = value.length?.let(Length.ADAPTER::redact),
              substring = null,
              regex = null,
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L

          /**
           * Here the DSL entry point is named build rather than invoke.
           */
          inline fun build(body: Builder.() -> Unit): ValidationRule = Builder().apply(body).build()
        }

        /**
         * A comparator paired with a length. Both are left off the wire at their defaults, so
         * COMPARATOR_UNSPECIFIED and 0 cannot be told apart from absent.
         */
        class Length(
          @field:WireField(
            tag = 1,
            adapter = "com.stripe.proto.terminal.terminal.pub.message.config.ApiStandaloneConfig${'$'}BusinessSettings${'$'}NoteSettings${'$'}ValidationRule${'$'}Length${'$'}Comparator#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
          )
          @JvmField
          val comparator: Comparator = Comparator.COMPARATOR_UNSPECIFIED,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
          )
          @JvmField
          val length: Int = 0,
          unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Length, Length.Builder>(ADAPTER, unknownFields) {

          override fun newBuilder(): Builder {
            val builder = Builder()
            builder.comparator = comparator
            builder.length = length
            builder.addUnknownFields(unknownFields)
            return builder
          }

          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Length) return false
            if (unknownFields != other.unknownFields) return false
            if (comparator != other.comparator) return false
            if (length != other.length) return false
            return true
          }

          override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + comparator.hashCode()
              result = result * 37 + length.hashCode()
              hashCode = result
            }
            return result
          }

          override fun toString(): String {
            val result = mutableListOf<String>()
            result += """comparator=$comparator"""
            result += """length=$length"""
            return result.joinToString(prefix = "Length{", separator = ", ", postfix = "}")
          }

          fun copy(
            comparator: Comparator = this.comparator,
            length: Int = this.length,
            unknownFields: ByteString = this.unknownFields
          ): Length = Length(comparator, length, unknownFields)

          class Builder : Message.Builder<Length, Length.Builder>() {
            @JvmField
            var comparator: Comparator = Comparator.COMPARATOR_UNSPECIFIED

            @JvmField
            var length: Int = 0

            fun comparator(comparator: Comparator): Builder {
              this.comparator = comparator
              return this
            }

            fun length(length: Int): Builder {
              this.length = length
              return this
            }

            override fun build(): Length = Length(comparator, length, buildUnknownFields())
          }

          enum class Comparator(
            override val `value`: Int
          ) : WireEnum {
            COMPARATOR_UNSPECIFIED(0),
            COMPARATOR_GREATER_THAN(1),
            COMPARATOR_LESS_THAN(2),
            COMPARATOR_EQUAL_TO(3),
            ;

            companion object {
              @JvmField
              val ADAPTER: ProtoAdapter<Comparator> = object : EnumAdapter<Comparator>(Comparator::class, PROTO_3, COMPARATOR_UNSPECIFIED) {
                override fun fromValue(value: Int): Comparator? = Comparator.fromValue(value)
              }

              @JvmStatic
              fun fromValue(value: Int): Comparator? = when (value) {
                0 -> COMPARATOR_UNSPECIFIED
                1 -> COMPARATOR_GREATER_THAN
                2 -> COMPARATOR_LESS_THAN
                3 -> COMPARATOR_EQUAL_TO
                else -> null
              }
            }
          }

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Length> = object : ProtoAdapter<Length>(
              FieldEncoding.LENGTH_DELIMITED, 
              Length::class, 
              "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig.BusinessSettings.NoteSettings.ValidationRule.Length", 
              PROTO_3, 
              null, 
              "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
            ) {
              override fun encodedSize(value: Length): Int {
                var size = value.unknownFields.size
                // These skip conditions must match both encode methods exactly, because this size
                // is used as the length prefix when the message is nested. A Length of
                // COMPARATOR_GREATER_THAN and 10 takes 4 bytes (08 01 10 0A). An all-default
                // Length takes 0 bytes. A negative length is written as a 10-byte varint.
                if (value.comparator != Comparator.COMPARATOR_UNSPECIFIED) size += Comparator.ADAPTER.encodedSizeWithTag(1, value.comparator)
                if (value.length != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.length)
                return size
              }

              override fun encode(writer: ProtoWriter, value: Length) {
                if (value.comparator != Comparator.COMPARATOR_UNSPECIFIED) Comparator.ADAPTER.encodeWithTag(writer, 1, value.comparator)
                if (value.length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.length)
                writer.writeBytes(value.unknownFields)
              }

              // Same skip conditions as the forward encode, applied in reverse tag order.
              override fun encode(writer: ReverseProtoWriter, value: Length) {
                writer.writeBytes(value.unknownFields)
                if (value.length != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.length)
                if (value.comparator != Comparator.COMPARATOR_UNSPECIFIED) Comparator.ADAPTER.encodeWithTag(writer, 1, value.comparator)
              }

              override fun decode(reader: ProtoReader): Length {
                var comparator: Comparator = Comparator.COMPARATOR_UNSPECIFIED
                var length: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // A comparator number with no enum constant, such as 7, is not an error.
                    // comparator stays COMPARATOR_UNSPECIFIED and the raw varint is kept under tag
                    // 1 in unknownFields. Encoding this Length again skips the unspecified
                    // comparator but writes the stored 7 back out from unknownFields.
                    1 -> try {
                      comparator = Comparator.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> length = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return Length(
                  comparator = comparator,
                  length = length,
                  unknownFields = unknownFields
                )
              }

              override fun redact(value: Length): Length = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L

            inline fun build(body: Builder.() -> Unit): Length = Builder().apply(body).build()
          }
        }
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApiStandaloneConfig> = object : ProtoAdapter<ApiStandaloneConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApiStandaloneConfig::class, 
      "type.googleapis.com/com.stripe.terminal.terminal.pub.message.config.ApiStandaloneConfig", 
      PROTO_3, 
      null, 
      "src/proto/com/stripe/terminal/terminal/pub/message/config/standalone_config.proto"
    ) {
      // A null accessory_config adds 0 bytes, so an empty ApiStandaloneConfig encodes to nothing.
      override fun encodedSize(value: ApiStandaloneConfig): Int = AccessoryConfig.ADAPTER.encodedSizeWithTag(1, value.accessory_config) + value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: ApiStandaloneConfig) {
        AccessoryConfig.ADAPTER.encodeWithTag(writer, 1, value.accessory_config)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ApiStandaloneConfig) {
        writer.writeBytes(value.unknownFields)
        AccessoryConfig.ADAPTER.encodeWithTag(writer, 1, value.accessory_config)
      }

      override fun decode(reader: ProtoReader): ApiStandaloneConfig {
        var accessory_config: AccessoryConfig? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A missing tag 1 leaves accessory_config null.
            1 -> accessory_config = AccessoryConfig.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApiStandaloneConfig(
          accessory_config = accessory_config,
          unknownFields = unknownFields
        )
      }

      // Redaction starts here and cascades down through accessory_config.
      override fun redact(value: ApiStandaloneConfig): ApiStandaloneConfig = value.copy(
        accessory_config = value.accessory_config?.let(AccessoryConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builder DSL: body runs against a fresh Builder, then build() is called on it.
     */
    inline operator fun invoke(body: Builder.() -> Unit): ApiStandaloneConfig = Builder().apply(body).build()
  }
}
