package com.s.fp;

import com.gardatia.response.ApduResponse2;
import com.s.ep.Payload;
import com.zalratec.errors.ErrorCategory;
import com.zalratec.errors.KernelStatus;
import com.zalratec.events.EventSource;
import com.zalratec.ids.Identifier;
import com.zalratec.kernel.OutcomeBuilder;
import com.zalratec.listener.StepListener;
import com.s.tokens.InternedKey;
import com.zalratec.messages.KernelMessage;
import com.zalratec.process.ProcessMessageBuilder;
import com.zalratec.steps.BaseTransactionFlow;
import com.zalratec.tags.ConfigTag;
import com.zalratec.tags.FlagTag;
import com.zalratec.tags.RecordState;
import com.zalratec.tags.SdaDataTag;
import com.zalratec.tags.SdaStatusTag;
import com.gardatia.tags.TreeNode;
import com.zalratec.tags.TlvList;
import com.s.ho.TlvParser;
import com.zalratec.transaction.BaseTransaction;

import java.util.Arrays;
import java.util.List;

/**
 * 读记录步骤
 * 
 * 此类继承自BaseTransactionFlow，处理读记录命令返回的数据，
 * 拼接SDA数据，并决定继续读取下一条记录还是结束本步骤。
 *
 * @see BaseTransactionFlow
 * @see ReadRecordHandler
 */
