/*
 * Runs the start of a contactless card transaction over a UPNfcTransceiver and records each
 * command, response, status word, outcome and error code in a UPContactlessResult.
 * selectApplication sends SELECT with the AID from tagMap, checks the returned FCI and returns the
 * parsed PDOL. runGpo fills that PDOL from the input tags, sends GET PROCESSING OPTIONS, checks
 * the status word and the terminal property bits, then decodes the template-77 reply. When the
 * card's secret info data marks it offline capable, runGpo picks a CVM and hands the card data
 * back; otherwise it declines. updateTerminalFlags compares amounts with DF02 and DF01 and edits
 * the terminal property bytes in place, which the QUICS, online and CVM checks read later.
 */
package com.unionpay.kernel.emv;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.reflect.MethodCache;
import com.s.ej.LoopState;
import com.unionpay.kernel.apdu.CommandApdu;
import com.unionpay.kernel.apdu.ResponseApdu;
import com.unionpay.kernel.constant.ErrorCode;
import com.unionpay.kernel.constant.TagConstants;
import com.unionpay.kernel.exception.ApduException;
import com.unionpay.kernel.exception.KernelException;
import com.unionpay.kernel.model.FciDataModel;
import com.unionpay.kernel.model.GpoResponseData;
import com.unionpay.kernel.model.ResponseTemplate;
import com.unionpay.kernel.tlv.PdolEntry;
import com.unionpay.kernel.tlv.PdolList;
import com.unionpay.kernel.tlv.TlvUtils;
import com.unionpay.kernel.kernel.CVMData;
import com.unionpay.kernel.kernel.Outcome;
import com.unionpay.kernel.kernel.UPContactlessResult;
import com.unionpay.kernel.kernel.UPNfcTransceiver;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

//GPO流程 - 支持选择应用、GPO命令、QUICS判断
public class ContactlessProcessor {
    /**
     * Holds the caller's own map, not a copy, so the in-place edits to TERMINAL_PROPERTY and the
     * clear() calls in finishWithError and runGpo are visible to the caller.
     */
    public HashMap<String, byte[]> tagMap; //用于保存入参中的tag对应值
    /**
     * Empty until runGpo replaces it with a copy of tagMap; fitAndCacheValue then stores each
     * fitted PDOL value under its hex tag, and the offline path starts its result map from it.
     */
    public HashMap<String, byte[]> valueCache; //用于处理GPO命令时生成的规则tag及其对应值


    public ContactlessProcessor(HashMap<String, byte[]> tagMap) {
        this.tagMap = tagMap;
        this.valueCache = new HashMap<>();
    }

