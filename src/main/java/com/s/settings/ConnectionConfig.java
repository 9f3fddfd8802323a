/*
 * Decodes two names and two connection keys from a static char table with a position-keyed XOR
 * decoder and exposes the two connections made from the keys. The constructor computes each seed,
 * table offset and length from Android library calls plus constants, interns each result and wraps
 * the keys in Connection objects bound to ConnectionProvider.getDefault(). The getters rewrite the
 * static flowState counter from flowSeed before returning a field.
 */
package com.s.settings;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.cipher.XorCipherState;
import com.s.connection.Connection;
import com.s.connection.ConnectionProvider;

public final class ConnectionConfig {
    private static int flowSeed = 0;
    private static int flowState = 1;
    private static char[] cipherTable = {};
    /**
     * Multiplied by the char index, so only the low 16 bits of the product survive the char cast;
     * at index 0 the term is 0, so the first char is the table entry XOR the seed.
     */
    private static long cipherKey = 2167853655190476422L;
    private final String rootName;
    private final String pathName;
    private Connection primaryConnection;
    private Connection secondaryConnection;

    public ConnectionConfig() {
        char rootSeed = (char) View.resolveSize(0, 0);
        // Color.blue(0) is 0, so the root name starts at table slot 0.
        int rootOffset = Color.blue(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int rootLength = 18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] rootResult = new Object[1];
        decode(rootSeed, rootOffset, rootLength, rootResult);
        rootName = ((String) rootResult[0]).intern();
        char pathSeed = (char) (26211 - KeyEvent.getDeadChar(0, 0));
        // MeasureSpec.getSize(0) and Color.green(0) are both 0, so the path reads 32 entries
        // starting at slot 17.
        int pathOffset = 17 - View.MeasureSpec.getSize(0);
        int pathLength = Color.green(0) + 32;
        Object[] pathResult = new Object[1];
        decode(pathSeed, pathOffset, pathLength, pathResult);
        pathName = ((String) pathResult[0]).intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char primarySeed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the offset is 0.
        int primaryOffset = Color.rgb(0, 0, 0) + 16777216;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the length is 17.
        int primaryLength = 17 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] primaryResult = new Object[1];
        decode(primarySeed, primaryOffset, primaryLength, primaryResult);
        String primaryKey = ((String) primaryResult[0]).intern();
        primaryConnection = new Connection(ConnectionProvider.getDefault(), primaryKey);
        char secondarySeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 26211);
        int secondaryOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
        int secondaryLength = 31 - android.os.Process.getGidForName("");
        Object[] secondaryResult = new Object[1];
        decode(secondarySeed, secondaryOffset, secondaryLength, secondaryResult);
        String secondaryKey = ((String) secondaryResult[0]).intern();
        secondaryConnection = new Connection(ConnectionProvider.getDefault(), secondaryKey);
    }

    /**
     * flowSeed is never written in this class, so the step is always 71 more than its initial 0
     * and flowState ends at 41 after every call.
     */
    public final Connection getPrimaryConnection() {
        int step = flowSeed + 71;
        flowState = step % 128;
        int parity = step % 2;
        Connection connection = primaryConnection;
        int nextStep = flowSeed + 41;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return connection;
    }

    /**
     * In the same way flowState ends at 67, from 0 + 67, after every call.
     */
    public final Connection getSecondaryConnection() {
        int step = flowSeed + 21;
        flowState = step % 128;
        int parity = step % 2;
        Connection connection = secondaryConnection;
        int nextStep = flowSeed + 67;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return connection;
    }

    // Builds a string of the given length from the cipher table, mixing each char with its position, the key and the seed.
    private static void decode(char seed, int offset, int length, Object[] out) {
        String decoded;
        synchronized (XorCipherState.lock) {
            // Reads table entries offset through offset + length - 1, so the table must hold at
            // least offset + length chars; the shared XorCipherState.index is why the loop runs
            // under XorCipherState.lock.
            char[] output = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                output[XorCipherState.index] = (char) (int) (cipherTable[XorCipherState.index + offset] ^ XorCipherState.index * cipherKey ^ seed);
                XorCipherState.index++;
            }
            decoded = new String(output);
        }
        out[0] = decoded;
    }
}