public final class ReadRecordStep extends BaseTransactionFlow{
// 组件日志记录器
private final InternedKey tracer;

// 处理记录读取操作的处理器
private ReadRecordHandler readRecordHandler;

/**
 * 初始化读记录步骤
 * 
 * @param eventSource 事件源
 * @param exchange 读记录处理器
 * @param info 步骤监听器
 */
public ReadRecordStep(EventSource eventSource,ReadRecordHandler exchange,StepListener info){
super(eventSource,info);

// 初始化此处理器使用的组件
readRecordHandler=exchange;

// 创建日志记录器，提供组件标识信息
tracer=InternedKey.create("ContactlessReaderSdk::core",getClass().getSimpleName(),"3.0.6");}

/**
 * 以状态字节错误结束本步骤
 *
 * @param bytedErrorCode 状态字节
 */
@Override
public final void onStatusWord(short bytedErrorCode){
publishResult(saasConfig.startWithBillingAndCode(ErrorCategory.STATUS_BYTES,bytedErrorCode),false);}

/**
 * 以解析错误结束本步骤
 */
@Override
public final void onFailed(){
OutcomeBuilder kernelTxn=saasConfig;
// The shared outcome builder is reset before the parsing error is built on it.
kernelTxn.reset();
publishResult(kernelTxn.forError(ErrorCategory.PARSING_ERROR),false);}

/**
 * 以内核返回的状态结束本步骤
 *
 * @param status 内核返回的错误状态
 */
@Override
public final void onKernelError(KernelStatus status){
publishResult(saasConfig.startWithSetup(status),false);}

/**
 * 处理读记录返回的数据
 * 
 * 保存返回的标签，拼接SDA数据，然后继续读取下一条记录或结束本步骤
 *
 * @param tag9505 读记录返回的标签列表
 */
@Override
public final void onRecordData(List<TreeNode> tag9505){
// This cast assumes the context is always a TransactionController.
TransactionController terminal=(TransactionController)this.terminal;
FlagTag tag9505Value=(FlagTag)tagStore.get((int)0xFF000013);
ConfigTag cardDataInput=(ConfigTag)cardStore.get((int)0xDF811B);

RecordState isMacCrashEnabled=(RecordState)tagStore.get((int)0xFF00000D);

// Tags are merged before the checks below, so the mandatory-tag test sees this record's data.
cardData.addAll(tag9505);

if( cardData.get(0x0DF30) != null && cardData.get((int)0x0DF30).getPayload()!=null){
String df30Message="Proprietary Tag DF30 present in CardDataManager : "+cardData.get((int)0x0DF30).getPayload().toHex();
}

SdaDataTag SDAValue=(SdaDataTag)tagStore.get((int)0xFF000015);
SdaStatusTag SDARRData=(SdaStatusTag)tagStore.get(0x95);

String sdaBeforeMessage="SDA value before Appending RR data = "+SDAValue.getPayload().toHex();
if(tag9505Value.isEnabled()&&isMacCrashEnabled.isOfflineAuthRecord()) {
// For SFI 1 to 10, only the first element's payload is appended. For SFI 11 to 30, the whole
// response is appended, but only if it is a single template 70 element.
if(new RecordCounter(terminal).count() <= 10) {
try {
// An empty parse result makes get(0) throw, and the catch then marks SDA as failed.
List<TreeNode> tlv = TlvParser.parse(Payload.wrap(lastResponse.body),null);
String tlvMessage="tagged value list value = "+tlv.get(0).getPayload().toHex();

SDAValue.append(tlv.get(0).getPayload(),SDARRData::setFailed);

String sdaMessage="SDA value = "+SDAValue.getPayload().toHex();
} catch (Exception e) {
// 无法解析的记录不参与SDA数据拼接，并将SDA标记为失败
SDARRData.setFailed();
}
} else {
// This buffer starts empty, so an unparsable or non-template-70 response still appends nothing
// while SDA is marked failed.
Payload responseData = Payload.allocate(0x00);
try {
List<TreeNode> listVal=TlvParser.parse(Payload.wrap(lastResponse.body),null);
if(listVal.size() == 1 && lastResponse.hasFirstByte112()){
String responseMessage="sda format 70 Response data = "+Payload.wrap(lastResponse.body).toHex();
String tlvMessage="sda format 70 tlv data ="+listVal.get(0).getPayload().toHex();
responseData.append(lastResponse.body);
}else{
SDARRData.setFailed();
}
} catch (Exception e) {
SDARRData.setFailed();
}
SDAValue.append(responseData,()->{
SDARRData.setFailed();
});
}
}
if(!tag9505Value.isEnabled()&&!cardDataInput.isSaasEnabled()){
// All eleven tags must be present. One missing tag keeps reading records.
boolean allTagsPresent = Arrays.stream(new int[]{
0x5F24, // Application Expiration Date
0x5A, // PAN
0x5F34, // PAN Sequence Number
0x9F07, // Application Usage Control
0x8E, // CVM List
0x9F0D, // Issuer Action Code - Default
0x9F0E, // Issuer Action Code - Denial
0x9F0F, // Issuer Action Code - Online
0x5F28, // Issuer Country Code
0x57, // Track 2 Equivalent Data
0x8C // CDOL1
}).filter(key -> cardData.get(key) != null).count()==11;

if(allTagsPresent){
isMacCrashEnabled.markComplete();
}
}

// Reading repeats until the record state is complete, and then the step ends with a success
// result.
if(!isMacCrashEnabled.isComplete()){
readRecordHandler.handle(kernelMessage, this.terminal,this.connectData);
}else{
publishResult(null,true);
}
}

/**
 * 按内核标识查找处理消息构建器并构建消息
 *
 * @param aidConfig 附加的标签列表
 * @return 构建的内核消息
 * @throws SecurityException 未找到对应的构建器时
 */
@Override
public final KernelMessage createMessage(TlvList aidConfig,boolean checkForMobileCashZone){
BaseTransaction terminal=(TransactionController)this.terminal;
Identifier eventId=terminal.profile.getKernelId();

// A kernel id with no registered builder raises a SecurityException instead of returning null.
if(ApduResponse2.builders.containsKey(eventId)){
return ((ProcessMessageBuilder)ApduResponse2.builders.get(eventId)).build(terminal.profile.getParameters(),aidConfig,checkForMobileCashZone);}
throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");}}