    /**
     * Writes every result into the result argument and returns nothing; pdolList must be the
     * non-null list that selectApplication returns, because its entries are iterated directly.
     */
    public final void runGpo(
            PdolList pdolList,
            UPNfcTransceiver nfcTransceiver,
            UPContactlessResult result
    ) {
        try {
            // pdol dol数据
            List<Byte> pdol = new ArrayList<>();
            // 创建数据
            this.valueCache = TlvUtils.copyByteMap(this.tagMap);

            //根据pdolList获取到tag对应值
            for (PdolEntry entry : pdolList.entries) {
                // tag为1或2字节
                final byte[] tagBytes = TlvUtils.hexToBytes(entry.tag);
                // A one-byte tag is used as is; a two-byte tag is packed high byte first, so
                // "9F66" gives 0x9F66 = 40806, which the short cast turns into -24730, the key
                // form that generateValueByKey looks up.
                final int tagInt;
                if (tagBytes.length == 1) {
                    tagInt = tagBytes[0] & 0xff;
                } else if (tagBytes.length == 2) {
                    tagInt = ((short) (tagBytes[0] & 0xff) << 8) + (short) (tagBytes[1] & 0xff);
                } else {
                    // An empty tag or one longer than two bytes stops the whole GPO; the outer
                    // catch rethrows it unchecked.
                    throw new Exception();
                }
                final short tag = (short) tagInt;
                final short tlen = entry.length;
                // Each value is fitted to the length the card asked for and appended in PDOL
                // order, so the concatenated data matches the card's layout byte for byte.
                final byte[] tagValue = this.generateValueByKey(tag, tlen);

                for (byte value : tagValue) {
                    pdol.add(value);
                }
            }
            byte[] data;
            //封装pdol数据长度
            List<Byte> prepareCmdBytes = new ArrayList<>();
            int prepareCmdLength = pdol.size();
            // Lengths up to 127 take one byte; longer ones get a 0x8n prefix, where n =
            // ceil(log256 size), followed by the low size byte. For example, 200 bytes give
            // ceil(0.955) = 1, so the length bytes are 0x81 0xC8.
            if (prepareCmdLength <= (byte) 0x7f) {
                prepareCmdBytes.add((byte) prepareCmdLength);
            } else {
                byte length = ((byte) Math.ceil((Math.log(prepareCmdLength) / Math.log(256))));
                length |= (byte) 0x80;
                prepareCmdBytes.add(length);
                prepareCmdBytes.add((byte) prepareCmdLength);
                prepareCmdLength = pdol.size();
            }
            // Both insertions go at index 0, so the length goes in first and the 0x83 tag lands in
            // front of it, giving 83 | length | PDOL values.
            pdol.addAll(0, prepareCmdBytes);
            //0x83  tag
            pdol.add(0, (byte) 0x83);
            // pdol 数据
            data = listToBite(pdol);

            //发送GPO命令
            CommandApdu getProcessOptionsCommand = new CommandApdu(0x80, 0xa8, 0x00, 0x00, data, data.length);
            // The command is recorded before transceive, so result still shows it if the exchange
            // throws.
            result.setLastAPDUCommand(getProcessOptionsCommand.toBytes());
            byte[] rawResponse = nfcTransceiver.transceive(getProcessOptionsCommand.toBytes());
            ResponseApdu getProcessOptionsResponse = new ResponseApdu(rawResponse);
            // A copy of the raw reply is stored, an array separate from the parsed response
            // buffers that are zeroed at the end.
            result.setLastAPDUResponse(Arrays.copyOf(rawResponse, rawResponse.length));
            result.setLastSW(getProcessOptionsResponse.getSw());

            // Any status other than 9000 ends the run. 6986 gives TRYAGAIN when the terminal has
            // the QUICS bit and a distinct abort code when it does not; every other status aborts
            // with GPO_RESPONSE_ERROR.
            if (getProcessOptionsResponse.getStatusWord() != 0x9000) {
                Outcome outcome = Outcome.ABORTED;
                ErrorCode errorCodeMsg = ErrorCode.GPO_RESPONSE_ERROR;

                if (getProcessOptionsResponse.getStatusWord() == 0x6986) {
                    if (this.isQuicsSupported()) {
                        outcome = Outcome.TRYAGAIN;
                        errorCodeMsg = ErrorCode.GPO_RESPONSE_6986;
                    } else {
                        outcome = Outcome.ABORTED;
                        errorCodeMsg = ErrorCode.GPO_RESPONSE_6986_ERROR;
                    }
                }
                this.finishWithError(result, outcome, errorCodeMsg);
                return;
            }

            //判断是否支持QUICS
            if (!this.isQuicsSupported()) {
                // Even after a 9000 reply, the terminal property must carry the QUICS bit (0x20 of
                // byte 0) to go on.
                this.finishWithError(result, Outcome.ABORTED, ErrorCode.UNSUPPORTED_QUICS);
                return;
            }

            //解析GPO信息
            ResponseTemplate res = TlvUtils.decodeTlv(getProcessOptionsResponse.getData(), ResponseTemplate.class, new HashSet<String>(), true);
            // Only the template-77 form is used; if the decoded reply does not have it, the run
            // aborts.
            GpoResponseData gpoResponse = res.getGpoDataFormat77();

            if (gpoResponse == null) {
                this.finishWithError(result, Outcome.ABORTED, ErrorCode.GPO_RESPONSE_UNSUPPORTED);
                return;
            }

            // A missing secret aborts in both of these checks. Only the error code differs:
            // MANDATORY_TAG_MISSING when isOnlineRequired is true, GPO_RESPONSE_UNSUPPORTED
            // otherwise. Past here the secret is always non-null.
            if (this.isOnlineRequired() && gpoResponse.getSecret() == null) {
                this.finishWithError(result, Outcome.ABORTED, ErrorCode.MANDATORY_TAG_MISSING);
                return;
            }

            if (!this.isOnlineRequired() && gpoResponse.getSecret() == null) {
                this.finishWithError(result, Outcome.ABORTED, ErrorCode.GPO_RESPONSE_UNSUPPORTED);
                return;
            }

            // With no secret info data, its top two bits are taken from IAD byte 5. For example,
            // ciacd[4] = 0x20 gives (0x20 >> 4) & 0x03 = 2, and 2 << 6 = 0x80, which the offline
            // check below accepts.
            if (gpoResponse.getSecretInfoData() == null) {
                gpoResponse.setSecretInfoData(new byte[]{0x00});

                byte[] ciacd = gpoResponse.getIssuerApplicationData();
                // Index 4 must exist for that derivation, so an IAD shorter than 5 bytes aborts
                // with a parse error.
                if (ciacd.length < 5) {
                    this.finishWithError(result, Outcome.ABORTED, ErrorCode.PARSE_RESPONSE_ERROR);
                    return;
                }

                //取IAD第5字节的第5、6位放到secretInfoData的最高两位
                int appVer = (ciacd[4] >> 4) & 0x03;

                gpoResponse.setSecretInfoData(new byte[]{(byte) ((appVer << 6) & 0xC0)});
            }

            if (gpoResponse.getApplicationPrimaryPan() == null) {
                String[] trackParts = TlvUtils.bytesToHex(gpoResponse.getSecondPath()).split("");
                String part0 = trackParts[0];
                if (part0.length() % 2 != 0) {
                    part0 += "";
                }

                gpoResponse.setApplicationPrimaryPan(TlvUtils.hexToBytes(part0));

                // gc
                Arrays.fill(trackParts, "");
            }

            //获取secretInfoData信息
            final byte[] secretInfoData = gpoResponse.getSecretInfoData();
            // Offline capable means the top two bits of byte 0 are exactly 10. 0x80 or 0x9F pass;
            // 0xC0, 0x40 or 0x00 take the declined branch.
            final boolean isOfflineCardSupported = (secretInfoData != null) && ((secretInfoData[0] & 0xC0) == 0x80);


            if (isOfflineCardSupported) {
                // Starts from the inputs plus the generated PDOL values, then overlays the card
                // fields. Absent card fields are stored as null values, which HashMap accepts.
                final HashMap<String, byte[]> readRecordData = new HashMap<>(this.valueCache);

                // 填充GPO的response中若干数据
                readRecordData.put(TagConstants.AIP, gpoResponse.getAip());
                readRecordData.put(TagConstants.ATC, gpoResponse.getAtc());
                readRecordData.put(TagConstants.TRACK2_EQUIVALENT, gpoResponse.getSecondPath());
                readRecordData.put(TagConstants.ISSUER_APPLICATION_DATA, gpoResponse.getIssuerApplicationData());
                readRecordData.put(TagConstants.SECRET, gpoResponse.getSecret());
                readRecordData.put(TagConstants.SECRET_INFO_DATA, gpoResponse.getSecretInfoData());

                // 拿到产品标识符之类的数据
                readRecordData.put(TagConstants.PRODUCT_IDENTIFIER, gpoResponse.getProductIdentifier());
                readRecordData.put(TagConstants.PAN, gpoResponse.getPan());
                readRecordData.put(TagConstants.TRANSACTION_ATTRIBUTE, gpoResponse.getTransactionAttribute());
                readRecordData.put(TagConstants.OFFLINE_CONSUME_AMOUNT, gpoResponse.getOfflineConsumeAmount());
                readRecordData.put(TagConstants.CARD_HOLDER_NAME1, gpoResponse.getCardHolderName1());
                readRecordData.put(TagConstants.CARD_HOLDER_NAME2, gpoResponse.getCardHolderName2());
                readRecordData.put(TagConstants.TOKEN, gpoResponse.getToken());
                readRecordData.put(TagConstants.PARTNER_PRIORITY_DATA, gpoResponse.getPartnerPriorityData());
                readRecordData.put(TagConstants.TOKEN_REQUEST_ID, gpoResponse.getTokenRequestId());
                readRecordData.put(TagConstants.LAST_FOUR_DIGITS_OF_PAN, gpoResponse.getLastFourDigitsOfPan());
                readRecordData.put(TagConstants.APPLICATION_PRIMARY_PAN, gpoResponse.getApplicationPrimaryPan());

                //获取终端属性
                final byte[] terminalCapability = this.getTagValue(TagConstants.TERMINAL_PROPERTY);
                //获取卡片交易属性
                final byte[] transactionAttributeValue = gpoResponse.getTransactionAttribute();

                // Byte 1 bit 0x40 is the bit that updateTerminalFlags sets when the authorized
                // amount reaches DF01. Byte 0 bits 0x04 and 0x02 come straight from the caller's
                // terminal property.
                final boolean isPinSupported = (terminalCapability[1] & 0x40) == 0x40;
                final boolean isCdCvmSupported = (terminalCapability[0] & 0x04) == 0x04;
                final boolean isSignSupported = (terminalCapability[0] & 0x02) == 0x02;

                final boolean txAttrExist = transactionAttributeValue != null;
                final boolean txAttrHasOfflineEnciphermentOfPin = txAttrExist && (transactionAttributeValue[0] & 0x80) == 0x80;
                final boolean txAttrHasOnlinePin = txAttrExist && (transactionAttributeValue[0] & 0x40) == 0x40;
                final boolean txAttrNoCVM = txAttrExist && (transactionAttributeValue[1] & 0x80) == 0x80;

                //表明持卡人验证方法CVM数据
                CVMData cvmData;
                // With card attributes, offline-PIN bit plus terminal 0x04 gives ONLINE_PIN. When
                // the no-CVM bit (byte 1, 0x80) is clear, online-PIN plus terminal signature gives
                // SIGNATURE, then terminal byte 1 0x40 gives CVM_DECLINED. Every other case gives
                // CVM_NOT_REQUIRED. For example, card 40 00 with terminal 02 40 yields SIGNATURE.
                if (txAttrExist) {
                    if (txAttrHasOfflineEnciphermentOfPin && isCdCvmSupported) {
                        cvmData = CVMData.ONLINE_PIN;
                    } else if (!txAttrNoCVM) {
                        if (txAttrHasOnlinePin && isSignSupported) {
                            cvmData = CVMData.SIGNATURE;
                        } else if (isPinSupported) {
                            cvmData = CVMData.CVM_DECLINED;
                        } else {
                            cvmData = CVMData.CVM_NOT_REQUIRED;
                        }
                    } else {
                        cvmData = CVMData.CVM_NOT_REQUIRED;
                    }
                } else {
                    // With no card attributes, only terminal bits decide: byte 1 0x40 set leads to
                    // SIGNATURE, ONLINE_PIN or CVM_DECLINED in that order of preference, and byte
                    // 1 0x40 clear leads to CVM_NOT_REQUIRED.
                    if (isPinSupported) {
                        if (isSignSupported) {
                            cvmData = CVMData.SIGNATURE;
                        } else if (isCdCvmSupported) {
                            cvmData = CVMData.ONLINE_PIN;
                        } else {
                            cvmData = CVMData.CVM_DECLINED;
                        }
                    } else {
                        cvmData = CVMData.CVM_NOT_REQUIRED;
                    }
                }
                result.setOutcome(Outcome.COMPLETED);
                // result gets copyByteMap's map before the loop below zeroes every array in
                // readRecordData, so the data the caller sees depends on that copy holding arrays
                // of its own.
                result.setData(TlvUtils.copyByteMap(readRecordData));
                result.setCvmData(cvmData);

                //回收数据
                for (String key : readRecordData.keySet()) {
                    byte[] value = readRecordData.get(key);
                    if (value == null) {
                        continue;
                    }
                    Arrays.fill(value, (byte) 0);
                }
                readRecordData.clear();
                this.tagMap.clear();
                this.valueCache.clear();
                // The decoded payload, the raw reply buffer and track 2 are wiped as well, after
                // their values have gone into result.
                Arrays.fill(getProcessOptionsResponse.getData(), (byte) 0);
                Arrays.fill(getProcessOptionsResponse.raw, (byte) 0);
                Arrays.fill(gpoResponse.getSecondPath(), (byte) 0);
            } else {
                // Only the offline amount, when present, is handed back, in a fresh map.
                // finishWithError then sets DECLINED and clears both processor maps.
                if (gpoResponse.getOfflineConsumeAmount() != null) {
                    HashMap<String, byte[]> amountData = new HashMap<>();
                    amountData.put(TagConstants.OFFLINE_CONSUME_AMOUNT, gpoResponse.getOfflineConsumeAmount());
                    result.setData(amountData);
                }
                this.finishWithError(result, Outcome.DECLINED, ErrorCode.OFFLINE_DECLINED);
                Arrays.fill(getProcessOptionsResponse.getData(), (byte) 0);
                Arrays.fill(getProcessOptionsResponse.raw, (byte) 0);
                Arrays.fill(gpoResponse.getSecondPath(), (byte) 0);
            }
        } catch (Throwable e) {
            // Any Throwable, checked ones such as KernelException included, leaves runGpo
            // unchanged and undeclared.
            throw sneakyThrow(e);
        }
    }

