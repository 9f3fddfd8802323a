/*
 * Decodes and encodes BER-TLV data for the kernel. decodeTlv walks a byte buffer element by
 * element with parseTag and maps each tag onto the public field of a target class that carries a
 * matching TlvTag annotation, recursing for TlvBase-derived fields and lists. Constructed values
 * with no typed target are checked by building a throwaway TlvNode. parsePdol reads a
 * tag-and-length list the same way. Hex helpers turn tags and bytes into the uppercase keys the
 * maps use. Failures are raised as TlvException, ParseException2 or MandatoryTagException, and
 * checked exceptions escape unchecked through rethrowUnchecked.
 */
package com.unionpay.kernel.tlv;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.cipher.CipherState;
import com.guard.reflect.MethodCache;
import com.unionpay.kernel.annotation.TlvTag;
import com.unionpay.kernel.constant.ErrorCode;
import com.unionpay.kernel.constant.TagConstants;
import com.unionpay.kernel.common.TlvBase;
import com.unionpay.kernel.exception.KernelException;
import com.unionpay.kernel.exception.MandatoryTagException;
import com.unionpay.kernel.exception.ParseException2;
import com.unionpay.kernel.exception.TlvError;
import com.unionpay.kernel.exception.TlvException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TlvUtils {

    //tlv数据转成实体类
    public static <T> T decodeTlv(byte[] body, Class<T> t, HashSet<String> repeatChecker, boolean sequentialCheck) {
        // Needs a public no-arg constructor on the target class. Fields are indexed first, then
        // the body is consumed left to right, then the customTag map and the mandatory fields are
        // filled and checked.
        try {
            HashMap<String, Field> tagMap = new HashMap();
            HashMap<String, Field> mandatoryMap = new HashMap();
            HashMap<String, Object> customMap = new HashMap();
            Field customField = null;

            T object = null;
            object = t.getDeclaredConstructor().newInstance();
            // getFields returns only public fields, inherited ones included, so non-public
            // annotated fields are never filled.
            Field[] fs = t.getFields();
            for (Field f : fs) {
                // A public field named customTag later receives the map of every tag that had no
                // annotated field.
                if ("customTag".equals(f.getName())) {
                    customField = f;
                }
                if (f.isAnnotationPresent(TlvTag.class)) {
                    TlvTag annotation = f.getAnnotation(TlvTag.class);
                    if (annotation != null) {
                        // Keys use tagToHex so they match the keys built from parsed tags, for
                        // example "9F36" or "84".
                        tagMap.put(tagToHex(annotation.tag()), f);
                        if (annotation.mandatory()) {
                            mandatoryMap.put(tagToHex(annotation.tag()), f);
                        }
                    }
                }
            }

            int i = 0;
            //lengthForTagLength[0] :tag
            //lengthForTagLength[1] :vl
            try {
                while (i < body.length) {//循环byte，获取各tag 的长度
                    short[] lengthForTagLength = new short[2];
                    int parseTag = parseTag(body, i, lengthForTagLength);
                    String tagName = tagToHex(lengthForTagLength[0]);
                    StringBuilder sb = new StringBuilder();
                    sb.append("parse tag name: ").append(tagName);
                    // tagToHex of parseTag's 255 marker gives "FF", meaning only padding remains,
                    // so decoding stops normally.
                    if ("ff".equalsIgnoreCase(tagName)) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("illegal parse tag name: ").append(tagName);
                        break;
                    }
                    if (sequentialCheck) {
                        //是否顺序验证
                        HashSet<String> tagChecker = repeatChecker;
                        // Assigning the parameter as well makes the new set reach the recursive
                        // calls, so nested decodes share it. A tag is rejected even if it appeared
                        // earlier at another level.
                        if (repeatChecker == null) {
                            tagChecker = repeatChecker = new HashSet();
                        }
                        // With sequential checking on, a tag seen twice anywhere in one decode
                        // aborts it.
                        if (tagChecker.contains(tagName)) {

                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("tlv data parse tag error，repeated tag: ").append(tagName);
                            throw new TlvException(ErrorCode.PARSE_RESPONSE_ERROR);
                        }
                        tagChecker.add(tagName);
                    }
                    short valueLength = lengthForTagLength[1];
                    int valueStart = i + parseTag;
                    if (valueStart + valueLength <= body.length) {//字段值的长度不能越界
                        byte[] value = Arrays.copyOfRange(body, valueStart, valueStart + valueLength);//tag 的值
                        Object fieldValue = value;
                        Field tagField = tagMap.get(tagName);
                        // The cursor moves past the whole element before the branches, because the
                        // branches that end in continue never advance it.
                        i += parseTag + valueLength;

                        // The bytes from header start to value end are passed on, so
                        // checkConstructedTag sees the full element.
                        if (tagField == null) {//Tag 找不到对应field
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("miss tag name: ").append(tagName);

                            //检查是否是 构造性 Tag
                            byte[] lengthForTagLength2 = Arrays.copyOfRange(body, i - parseTag - valueLength, i);
                            checkConstructedTag(lengthForTagLength[0], lengthForTagLength2);
                            customMap.put(tagName, fieldValue);
                        } else if (valueLength == 0) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("tag length is 0: ").append(tagName);
                        } else {
                            //找到对应 field，将 tag 对应的值set进去
                            tagField.setAccessible(true);
                            Class field = tagField.getType();
                            ArrayList fieldList = null;
                            Class elementType;
                            if (field != List.class) {
                                Class<?> s = field.getSuperclass();
                                // Only a direct superclass of TlvBase triggers recursion; a deeper
                                // subclass gets the raw bytes instead.
                                if (TlvBase.class == s) {
                                    //递归调用decodeTlv
                                    fieldValue = decodeTlv(value, field, repeatChecker, sequentialCheck);
                                } else {
                                    //检查是否是 构造性 Tag
                                    byte[] lengthForTagLength2 = Arrays.copyOfRange(body, i - parseTag - valueLength, i);
                                    checkConstructedTag(lengthForTagLength[0], lengthForTagLength2);
                                }
                                tagField.set(object, fieldValue);
                                continue;
                            }

                            //List 的值
                            if (tagField.get(object) == null) {
                                fieldList = new ArrayList();
                            } else {
                                fieldList = (ArrayList<Object>) tagField.get(object);
                            }

                            // The element type comes from the field's generic declaration, so a
                            // raw List field fails the ParameterizedType cast.
                            elementType = (Class) ((ParameterizedType) tagField.getGenericType()).getActualTypeArguments()[0];
                            Class<?> s = elementType.getSuperclass();
                            if (TlvBase.class == s) {
                                // assertionsDisabled is the constant true, so this check never
                                // throws.
                                if (!assertionsDisabled && fieldList == null) {
                                    throw new AssertionError();
                                }
                                fieldValue = decodeTlv(value, elementType, repeatChecker, sequentialCheck);
                                fieldList.add(fieldValue);
                                tagField.set(object, fieldList);
                                continue;
                            }
                            if (!assertionsDisabled && fieldList == null) {
                                throw new AssertionError();
                            }
                            fieldList.add(fieldValue);
                            tagField.set(object, fieldList);
                            continue;
                        }
                    } else {
                        throw new TlvException(ErrorCode.PARSE_RESPONSE_ERROR);
                    }
                }
                // The map is set even when empty, so customTag ends non-null whenever the field
                // exists.
                if (customField != null) {
                    customField.setAccessible(true);
                    customField.set(object, customMap);
                }
                if (!mandatoryMap.isEmpty()) {
                    Map.Entry<String, Field> field;
                    Field entryField;
                    Iterator<Map.Entry<String, Field>> varIterator = mandatoryMap.entrySet().iterator();
                    while (varIterator.hasNext()) {
                        field = varIterator.next();
                        entryField = field.getValue();
                        // Mandatory fields are checked only by null, so byte arrays and lists
                        // count as present once set.
                        if (entryField.get(object) == null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("absent mandatory field tag: ").append(field.getKey());
                            throw new MandatoryTagException(ErrorCode.MANDATORY_TAG_MISSING);
                        }
                    }
                }
            } catch (Exception e) {
                // TlvError instances pass through unchanged; any other exception goes through a
                // reflective method call on it and is then replaced by a TlvException.
                if (e instanceof TlvError) {
                    throw e;
                }else{
                    try {
                        // The method name's length and offset are derived from platform calls and
                        // fed to unscrambleText, whose result names a no-argument method looked up
                        // on Exception.
                        int nameLength = 15 - KeyEvent.getDeadChar(0, 0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        byte nameOffset = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 66);
                        Object[] methodName = new Object[1];
                        unscrambleText(nameLength, nameOffset, "", methodName);
                        Exception.class.getMethod((String) methodName[0], null).invoke(e, null);
                    } catch (Throwable e2) {
                        // Reflection wraps failures from the invoked method, so the cause is
                        // rethrown when present.
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                    throw new TlvException(ErrorCode.PARSE_RESPONSE_ERROR);
                }
            }
            return object;
        } catch (Throwable e) {
            // rethrowUnchecked lets checked Throwables leave a method that declares none.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Runs only for constructed tags and builds a TlvNode from level 1 purely as a structure
     * check. The node is discarded; only its exceptions matter.
     */
    public static void checkConstructedTag(short tag, byte[] data) throws TlvException, ParseException2 {
        short highByte = (short) (tag >> 8 & 0xFF);
        if (((highByte == 0 ? tag : highByte) & 0x20) > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("check constructed tag: ").append(tagToHex(tag));
            new TlvNode(data, 0, data.length, 1);
        }
    }

    /**
     * Reads one header at start into returnPair as {tag, value length} and returns the header
     * size, counting any skipped padding. Example: 9F 36 02 returns 3 with {0x9F36, 2}.
     */
    public static int parseTag(byte[] data, int start, short[] returnPair) throws ParseException2 {
        int i = start;
        while (true) {
            // Bytes 00 and FF are padding before a tag. A run of padding that reaches the end
            // yields the {255, 0} marker.
            if (data[i] != -1 && data[i] != 0) {
                break;//跳过ff 00  的字节
            }
            i++;//跳到第一个tag字节
            if (i > data.length - 1) {
                returnPair[0] = 255;
                returnPair[1] = 0;
                return i - start;
            }
        }

        int tagEnd = i;
        // Low five bits all set mean the tag continues. Later bytes continue while their high bit
        // is set, leaving tagEnd on the last tag byte.
        if ((data[i] & 31) == 31) {
            do {
                tagEnd++;
                if (tagEnd >= data.length) break;
            } while ((data[tagEnd] & 128) == 128);//最高位是1 说明下一位还是tag
        }
        int lengthIndex = tagEnd + 1;
        if (lengthIndex >= data.length) {
            throw new ParseException2(ErrorCode.PARSE_RESPONSE_ERROR);
        }
        // Only one- and two-byte tags are accepted. A two-byte tag above 0x7FFF, such as 0x9F36,
        // is stored as a negative short, and tagToHex still renders it correctly.
        short length = (short) (lengthIndex - i);//tag的字节长度
        if (length == 1) {
            returnPair[0] = (short) (data[i] & 255);//只有一位tag
        } else if (length != 2) {
            throw new ParseException2(ErrorCode.PARSE_UNSUPPORTED_TAG);
        } else {
            returnPair[0] = (short) ((((short) (data[i] & 255)) << 8) + ((short) (data[((short) (i + 1))] & 255)));//因为是2位的，所以要向左移位，最左边的是 tag 的第一个字节
        }
        returnPair[1] = 0;
        // A length byte below 0x80 is the length itself (short form).
        if ((data[lengthIndex] & -128) == 0) {
            returnPair[1] = (short) data[lengthIndex];
        } else {
            // Long form: 0x81 or 0x82 means one or two further length bytes. 0x80 reads none and
            // gives length 0.
            short tagLength = (short) (data[lengthIndex] & 127);//长度字段的字节数
            if (tagLength > 2) {
                throw new ParseException2(ErrorCode.PARSE_RESPONSE_ERROR);
            }
            if (lengthIndex + tagLength >= data.length) {
                throw new ParseException2(ErrorCode.PARSE_RESPONSE_ERROR);
            }
            int valueLength = 0;
            while (tagLength > 0) {
                lengthIndex++;
                int lengthByte = data[lengthIndex] & 255;
                valueLength = valueLength * 256 + lengthByte;
                tagLength = (short) (tagLength - 1);
            }
            // The length must fit a short. Example: 82 01 F4 gives 500, while 82 80 00 gives 32768
            // and is rejected.
            if (valueLength > Short.MAX_VALUE) {
                throw new ParseException2(ErrorCode.PARSE_RESPONSE_ERROR);
            }
            returnPair[1] = (short) valueLength;
        }
        // lengthIndex now points at the last length byte, so the value starts right after it.
        return (lengthIndex + 1) - start;
    }

    //解析PDOL
    public static PdolList parsePdol(byte[] data) throws ParseException2 {
        // A data object list holds tags and lengths with no values, so the cursor advances by
        // header size only.
        ArrayList<PdolEntry> pdolEntries = new ArrayList();
        boolean hasPdolTag = false;
        int i = 0;
        while (i < data.length) {
            short[] lengthForTagByte = new short[2];//0:tag，1:tag对应数据的长度
            int numTagBytes = parseTag(data, i, lengthForTagByte);
            String sTag = tagToHex(lengthForTagByte[0]);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Parse pDOL Tag is: ").append(sTag);
            short sLength = lengthForTagByte[1];
            // hasPdolTag is set only when the PDOL tag appears with a non-zero length.
            if (sTag.equals(TagConstants.PDOL_TAG) && sLength > 0) {
                hasPdolTag = true;
            }
            PdolEntry pdol = new PdolEntry(sTag, sLength);
            pdolEntries.add(pdol);
            i += numTagBytes;
        }
        return new PdolList(pdolEntries, hasPdolTag);
    }

    /**
     * Each byte becomes two uppercase hex digits, for example {0x0A, 0xFF} to "0AFF". Null gives
     * an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length);
        String hex;
        for (byte b : bytes) {
            hex = Integer.toHexString(b & 255);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase(Locale.US));
        }
        return sb.toString();
    }

    /**
     * Renders the tag as four hex digits and drops a leading "00", so 0x0084 gives "84" and 0x9F36
     * gives "9F36".
     */
    public static String tagToHex(short tag) {
        byte[] b = new byte[]{(byte) (tag >> 8), (byte) tag};
        String s = bytesToHex(b);
        if (s.startsWith("00")) {
            return s.substring(2);
        }
        return s;
    }

    /**
     * Odd-length input is left-padded with '0', so "ABC" becomes {0x0A, 0xBC}.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        if (len % 2 != 0) {
            hex = "0" + hex;
            len = hex.length();
        }
        byte[] retStr = new byte[(len / 2)];
        for (int i = 0; i < len; i += 2) {
            retStr[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) | Character.digit(hex.charAt(i + 1), 16));
        }
        return retStr;
    }

    /**
     * Reads the hex text as decimal digits, so {0x01, 0x50} compares as 150. checkNumeric rejects
     * any nibble from A to F first.
     */
    public static boolean isNumericAtLeast(byte[] a, byte[] b) throws KernelException {
        checkNumeric(a);
        checkNumeric(b);
        return Long.parseLong(bytesToHex(a)) >= Long.parseLong(bytesToHex(b));
    }

    /**
     * Any parse failure, including a value too large for a long, becomes
     * INPUT_NUMERIC_FORMAT_ERROR.
     */
    public static void checkNumeric(byte[] val) throws KernelException {
        try {
            Long.parseLong(bytesToHex(val));
        } catch (Exception ex) {
            throw new KernelException(ErrorCode.INPUT_NUMERIC_FORMAT_ERROR);
        }
    }

    /**
     * The arrays are copied, so the clone's byte arrays are separate from the source's, and null
     * values are kept as null.
     */
    public static HashMap<String, byte[]> copyByteMap(Map<String, byte[]> map) {
        HashMap<String, byte[]> clone = new HashMap();
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            byte[] value = (byte[]) entry.getValue();
            if (value != null) {
                clone.put(key, Arrays.copyOf(value, value.length));
            } else {
                clone.put(key, null);
            }
        }
        return clone;
    }

    /**
     * keyChar and keyTable are set by the static initializer before any call can reach
     * unscrambleText.
     */
    private static char keyChar;
    private static char[] keyTable = null;
    public static final boolean assertionsDisabled = true;

    static {
        initCharTables();
    }

    static void initCharTables() {
        keyTable = new char[]{};
        keyChar = '\uc239';
    }

    /**
     * The unchecked cast to T is erased, so any Throwable is thrown as-is. The RuntimeException
     * return type lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    // Decodes a pairwise-substituted string with the key table and stores the result in out[0]
    private static void unscrambleText(int length, byte offset, String text, Object[] out) {
        // Output length is the length argument, not the text's length.
        try {
            char[] input = text != null ? text.toCharArray() : null;
            CipherState state = new CipherState();
            char[] table = keyTable;
            Throwable error;
            decode:
            {
                // Each table character is passed through a reflectively loaded static method,
                // taken from MethodCache or loaded into it, to build the working table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        char c = table[j];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.getCached(-226335681);
                            if (method == null) {
                                int id = TextUtils.indexOf("", "") + 40622;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = MethodCache.load(id,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 54550), Color.rgb(0, 0, 0) + 16777252, -1380364533, false, "",
                                        new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // Any reflective failure jumps past the decoding to the error handling
                            // below.
                            break decode;
                        }
                        decodedTable[j] = decoded;
                    }
                    table = decodedTable;
                }
                char key = keyChar;
                char columns;
                // The column count comes from running keyChar through the same single-int method.
                try {
                    Object[] args = {(int) key};
                    Object method = MethodCache.getCached(-226335681);
                    columns = (Character) ((Method) (method == null
                            ? MethodCache.load(AndroidCharacter.getMirror('0') + 40574,
                            (char) (54549 - TextUtils.indexOf("", "", 0)), Color.rgb(0, 0, 0) + 16777252, -1380364533,
                            false, "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                char[] result = new char[length];
                int pairLength;
                // With an odd length, the last character is only shifted down by offset and is
                // left out of pairing.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (input[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = input[state.index];
                        state.second = input[state.index + 1];
                        // Two equal characters in a pair are each shifted down by offset instead
                        // of being looked up in the table.
                        if (state.first == state.second) {
                            result[state.index] = (char) (state.first - offset);
                            result[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int located;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) columns;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) columns;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) columns;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) columns;
                                args[1] = state;
                                args[0] = state;
                                // The result of this reflective call, which also receives the
                                // shared state, decides which of the three mappings below applies.
                                Object method = MethodCache.getCached(997213992);
                                if (method == null) {
                                    method = MethodCache.load((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 68968,
                                            (char) Drawable.resolveOpacity(0, 0), 23 - Color.argb(0, 0, 0, 0),
                                            1682664476, false, "",
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            if (located == state.firstColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) columns;
                                    args[8] = state;
                                    args[7] = (int) columns;
                                    args[6] = (int) columns;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) columns;
                                    args[2] = (int) columns;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.getCached(-1031059301);
                                    if (method == null) {
                                        int id = 72787 - (ViewConfiguration.getScrollBarSize() >> 8);
                                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = MethodCache.load(id,
                                                (char) ((keyTimeout < 0L ? -1
                                                : keyTimeout == 0L ? 0 : 1) - 1), 18 - Color.alpha(0),
                                                -1649384529, false, "",
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                // Table cells are addressed as row * columns + column.
                                int secondIndex = state.secondRow * columns + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Both columns step one place to the left, wrapping around: with 5
                                // columns, column 0 becomes 4. The two cells are then read with
                                // their columns swapped.
                                state.secondColumn = (state.secondColumn + columns - 1) % columns;
                                state.firstColumn = (state.firstColumn + columns - 1) % columns;
                                int firstIndex = state.firstRow * columns + state.secondColumn;
                                int secondIndex = state.secondRow * columns + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                // Otherwise each character takes the cell at its own row and
                                // column as they stand in the state.
                                int firstIndex = state.firstRow * columns + state.firstColumn;
                                int secondIndex = state.secondRow * columns + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // Every output character, including the odd last one, is finally XORed with the
                // same fixed constant.
                for (int j = 0; j < length; j++) {
                    result[j] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps errors, so the underlying cause is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

}
