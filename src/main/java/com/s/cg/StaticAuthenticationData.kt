package com.s.cg

import com.talrolio.mpos.sdk.core.emv.tlv.StepTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.s.bytes.ByteBuilder as ByteArrayBuilder
import com.lorlatec.records.FileRecords
import com.s.dx.ByteCodec
import com.lorlatec.util.Lazies
import java.util.Arrays

class StaticAuthenticationData
/**
 * Create an instance of this class
 *
 * @param connects                      The file records to read
 * @param tlvField                      The tag list TLV
 * @param applicationInterchangeProfile The profile to use
 */
private constructor(internal val connects: List<FileRecords>, internal val tlvField: Tlv?, internal val applicationInterchangeProfile: ByteArray?) {

    internal val plainRange = IntRange(1, 10)
    internal val recordRange = IntRange(11, 30)

    /**
     * The records read for offline data authentication
     *
     * @return The records read for offline data authentication
     */
    private val recordsCache: kotlin.Lazy<ByteArray> = Lazies.of {
        val builder = ByteArrayBuilder()
        val withRecords = connects.filter { it.locator.recordCount > 0 }

        for(entry in withRecords){


            val count = entry.locator.recordCount
            var index = 0
            while(index < count){
                val sfi = entry.locator.sfi
                val bytes = entry.records[index].toTlv().toByteArray()
                val record = if(plainRange.contains(sfi)) {
                    bytes
                }else if(recordRange.contains(sfi)) Tlv(StepTag.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.tag(), bytes
                ).toByteArray()
                else ByteArray(0)
                builder.append(record)
                ++ index
            }
        }
builder.build()
    }
    val recordData: ByteArray
        get() = this.recordsCache.value
    private val interchangeCache: kotlin.Lazy<ByteArray?>
    val profileData: ByteArray?
        get() = this.interchangeCache.value

    init{
        // The profile is only included when the tag list holds the application interchange profile tag
        this.interchangeCache = Lazies.of{ val content = this@StaticAuthenticationData.tlvField?.content
            var obj: ByteArray? = if (content != null && Arrays.equals(
                content,
                ByteCodec.hexToBytes(StepTag.APPLICATION_INTERCHANGE_PROFILE.tag())
            )
        )
            this@StaticAuthenticationData.applicationInterchangeProfile
        else
            null
            obj}
    }

    /**
     * Create an instance of this class
     *
     * @param processingData The data to use
     */
    constructor(processingData: ProcessingData) : this(processingData.odaRecords, processingData.staticDataAuthenticationTagList.getValue(processingData, ProcessingData.delegatedProperties[16]) as Tlv?, processingData.findTlv(StepTag.APPLICATION_INTERCHANGE_PROFILE.tag())?.content) {}
}
