/*
 * Builds and sends a read-record command for the transaction's current record pointer. On each
 * handle call it casts the context to TransactionController and fetches the record state from the
 * kernel session's tag store. It packs the pointer's SFI and record number as one-byte tags into a
 * TLV list, advances the pointer, stores it on the controller and passes the list to sendCommand.
 */
package com.s.fp;

import com.zalratec.commands.CommandType;
import com.zalratec.events.EventSource;
import com.zalratec.events.TransactionContext;
import com.zalratec.handlers.BaseKernelHandler;
import com.zalratec.kernel.KernelSession;
import com.zalratec.kernel.TagStore;
import com.zalratec.messages.KernelMessage;
import com.zalratec.records.RecordPointer;
import com.zalratec.results.ResultHandler;
import com.gardatia.tags.TagFactory;
import com.zalratec.tags.RecordState;
import com.zalratec.tags.TlvList;

/**
 * Read Record处理类。
 * 该类继承自BaseKernelHandler，实现了读记录的相关操作。
 * 在构造函数中，传入了一个事件源进行初始化。
 * 重写了handle方法，实现了读取记录的操作。
 */
public final class ReadRecordHandler extends BaseKernelHandler{
    private TagStore transactions;
    private TransactionController target;

    public ReadRecordHandler(EventSource connectEventSource){
        super(connectEventSource);
    }

/**
 * 重写 super 类的 handle 方法，实现读取记录的操作。
 *
 * @param eventId 内核消息
 * @param terminal 交易上下文
 * @param handler 处理器
 */
@Override
public final void handle(KernelMessage eventId, TransactionContext terminal, ResultHandler handler){
// 初始化 target、transactions、kernelData 和 readRecordCommand
target=(TransactionController)terminal;
transactions=((KernelSession)kernelContext.myKernelManager()).getTagStore();
// Tag 0xFF00000D must hold a RecordState; any other type makes this cast throw before any command
// is built.
RecordPointer kernelData=((RecordState)this.transactions.get((int)0xFF00000D)).getRecordPointer();
TlvList readRecordCommand=new TlvList();

// 设置 SFI 和记录号
readRecordCommand.add(TagFactory.ofBytes((int)0xFF000019,new byte[]{kernelData.getSfi()}));
readRecordCommand.add(TagFactory.ofBytes((int)0xFF00001A,new byte[]{kernelData.getRecordNumber()}));

// The pointer advances only after both bytes are copied, so this command addresses the current
// record and the next call addresses the following one.
kernelData.advance();

// 存储 kernelData
target.recordPointer=kernelData;

// 调用 super 类的 sendCommand 方法
sendCommand(CommandType.READ_RECORD,target.session.getReader(),target,target.profile.getParameters(),readRecordCommand);}}