    //选择卡片并使用aid解析出pdol tag信息
    public final PdolList selectApplication(
            UPNfcTransceiver nfcTransceiver,
            UPContactlessResult result
    ) throws ApduException {
        //应用标识AID符
        byte[] aid = this.tagMap.get(TagConstants.AID);
        // 没有AID把卡片直接丢弃
        if (null == aid || aid.length < 1) {
            // A missing or empty AID aborts outright and sends no command.
            this.finishWithError(result, Outcome.ABORTED, ErrorCode.AID_MISSING);
            return null;
        }

        //apdu 适配
        CommandApdu command = new CommandApdu(0x00, 0xa4, 0x04, 0x00, aid, aid.length);
        // Recorded before sending, as in runGpo.
        result.setLastAPDUCommand(command.toBytes());
        // 发送命令
        byte[] apduResponse = nfcTransceiver.transceive(command.toBytes());
        // 若响应的数据小于2则认为没有响应
        if (apduResponse == null || apduResponse.length < 2) {
            // A null or too-short reply throws instead of setting an outcome, so the maps are not
            // cleared on this path.
            throw new ApduException(ErrorCode.NO_RESPONSE);
        }
        result.setLastAPDUResponse(apduResponse);
        // The status word is always the last two bytes of the reply.
        result.setLastSW(new byte[]{(byte) (apduResponse[apduResponse.length - 2] & 0xFF), (byte) (apduResponse[apduResponse.length - 1] & 0xFF)});

        // 获取响应码
        int sw = (apduResponse[apduResponse.length - 2] & 0xFF) << 8 | (apduResponse[apduResponse.length - 1] & 0xFF);
        // 状态码不是0x9000则尝试下一个AID
        if (sw != 0x9000) {
            // A non-9000 status gives TRYNEXT rather than ABORTED.
            this.finishWithError(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
            return null;
        }

        try {
            // Strips the two status bytes so that only the FCI TLV is decoded.
            byte[] bytes = Arrays.copyOf(apduResponse, apduResponse.length - 2);
            // 解析对应tag值
            ResponseTemplate selectApplicationResponse = TlvUtils.decodeTlv(bytes, ResponseTemplate.class, new HashSet<String>(), false);

            // The FCI template, its data model, the DF name and the PDOL are each required; a
            // missing one ends with TRYNEXT and AID_RESPONSE_ERROR.
            if (selectApplicationResponse.getFciTemplate() == null) {
                this.finishWithError(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
                return null;
            }
            // 数据适配
            FciDataModel fciDataModel = selectApplicationResponse.getFciTemplate().getDataModel();
            if (fciDataModel == null) {
                this.finishWithError(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
                return null;
            }

            if (selectApplicationResponse.getFciTemplate().getDfName() == null) {
                this.finishWithError(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
                return null;
            }

            if (fciDataModel.getpDol() == null) {
                this.finishWithError(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
                return null;
            }

            //解析pdol信息
            PdolList pdolList = TlvUtils.parsePdol(fciDataModel.getpDol());
            // parsePdol flags a malformed PDOL through valid and does not throw for it.
            if (!pdolList.valid) {
                this.finishWithError(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
                return null;
            }

            return pdolList;
        } catch (Exception ex) {
            // Decoding errors are turned into the same TRYNEXT result instead of propagating;
            // every failure path returns null.
            this.finishWithError(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
            return null;
        }
    }

    //更新终端参数信息
    public final ErrorCode updateTerminalFlags() throws KernelException {
        //金额上限
        final byte[] DF02 = this.tagMap.get(TagConstants.DF02);
        // Each error is returned without touching any result or clearing the maps; null means
        // success.
        if (DF02 == null) {
            return ErrorCode.DF02_MISSING;
        }

        //获取允许授权的金额
        byte[] amountAuthorized = this.tagMap.get(TagConstants.AMOUNT_AUTHORIZED);
        if (amountAuthorized == null) {
            // An absent authorized amount counts as a single zero byte in both comparisons.
            amountAuthorized = new byte[]{0};
        }

        //判断是否金额超限
        if (TlvUtils.isNumericAtLeast(amountAuthorized, DF02)) {
            // The amount is checked against DF02 with TlvUtils.isNumericAtLeast; when that holds,
            // the terminal property is left unchanged.
            return ErrorCode.AMOUNT_EXCEEDS;
        }

        //获取终端属性
        byte[] property = this.tagMap.get(TagConstants.TERMINAL_PROPERTY);
        if (property == null) {
            return ErrorCode.TERMINAL_PROPERTY_MISSING;
        }
        // Changes the caller's array in place, before DF01 is checked, so this bit stays set even
        // when DF01_MISSING is returned.
        property[1] |= 0x80;

        final byte[] limit = this.tagMap.get(TagConstants.DF01);
        if (limit == null) {
            return ErrorCode.DF01_MISSING;
        }

        //按与DF01的比较结果设置或清除终端属性第2字节的0x40位
        property[1] = TlvUtils.isNumericAtLeast(amountAuthorized, limit)
                ? (byte) (property[1] | 0x40)
                : (byte) (property[1] & 0xBF);

        // For example, byte 1 at 0x00 ends as 0xC0 when the amount reaches DF01, or as 0x80
        // otherwise, because & 0xBF clears only 0x40.
        return null;
    }


    /**
     * The tag sets are tested in order and the first match decides the source and alignment. Every
     * branch goes through fitAndCacheValue, so each result has exactly length bytes and is also
     * cached in valueCache.
     */
    private byte[] generateValueByKey(short key, short length) throws KernelException {
        byte[] value = {};

        new StringBuilder().append("************generateValueByKey*************").append(key);

        final String tagStr = TlvUtils.tagToHex(key);
        // Right-tag values keep their leading bytes and are padded at the end; left-tag values are
        // checked as numeric and aligned to the end.
        if (TagConstants.NUMERIC_RIGHT_TAGS.contains(key)) {
            value = this.fitAndCacheValue(tagStr, false, length, this.getTagValue(TlvUtils.tagToHex(key)));
        } else if (TagConstants.NUMERIC_LEFT_TAGS.contains(key)) {
            value = this.fitAndCacheValue(tagStr, true, length, this.getTagValue(TlvUtils.tagToHex(key)));
        } else if (TagConstants.ZERO_TAGS.contains(key)) {
            value = this.fitAndCacheValue(tagStr, false, length, new byte[]{0x00});
        } else if (TagConstants.FALLBACK_TAGS.contains(key)) {
            if (this.tagMap.get(TlvUtils.tagToHex(key)) != null) {
                value = this.fitAndCacheValue(tagStr, true, length, this.getTagValue(TlvUtils.tagToHex(key)));
            } else {
                // When the tag has no input value, the current date is formatted with this
                // pattern, left-padded with '0' to at least six digits and packed two digits per
                // byte.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.US);
                Date date = new Date();
                simpleDateFormat.format(date);
                String deviceStr = simpleDateFormat.format(date);
                // numbersToBytes rejects odd lengths, so a formatted string of odd length above
                // six throws IllegalArgumentException.
                int deviceLen = Math.max(deviceStr.length(), 6);

                byte[] deviceBytes = this.numbersToBytes(deviceStr, deviceLen);
                value = this.fitAndCacheValue(tagStr, true, length, deviceBytes);
            }
        } else if (TagConstants.DERIVED_TAGS.contains(key)) {
            // 反射创建对象，再调用其方法填充4字节数据
            Object generator;
            try {
                int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 162;
                int nameLength = -16777190 - Color.rgb(0, 0, 0);
                int shift = View.MeasureSpec.getMode(0) + 13;
                Object[] className = new Object[1];
                mixChars(true, offset, "", nameLength, shift, className);
                // The class name is built by mixChars and a no-argument constructor is called; a
                // failure rethrows the underlying cause.
                generator = Class.forName((String) className[0]).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            // The reflectively called method fills this 4-byte buffer, which is then fitted with
            // leading bytes kept and zero padding at the end.
            byte[] bytes = new byte[4];
            try {
                Object[] args = {bytes};
                int classOffset = 162 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int classLength = 26 - (ViewConfiguration.getScrollBarSize() >> 8);
                int classShift = (Process.myPid() >> 22) + 13;
                Object[] className = new Object[1];
                mixChars(true, classOffset, "", classLength, classShift, className);
                Class<?> cls = Class.forName((String) className[0]);
                int methodOffset = Color.blue(0) + 169;
                int methodLength = View.MeasureSpec.getMode(0) + 9;
                int methodShift = TextUtils.getTrimmedLength("") + 1;
                Object[] methodName = new Object[1];
                mixChars(false, methodOffset, "", methodLength, methodShift, methodName);
                cls.getMethod((String) methodName[0], byte[].class).invoke(generator, args);
            } catch (Throwable e) {
                throw rethrowCause(e);
            }
            value = this.fitAndCacheValue(tagStr, false, length, bytes);
        } else {
            //不做其他支持
            value = this.fitAndCacheValue(tagStr, true, length, new byte[]{0x00});
        }

        return value;
    }

    /**
     * Packs a digit string two characters per byte, left-padding with '0' to length. For example,
     * "1234" at length 6 becomes "001234", giving 00 12 34; a longer input uses only its first
     * length characters.
     */
    private byte[] numbersToBytes(String numbers, int length) {
        if (1 == length % 2) {
            try {
                // Odd lengths end as IllegalArgumentException with the original message, thrown
                // without a checked declaration.
                throw sneakyThrow(new Exception("numbers to bytes fail, length must be an even number"));
            } catch (Exception e) {
                throw sneakyThrow(new IllegalArgumentException(e.getMessage()));
            }
        }

        StringBuilder padded = new StringBuilder(numbers);
        while (padded.length() < length) {
            padded.insert(0, "0");
        }
        numbers = padded.toString();

        byte[] result = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            result[i / 2] = (byte) ((Character.digit(numbers.charAt(i), 16) << 4)
                    + Character.digit(numbers.charAt(i + 1), 16));
        }

        return result;
    }

    /**
     * Returns the map's own array when present, so a change to it changes tagMap. An absent tag
     * gives a fresh one-byte {0x00}.
     */
    public final byte[] getTagValue(String tag) {
        byte[] resultValue = {};
        if (this.tagMap.get(tag) != null) {
            resultValue = this.tagMap.get(tag);
        } else {
            resultValue = new byte[]{0x00};
        }
        return resultValue;
    }

    /**
     * An absent terminal property reads as {0x00}, so QUICS is reported unsupported.
     */
    public final boolean isQuicsSupported() {
        byte[] v = this.getTagValue(TagConstants.TERMINAL_PROPERTY);

        return (v[0] & (byte) 0x20) == (byte) 0x20;
    }

    public final boolean isOnlineRequired() {
        // True only when bit 0x20 of byte 0 is set and 0x40 is clear: 0x20 gives true, while 0x60
        // and 0x40 give false.
        return this.isQuicsSupported() && ((this.getTagValue(TagConstants.TERMINAL_PROPERTY)[0] & (byte) 0x40) == (byte) 0x00);
    }

    /**
     * Fits value to exactly len bytes. With directionLeft the value must be numeric, its rightmost
     * bytes are kept and zeros are added on the left; otherwise its first bytes are kept and zeros
     * are added on the right. For example, 12 34 56 at len 2 gives 34 56 or 12 34, and 12 at len 3
     * gives 00 00 12 or 12 00 00.
     */
    public final byte[] fitAndCacheValue(
            String tag,
            boolean directionLeft,
            short len,
            byte[] value
    ) throws KernelException {

        // A negative length or a null value is rejected; len 0 yields an empty array.
        if (len < 0 || value == null) {
            throw new KernelException(ErrorCode.INPUT_NUMERIC_FORMAT_ERROR);
        }

        if (directionLeft) {
            TlvUtils.checkNumeric(value);
        }

        byte[] result = new byte[len];
        if (value.length > len) {
            if (directionLeft) {
                System.arraycopy(value, value.length - len, result, 0, len);
            } else {
                System.arraycopy(value, 0, result, 0, len);
            }
            value = result;
        } else {
            if (value.length < len) {
                byte[] ext = new byte[len - value.length];
                if (directionLeft) {
                    System.arraycopy(ext, 0, result, 0, ext.length);
                    System.arraycopy(value, 0, result, ext.length, value.length);
                } else {
                    System.arraycopy(value, 0, result, 0, value.length);
                    System.arraycopy(ext, 0, result, value.length, ext.length);
                }
                value = result;
            }
        }

        new StringBuilder().append("************generateValueByKey*************").append(TlvUtils.bytesToHex(value));

        // A value already of length len is stored as the same array. The entry replaces whatever
        // copy of the input value valueCache held under that tag.
        this.valueCache.put(tag, value);
        return value;
    }

    /**
     * Unboxes in iteration order; in runGpo the list always holds at least the 0x83 tag and a
     * length byte.
     */
    private byte[] listToBite(List<Byte> list) {
        if (list != null && !list.isEmpty()) {
            int size = list.size();

            byte[] data = new byte[size];
            int w = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                data[w] = ((Byte) it.next()).byteValue();
                w++;
            }

            return data;
        }
        try {
            // A null or empty list ends as IllegalArgumentException.
            throw sneakyThrow(new Exception("list to bite,byte[] can not be null"));
        } catch (Exception e) {
            throw sneakyThrow(new IllegalArgumentException(e.getMessage()));
        }
    }

    /**
     * Clears the caller's tagMap too, so after any failure this instance and the caller's map hold
     * no inputs, and getTagValue returns {0x00} for every tag.
     */
    public final void finishWithError(UPContactlessResult result, Outcome outcome, ErrorCode error) {
        result.setOutcome(outcome);
        result.setErrorCodeMsg(error);
        tagMap.clear();
        valueCache.clear();
    }


    /**
     * Passed unchanged as the second argument of the first cached method called in mixChars.
     */
    private static int charKey = 691504879;
    /**
     * T is erased, so the cast does nothing and e is thrown as it is; the declared return type
     * only lets callers write throw sneakyThrow(e), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    // 反射调用失败时抛出其原因，没有原因则抛出原异常
    private static RuntimeException rethrowCause(Throwable e) {
        Throwable cause = e.getCause();
        throw sneakyThrow(cause != null ? cause : e);
    }

    /**
     * Builds a string of length characters from string. Each character is shifted by charOffset
     * and passed with charKey through a method held in MethodCache, the result is rotated left by
     * shift and optionally reversed, and it is placed in argResultBuffer[0]. string must hold at
     * least length characters, and shift must not exceed length.
     */
    private static void mixChars(boolean stringFlip, int charOffset, String string, int length, int shift, Object[] argResultBuffer) {
        char[] chars = string != null ? string.toCharArray() : null;
        LoopState num = new LoopState();
        char[] chars2 = new char[length];
        num.index = 0;
        // 循环下标由反射调用推进
        while (num.index < length) {
            num.current = chars[num.index];
            chars2[num.index] = (char) (charOffset + num.current);
            int position = num.index;
            char plain = chars2[position];
            int key = charKey;
            char mixed;
            try {
                // The method is taken from MethodCache and resolved only on a miss; any invocation
                // failure rethrows its cause.
                Object method = MethodCache.get(1843468431);
                if (method == null) {
                    method = MethodCache.resolve(64784 - Process.getGidForName(""), (char) (-1 - ImageFormat.getBitsPerPixel(0)), Color.blue(0) + 35, 853160891, false, "", new Class[]{int.class, int.class});
                }
                mixed = (Character) ((Method) method).invoke(null, (int) plain, key);
            } catch (Throwable th) {
                throw rethrowCause(th);
            }
            chars2[position] = mixed;
            try {
                Object method = MethodCache.get(-749893744);
                if (method == null) {
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    method = MethodCache.resolve((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 91994, (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), ImageFormat.getBitsPerPixel(0) + 23, -1938379612, false, "", new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, num, num);
            } catch (Throwable th) {
                throw rethrowCause(th);
            }
        }
        // Left rotation: with "abcde" and shift 2, positions 0 to 2 get "cde" and the last two get
        // "ab", giving "cdeab".
        if (shift > 0) {
            num.shift = shift;
            char[] chars3 = new char[length];
            System.arraycopy(chars2, 0, chars3, 0, length);
            System.arraycopy(chars3, 0, chars2, length - num.shift, num.shift);
            System.arraycopy(chars3, num.shift, chars2, 0, length - num.shift);
        }
        // Reverses the rotated characters, so "cdeab" becomes "baedc".
        if (stringFlip) {
            chars = new char[length];
            num.index = 0;
            while (num.index < length) {
                chars[num.index] = chars2[(length - num.index) - 1];
                try {
                    Object method = MethodCache.get(-749893744);
                    if (method == null) {
                        method = MethodCache.resolve(91995 - (Process.myPid() >> 22), (char) View.resolveSizeAndState(0, 0, 0), Color.red(0) + 22, -1938379612, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, num, num);
                } catch (Throwable th2) {
                    throw rethrowCause(th2);
                }
            }
            chars2 = chars;
        }
        argResultBuffer[0] = new String(chars2);
    }

}
