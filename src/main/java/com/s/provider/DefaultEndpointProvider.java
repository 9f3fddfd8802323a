/*
 * Supplies Endpoint objects for the EndpointProvider contract, creating each one on first request
 * from a decoded name and EndpointContext.current(), then caching it in an instance field so later
 * calls return the same object. Names come from two static decoders. decodeSubstituted maps
 * encoded units through substitutionTable, and decodeXor combines a slice of xorData with xorKey
 * and a mask. Both hand their string back through a one-element Object array. The constructor runs
 * the decoders eagerly to fill the interned String fields, while the getters decode lazily. The
 * getters also step the shared static counters stateA and stateB, whose parity steers their switch
 * statements.
 */
package com.s.provider;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.contract.EndpointProvider;
import com.s.decoding.SubstitutionState;
import com.s.decoding.XorState;
import com.s.endpoint.Endpoint;
import com.s.endpoint.EndpointContext;

/**
 * Holds one cached Endpoint field per getter and one final String per constructor decode; the
 * static fields belong to the class, so the counters, table, data and key are common to every
 * provider object.
 */
public final class DefaultEndpointProvider implements EndpointProvider {
    // Counters stepped on every call; their parity selects between equivalent or trapping branches.
    private static int stateA = 0;
    /**
     * Starts at 1 while stateA starts at 0. Each update stores a sum modulo 128, and since both
     * counters stay in 0..127 and every added constant is below 128, the sums stay positive and
     * cannot overflow.
     */
    private static int stateB = 1;
    // Selects which source decodeSubstituted reads when bytes are not used.
    private static boolean useCharSource = true;
    /**
     * Indexed in decodeSubstituted by an encoded unit plus or minus the shift, so every index the
     * inputs can produce must lie inside this array; each entry minus substitutionOffset becomes
     * one output char.
     */
    private static char[] substitutionTable = {};
    // Selects the byte source in decodeSubstituted.
    private static boolean useByteSource = true;
    /**
     * Subtracted from each table entry after lookup; for example, a table entry of 230 would yield
     * char 100 with this offset of 130.
     */
    private static int substitutionOffset = 130;
    private static char[] xorData = {};
    /**
     * Multiplied by the character position in decodeXor, so position 0 is untouched by the key and
     * later positions mix in successive multiples; the long product is cut to its low 16 bits when
     * the result is cast to char.
     */
    private static long xorKey = 7043942725131346631L;
    /**
     * Null means the endpoint has not been created yet; each getter writes its field back and
     * returns it, so the first object created is reused by later calls.
     */
    private Endpoint dashboardEndpoint;
    private Endpoint connectEndpoint;
    private Endpoint asEndpoint;
    private Endpoint billingEndpoint;
    private Endpoint buildEndpoint;
    private Endpoint sdksEndpoint;
    private Endpoint terminalEndpoint;
    private Endpoint stripeEndpoint;
    private Endpoint youEndpoint;
    private Endpoint saasEndpoint;
    private Endpoint atEndpoint;
    private Endpoint accountsEndpoint;
    private Endpoint builtEndpoint;
    private Endpoint accessoriesEndpoint;
    private Endpoint atSecondEndpoint;
    private Endpoint canEndpoint;
    private Endpoint burdenEndpoint;
    private Endpoint andEndpoint;
    private Endpoint businessEndpoint;
    private Endpoint buildingEndpoint;
    private Endpoint complianceEndpoint;
    private Endpoint choiceEndpoint;
    private Endpoint deploymentEndpoint;
    private Endpoint connectedEndpoint;
    /**
     * Filled once in the constructor from decoder output and interned, so each value is the pooled
     * instance of its text and is identical by reference to any other interned copy of the same
     * text.
     */
    private final String deploymentKey;
    private final String enableKey;
    private final String developmentKey;
    private final String environmentsKey;
    private final String experienceKey;
    private final String evenKey;
    private final String getKey;
    private final String fromKey;
    private final String forEndpoint;
    private final String focusKey;
    private final String hiringKey;
    private final String inpersonKey;
    private final String initiateKey;
    private final String instoreKey;
    private final String isEndpoint;
    private final String idealKey;
    private final String logisticsKey;
    private final String locationKey;
    private final String managingKey;
    private final String marketplaceKey;
    private final String modernKey;
    private final String ofEndpoint;
    private final String orderingKey;
    private final String orderKey;

    /**
     * Runs each decode in sequence, building its arguments from a platform call on fixed inputs
     * combined with a literal. The call results take part in the arithmetic, so replacing a call
     * changes the argument unless the replacement yields the same number. A decode error aborts
     * construction, since decodeSubstituted rethrows whatever it catches.
     */
    public DefaultEndpointProvider() {
        // The shift is 127 minus the touch slop shifted right by eight bits, and decodeSubstituted
        // adds it to each signed byte to index substitutionTable, so a slop of 256 or more would
        // move every lookup.
        int deploymentShift = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] deploymentOut = new Object[1];
        decodeSubstituted(null, null, deploymentShift,
                "",
                deploymentOut);
        deploymentKey = ((String) deploymentOut[0]).intern();
        // Color.rgb(0, 0, 0) packs alpha 255 with zero colour, 0xFF000000, which as an int is
        // -16777216; adding 16777343 gives a shift of 127.
        int enableShift = Color.rgb(0, 0, 0) + 16777343;
        Object[] enableOut = new Object[1];
        decodeSubstituted(null, null, enableShift,
                "",
                enableOut);
        enableKey = ((String) enableOut[0]).intern();
        int developmentShift = 127 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] developmentOut = new Object[1];
        decodeSubstituted(null, null, developmentShift,
                "",
                developmentOut);
        developmentKey = ((String) developmentOut[0]).intern();
        // TextUtils.indexOf returns -1 when the character is not found, and an empty range
        // contains nothing, so the shift is -1 + 128 = 127.
        int environmentsShift = TextUtils.indexOf("", '0', 0, 0) + 128;
        Object[] environmentsOut = new Object[1];
        decodeSubstituted(null, null, environmentsShift, "", environmentsOut);
        environmentsKey = ((String) environmentsOut[0]).intern();
        // The search again finds nothing in an empty string, so the shift is 126 - (-1) = 127.
        int experienceShift = 126 - TextUtils.indexOf("", '0', 0);
        Object[] experienceOut = new Object[1];
        decodeSubstituted(null, null, experienceShift,
                "",
                experienceOut);
        experienceKey = ((String) experienceOut[0]).intern();
        float evenPointLength = PointF.length(0.0F, 0.0F);
        // The nested conditional is a sign function: positive gives 1, zero gives 0 and negative
        // gives -1. PointF.length(0, 0) is 0, so the shift stays 127.
        int evenShift = 127 - (evenPointLength > 0.0F ? 1 : evenPointLength == 0.0F ? 0 : -1);
        Object[] evenOut = new Object[1];
        decodeSubstituted(null, null, evenShift,
                "",
                evenOut);
        evenKey = ((String) evenOut[0]).intern();
        // The mirror of '0' is '0' itself because digits have no mirrored form, so start is 48 -
        // 48 = 0. With mask normalizeMetaState(0) = 0 and length 28 - 0, decodeXor reads
        // xorData[0] through xorData[27].
        int getStart = 48 - AndroidCharacter.getMirror('0');
        char getMask = (char) KeyEvent.normalizeMetaState(0);
        int getLength = 28 - View.MeasureSpec.getSize(0);
        Object[] getOut = new Object[1];
        decodeXor(getStart, getMask, getLength, getOut);
        getKey = ((String) getOut[0]).intern();
        int fromShift = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] fromOut = new Object[1];
        decodeSubstituted(null, null, fromShift,
                "", fromOut);
        fromKey = ((String) fromOut[0]).intern();
        // Color.green(0) is 0, so this slice starts at 28, directly after the 28 chars read for
        // getKey; indexOf on an empty string gives -1, which makes the mask 17671.
        int forStart = 28 - Color.green(0);
        char forMask = (char) (17670 - TextUtils.indexOf("", '0'));
        int forLength = 11 - View.resolveSize(0, 0);
        Object[] forOut = new Object[1];
        decodeXor(forStart, forMask, forLength, forOut);
        forEndpoint = ((String) forOut[0]).intern();
        int focusStart = Color.argb(0, 0, 0, 0) + 39;
        double focusDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char focusMask = (char) ((focusDegrees > 0.0 ? 1 : focusDegrees == 0.0 ? 0 : -1) + 16440);
        int focusLength = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] focusOut = new Object[1];
        decodeXor(focusStart, focusMask, focusLength, focusOut);
        focusKey = ((String) focusOut[0]).intern();
        int hiringShift = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] hiringOut = new Object[1];
        decodeSubstituted(null, null, hiringShift,
                "",
                hiringOut);
        hiringKey = ((String) hiringOut[0]).intern();
        // A packed child position sets the top bit of the long, so the value for child 0 of group
        // 0 is negative, its sign term is -1 and start becomes 60.
        long inpersonPacked = ExpandableListView.getPackedPositionForChild(0, 0);
        int inpersonStart = (inpersonPacked < 0L ? -1 : inpersonPacked == 0L ? 0 : 1) + 61;
        char inpersonMask = (char) TextUtils.getOffsetAfter("", 0);
        int inpersonLength = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] inpersonOut = new Object[1];
        decodeXor(inpersonStart, inpersonMask, inpersonLength, inpersonOut);
        inpersonKey = ((String) inpersonOut[0]).intern();
        // elapsedRealtimeNanos counts from boot and is positive on a running device, so the sign
        // term is 1 and start is 78.
        long initiateNanos = SystemClock.elapsedRealtimeNanos();
        int initiateStart = 79 - (initiateNanos < 0L ? -1 : initiateNanos == 0L ? 0 : 1);
        char initiateMask = (char) TextUtils.indexOf("", "", 0, 0);
        int initiateLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22;
        Object[] initiateOut = new Object[1];
        decodeXor(initiateStart, initiateMask, initiateLength, initiateOut);
        initiateKey = ((String) initiateOut[0]).intern();
        int instoreStart = 100 - ExpandableListView.getPackedPositionGroup(0L);
        // Shifting the thread id right by 22 bits leaves 0 for ids below 4194304, keeping the mask
        // at 56494; a larger id would lower the mask and alter every char of the decoded text.
        char instoreMask = (char) (56494 - (android.os.Process.myTid() >> 22));
        int instoreLength = Color.rgb(0, 0, 0) + 16777246;
        Object[] instoreOut = new Object[1];
        decodeXor(instoreStart, instoreMask, instoreLength, instoreOut);
        instoreKey = ((String) instoreOut[0]).intern();
        int isStart = View.MeasureSpec.getMode(0) + 130;
        char isMask = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        long isZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int isLength = (isZoomTimeout < 0L ? -1 : isZoomTimeout == 0L ? 0 : 1) + 26;
        Object[] isOut = new Object[1];
        decodeXor(isStart, isMask, isLength, isOut);
        isEndpoint = ((String) isOut[0]).intern();
        int idealStart = 157 - View.resolveSize(0, 0);
        char idealMask = (char) (-1 - TextUtils.indexOf("", '0'));
        long idealPacked = ExpandableListView.getPackedPositionForChild(0, 0);
        int idealLength = 32 - (idealPacked < 0L ? -1 : idealPacked == 0L ? 0 : 1);
        Object[] idealOut = new Object[1];
        decodeXor(idealStart, idealMask, idealLength, idealOut);
        idealKey = ((String) idealOut[0]).intern();
        int logisticsStart = View.resolveSizeAndState(0, 0, 0) + 190;
        char logisticsMask = (char) (52761 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int logisticsLength = 18 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] logisticsOut = new Object[1];
        decodeXor(logisticsStart, logisticsMask, logisticsLength, logisticsOut);
        logisticsKey = ((String) logisticsOut[0]).intern();
        int locationStart = Color.argb(0, 0, 0, 0) + 208;
        char locationMask = (char) ((android.os.Process.myPid() >> 22) + 45934);
        int locationLength = TextUtils.getOffsetBefore("", 0) + 15;
        Object[] locationOut = new Object[1];
        decodeXor(locationStart, locationMask, locationLength, locationOut);
        locationKey = ((String) locationOut[0]).intern();
        long managingThreadTime = SystemClock.currentThreadTimeMillis();
        // The sign test is taken relative to -1, so any non-negative thread time gives 1 and start
        // 223; only a value of exactly -1 would give 224.
        int managingStart = 224 - (managingThreadTime < -1L ? -1 : managingThreadTime == -1L ? 0 : 1);
        char managingMask = (char) (-1 - android.os.Process.getGidForName(""));
        int managingLength = TextUtils.indexOf("", '0', 0) + 22;
        Object[] managingOut = new Object[1];
        decodeXor(managingStart, managingMask, managingLength, managingOut);
        managingKey = ((String) managingOut[0]).intern();
        int marketplaceStart = 244 - (ViewConfiguration.getTapTimeout() >> 16);
        char marketplaceMask = (char) (Color.blue(0) + 44218);
        long marketplaceUptime = SystemClock.uptimeMillis();
        int marketplaceLength = (marketplaceUptime < 0L ? -1 : marketplaceUptime == 0L ? 0 : 1) + 14;
        Object[] marketplaceOut = new Object[1];
        decodeXor(marketplaceStart, marketplaceMask, marketplaceLength, marketplaceOut);
        marketplaceKey = ((String) marketplaceOut[0]).intern();
        int modernStart = 258 - ExpandableListView.getPackedPositionChild(0L);
        char modernMask = (char) (KeyEvent.normalizeMetaState(0) + 8768);
        long modernPacked = ExpandableListView.getPackedPositionForGroup(0);
        int modernLength = 23 - (modernPacked < 0L ? -1 : modernPacked == 0L ? 0 : 1);
        Object[] modernOut = new Object[1];
        decodeXor(modernStart, modernMask, modernLength, modernOut);
        modernKey = ((String) modernOut[0]).intern();
        int ofShift = 127 - View.resolveSize(0, 0);
        Object[] ofOut = new Object[1];
        decodeSubstituted(null, null, ofShift,
                "",
                ofOut);
        ofEndpoint = ((String) ofOut[0]).intern();
        int orderingStart = Color.red(0) + 282;
        char orderingMask = (char) (1385 - TextUtils.getCapsMode("", 0, 0));
        long orderingPacked = ExpandableListView.getPackedPositionForChild(0, 0);
        int orderingLength = 25 - (orderingPacked < 0L ? -1 : orderingPacked == 0L ? 0 : 1);
        Object[] orderingOut = new Object[1];
        decodeXor(orderingStart, orderingMask, orderingLength, orderingOut);
        orderingKey = ((String) orderingOut[0]).intern();
        int orderStart = TextUtils.lastIndexOf("", '0', 0) + 309;
        char orderMask = (char) Drawable.resolveOpacity(0, 0);
        float orderPointLength = PointF.length(0.0F, 0.0F);
        int orderLength = 30 - (orderPointLength > 0.0F ? 1 : orderPointLength == 0.0F ? 0 : -1);
        Object[] orderOut = new Object[1];
        decodeXor(orderStart, orderMask, orderLength, orderOut);
        orderKey = ((String) orderOut[0]).intern();
    }

    /**
     * Steps stateB from stateA, then decodes and creates the endpoint only while billingEndpoint
     * is null. Whichever branch runs, the method ends by writing endpoint back to the field and
     * returning it.
     */
    @Override
    public final Endpoint getBillingEndpoint() {
        int zero = 2 % 2;
        // With stateA at its initial 0, step is 119, so stateB becomes 119 and the parity is odd.
        int step = stateA + 119;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint endpoint;
        if (billingEndpoint == null) {
            int shift = ExpandableListView.getPackedPositionType(0L) + 127;
            Object[] out = new Object[1];
            decodeSubstituted(null, null, shift,
                    "",
                    out);
            String name = ((String) out[0]).intern();
            // The context comes from EndpointContext.current() only on this first creation; later
            // calls reuse the stored object, and with it the context captured here.
            endpoint = new Endpoint(EndpointContext.current(), name);
            int nextStep = stateB + 81;
            stateA = nextStep % 128;
            if (nextStep % 2 != 0) {}
        } else {
            endpoint = billingEndpoint;
            int nextStep = stateB + 89;
            stateA = nextStep % 128;
            int nextBranch = nextStep % 2;
        }
        // Storing on both paths means that after the first creation the null check fails on every
        // later call, so the decode runs once per provider object.
        billingEndpoint = endpoint;
        return billingEndpoint;
    }

    /**
     * Unlike the other getters, this one does not step a counter before its null check; instead it
     * sets stateA from stateB in each branch, adding 125 after creating and 87 when reusing.
     */
    @Override
    public final Endpoint getBuildEndpoint() {
        int zero = 2 % 2;
        Endpoint endpoint;
        if (buildEndpoint == null) {
            long uptime = SystemClock.uptimeMillis();
            // uptimeMillis is positive once the system is running, so the sign term is 1 and the
            // shift is 127, matching the other substitution decodes.
            int shift = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 126;
            Object[] out = new Object[1];
            decodeSubstituted(null, null, shift,
                    "",
                    out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
            int nextStep = stateB + 125;
            stateA = nextStep % 128;
            if (nextStep % 2 != 0) {}
        } else {
            endpoint = buildEndpoint;
            int nextStep = stateB + 87;
            stateA = nextStep % 128;
            int nextBranch = nextStep % 2;
        }
        buildEndpoint = endpoint;
        return buildEndpoint;
    }

    /**
     * Reads asEndpoint once into current and tests that copy; within a single call the reuse
     * branch then reads the same field again. The switch in the reuse branch has only a default
     * label, so either parity reaches the same break.
     */
    @Override
    public final Endpoint getAsEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 51;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint current = asEndpoint;
        int one = 1;
        Endpoint endpoint;
        if (current == null) {
            int shift = Color.argb(0, 0, 0, 0) + 127;
            Object[] out = new Object[1];
            decodeSubstituted(null, null, shift,
                    "",
                    out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
        } else {
            endpoint = asEndpoint;
            int nextStep = stateB + 57;
            stateA = nextStep % 128;
            switch (nextStep % 2 != 0 ? 0 : one) {
                default:
                    break;
            }
        }
        asEndpoint = endpoint;
        return asEndpoint;
    }

    /**
     * The lookup path runs only when stateB + 107 is even: for example, stateB = 1 gives 108 and
     * selects case 78. An odd sum selects the default label, whose block ends in a
     * NullPointerException from throw null, rethrown by the catch. The outcome therefore depends
     * on the shared counter.
     */
    @Override
    public final Endpoint getTerminalEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 107;
        stateA = step % 128;
        switch (step % 2 != 0 ? 85 : 78) {
            case 78:
                {
                    Endpoint endpoint;
                    if (terminalEndpoint == null) {
                        int shift = ExpandableListView.getPackedPositionGroup(0L) + 127;
                        Object[] out = new Object[1];
                        decodeSubstituted(null, null, shift,
                                "", out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                    } else {
                        endpoint = terminalEndpoint;
                    }
                    terminalEndpoint = endpoint;
                    // The result is captured before the counter update, so the value returned is
                    // the one just stored; the update only changes stateB for the next call.
                    Endpoint result = terminalEndpoint;
                    int nextStep = stateA + 37;
                    stateB = nextStep % 128;
                    int nextBranch = nextStep % 2;
                    return result;
                }
            default:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    @Override
    public final Endpoint getSaasEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 119;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint endpoint;
        if (saasEndpoint == null) {
            int shift = 127 - View.resolveSize(0, 0);
            Object[] out = new Object[1];
            decodeSubstituted(null, null, shift,
                    "",
                    out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
            int nextStep = stateA + 9;
            stateB = nextStep % 128;
            switch (nextStep % 2 != 0 ? 1 : 0) {
                default:
                    break;
            }
        } else {
            endpoint = saasEndpoint;
        }
        saasEndpoint = endpoint;
        return saasEndpoint;
    }

    /**
     * Case 0 is taken when stateA + 5 is odd and returns the cached endpoint if it is present. The
     * default case, for even sums, evaluates 49 / 0 first, which throws ArithmeticException before
     * the cache is checked. Only a null cache in case 0 reaches the decode below, by breaking out
     * of the switch.
     */
    @Override
    public final Endpoint getConnectEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 5;
        stateB = step % 128;
        int branch = step % 2;
        int one = 1;
        switch (branch == 0 ? 1 : 0) {
            case 0:
                {
                    if (connectEndpoint == null) {
                        break;
                    }
                    Endpoint existing = connectEndpoint;
                    connectEndpoint = existing;
                    return connectEndpoint;
                }
            default:
                {
                    Endpoint existing = connectEndpoint;
                    try {
                        int trap = 49 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (existing == null) {
                        break;
                    }
                    Endpoint again = connectEndpoint;
                    connectEndpoint = again;
                    return connectEndpoint;
                }
        }
        // Reached only through break when connectEndpoint is null; argb(0, 0, 0, 0) packs four
        // zero channels into 0, so the shift is 127.
        int shift = 127 - Color.argb(0, 0, 0, 0);
        Object[] out = new Object[1];
        decodeSubstituted(null, null, shift,
                "",
                out);
        String name = ((String) out[0]).intern();
        Endpoint endpoint = new Endpoint(EndpointContext.current(), name);
        int nextStep = stateB + 29;
        stateA = nextStep % 128;
        // Only a default label exists, so the endpoint is stored and returned whatever the parity
        // of stateB + 29.
        switch (nextStep % 2 != 0 ? 0 : one) {
            default:
                connectEndpoint = endpoint;
                return connectEndpoint;
        }
    }

    /**
     * Uses decodeXor rather than the substitution decoder. The lookup runs under case 53, when
     * stateB + 49 is even; for example, stateB = 1 gives 50. After the result is stored, a second
     * parity test on stateA + 5 decides whether the method returns or throws.
     */
    @Override
    public final Endpoint getDashboardEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 49;
        stateA = step % 128;
        switch (step % 2 != 0 ? 52 : 53) {
            case 53:
                {
                    Endpoint endpoint;
                    if (dashboardEndpoint == null) {
                        // A process id below 4194304 shifts to 0, giving start 0; the sign of
                        // PointF.length(0, 0) gives mask 0, and getPackedPositionType(0L) is the
                        // group type 0, so the length is 28. These are the same arguments as the
                        // getKey decode in the constructor.
                        int start = android.os.Process.myPid() >> 22;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char mask = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int length = 28 - ExpandableListView.getPackedPositionType(0L);
                        Object[] out = new Object[1];
                        decodeXor(start, mask, length, out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                    } else {
                        endpoint = dashboardEndpoint;
                        int nextStep = stateA + 7;
                        stateB = nextStep % 128;
                        switch (nextStep % 2 == 0 ? 19 : 41) {
                            default:
                                break;
                        }
                    }
                    dashboardEndpoint = endpoint;
                    Endpoint result = dashboardEndpoint;
                    int lastStep = stateA + 5;
                    stateB = lastStep % 128;
                    // An even lastStep enters the try, where 97 / 0 throws ArithmeticException
                    // before the inner return and the catch rethrows it; an odd lastStep skips the
                    // block and returns result. In both cases dashboardEndpoint is already filled.
                    if (lastStep % 2 == 0) {
                        try {
                            int trap = 97 / 0;
                            return result;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return result;
                }
            default:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Steps stateB from stateA + 55 before a plain cache check and stateA from stateB + 45 after
     * it; the sign of PointF.length(0, 0) keeps the shift at 127.
     */
    @Override
    public final Endpoint getSdksEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 55;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint endpoint;
        if (sdksEndpoint == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int shift = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 127;
            Object[] out = new Object[1];
            decodeSubstituted(null, null, shift,
                    "", out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
        } else {
            endpoint = sdksEndpoint;
        }
        sdksEndpoint = endpoint;
        Endpoint result = sdksEndpoint;
        int nextStep = stateB + 45;
        stateA = nextStep % 128;
        int nextBranch = nextStep % 2;
        return result;
    }

    /**
     * The scroll friction is positive, so start is 1 + 27 = 28. A thread priority in -20..19
     * becomes 0..39 after adding 20, and shifting that right by 6 gives 0, so the length is 11.
     * These match the start and length of the forEndpoint decode in the constructor.
     */
    @Override
    public final Endpoint getYouEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 51;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint current = youEndpoint;
        int one = 1;
        Endpoint endpoint;
        if (current == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27;
            char mask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17671);
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11;
            Object[] out = new Object[1];
            decodeXor(start, mask, length, out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
        } else {
            endpoint = youEndpoint;
            int nextStep = stateA + 13;
            stateB = nextStep % 128;
            switch (nextStep % 2 != 0 ? 0 : one) {
                default:
                    break;
            }
        }
        youEndpoint = endpoint;
        return youEndpoint;
    }

    /**
     * The parity roles are reversed here. An odd stateB + 19 takes case 1, which ends in an
     * exception, and an even sum takes the lookup under the default label; stateA is then stepped
     * from stateB + 23 before the return.
     */
    @Override
    public final Endpoint getStripeEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 19;
        stateA = step % 128;
        switch (step % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                {
                    Endpoint endpoint;
                    if (stripeEndpoint == null) {
                        int start = Color.blue(0) + 39;
                        char mask = (char) (16439 - android.os.Process.getGidForName(""));
                        int length = 21 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        Object[] out = new Object[1];
                        decodeXor(start, mask, length, out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                    } else {
                        endpoint = stripeEndpoint;
                    }
                    stripeEndpoint = endpoint;
                    Endpoint result = stripeEndpoint;
                    int nextStep = stateB + 23;
                    stateA = nextStep % 128;
                    int nextBranch = nextStep % 2;
                    return result;
                }
        }
    }

    /**
     * lastIndexOf over an empty range returns -1, so the shift is 127; stateA is stepped only on
     * the creating path.
     */
    @Override
    public final Endpoint getAccessoriesEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 15;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint endpoint;
        if (accessoriesEndpoint == null) {
            int shift = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            Object[] out = new Object[1];
            decodeSubstituted(null, null, shift,
                    "",
                    out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
            int nextStep = stateB + 7;
            stateA = nextStep % 128;
            int nextBranch = nextStep % 2;
        } else {
            endpoint = accessoriesEndpoint;
        }
        accessoriesEndpoint = endpoint;
        return accessoriesEndpoint;
    }

    /**
     * The lookup runs under case 30, when stateB + 41 is even. The mask is 1 minus the sign of the
     * uptime, so it is 0 while the uptime is positive.
     */
    @Override
    public final Endpoint getAtEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 41;
        stateA = step % 128;
        switch (step % 2 != 0 ? 46 : 30) {
            case 30:
                {
                    Endpoint endpoint;
                    if (atEndpoint == null) {
                        int start = 59 - android.os.Process.getGidForName("");
                        long uptime = SystemClock.uptimeMillis();
                        char mask = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                        int length = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        Object[] out = new Object[1];
                        decodeXor(start, mask, length, out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                        int nextStep = stateA + 107;
                        stateB = nextStep % 128;
                        int nextBranch = nextStep % 2;
                    } else {
                        endpoint = atEndpoint;
                    }
                    atEndpoint = endpoint;
                    return atEndpoint;
                }
            default:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * The exception branch is case 91, chosen when stateA + 105 is even, and the lookup sits under
     * the default label. indexOf on an empty string makes start 78, and a pressed-state duration
     * below 65536 shifts to a mask of 0.
     */
    @Override
    public final Endpoint getAccountsEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 105;
        stateB = step % 128;
        switch (step % 2 == 0 ? 91 : 6) {
            case 91:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                {
                    Endpoint endpoint;
                    if (accountsEndpoint == null) {
                        int start = 77 - TextUtils.indexOf("", '0');
                        char mask = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int length = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)
                                + 22;
                        Object[] out = new Object[1];
                        decodeXor(start, mask, length, out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                        int nextStep = stateB + 9;
                        stateA = nextStep % 128;
                        if (nextStep % 2 != 0) {}
                    } else {
                        endpoint = accountsEndpoint;
                        int nextStep = stateA + 105;
                        stateB = nextStep % 128;
                        switch (nextStep % 2 == 0 ? 72 : 76) {
                            default:
                                break;
                        }
                    }
                    accountsEndpoint = endpoint;
                    return accountsEndpoint;
                }
        }
    }

    /**
     * The lookup runs under case 1, reached when stateB + 115 is even; for example, stateB = 1
     * gives 116. An odd sum reaches throw null.
     */
    @Override
    public final Endpoint getAtSecondEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 115;
        stateA = step % 128;
        switch (step % 2 != 0 ? 0 : 1) {
            case 1:
                {
                    Endpoint endpoint;
                    if (this.atSecondEndpoint == null) {
                        int start = 100 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char mask = (char) (56494
                                - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1));
                        int length = TextUtils.getTrimmedLength("") + 30;
                        Object[] out = new Object[1];
                        decodeXor(start, mask, length, out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                    } else {
                        endpoint = this.atSecondEndpoint;
                    }
                    this.atSecondEndpoint = endpoint;
                    Endpoint result = this.atSecondEndpoint;
                    int nextStep = stateA + 69;
                    stateB = nextStep % 128;
                    int nextBranch = nextStep % 2;
                    return result;
                }
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * start is 1 + 129 = 130 while elapsedRealtime is positive. The mask is the sign of the
     * elapsed CPU time minus one: 0 for positive CPU time, and it would wrap to 0xFFFF if the CPU
     * time were zero.
     */
    @Override
    public final Endpoint getAndEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 89;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint endpoint;
        if (andEndpoint == null) {
            long elapsed = SystemClock.elapsedRealtime();
            int start = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 129;
            long cpuTime = android.os.Process.getElapsedCpuTime();
            char mask = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
            int length = Gravity.getAbsoluteGravity(0, 0) + 27;
            Object[] out = new Object[1];
            decodeXor(start, mask, length, out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
            int nextStep = stateB + 1;
            stateA = nextStep % 128;
            int nextBranch = nextStep % 2;
        } else {
            endpoint = andEndpoint;
        }
        andEndpoint = endpoint;
        return andEndpoint;
    }

    /**
     * Steps stateB from stateA + 61 on entry, and steps it again from stateA + 15 only when a
     * cached endpoint is reused; the switch there has only a default label.
     */
    @Override
    public final Endpoint getBuiltEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 61;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint endpoint;
        if (builtEndpoint == null) {
            int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 157;
            char mask = (char) KeyEvent.keyCodeFromString("");
            int length = 33 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] out = new Object[1];
            decodeXor(start, mask, length, out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
        } else {
            endpoint = builtEndpoint;
            int nextStep = stateA + 15;
            stateB = nextStep % 128;
            switch (nextStep % 2 == 0 ? 67 : 50) {
                default:
                    break;
            }
        }
        builtEndpoint = endpoint;
        return builtEndpoint;
    }

    /**
     * The lookup runs under case 80, when stateB + 97 is even. The nested switch on stateB + 47
     * ends in break for both of its labels, so its only effect is the stateA update before it.
     */
    @Override
    public final Endpoint getBuildingEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 97;
        stateA = step % 128;
        switch (step % 2 != 0 ? 87 : 80) {
            case 80:
                {
                    Endpoint endpoint;
                    if (buildingEndpoint == null) {
                        int start = 190 - Color.blue(0);
                        char mask = (char) (KeyEvent.normalizeMetaState(0) + 52761);
                        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
                        Object[] out = new Object[1];
                        decodeXor(start, mask, length, out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                        int nextStep = stateB + 47;
                        stateA = nextStep % 128;
                        switch (nextStep % 2 != 0 ? 96 : 9) {
                            case 9:
                                break;
                            default:
                                {
                                    int filler = 5 / 3;
                                    break;
                                }
                        }
                    } else {
                        endpoint = buildingEndpoint;
                    }
                    buildingEndpoint = endpoint;
                    return buildingEndpoint;
                }
            default:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the mask is 45934. Each branch
     * steps one counter from the other, but the value stored and returned is the same either way.
     */
    @Override
    public final Endpoint getBusinessEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 55;
        stateA = step % 128;
        int branch = step % 2;
        Endpoint endpoint;
        if (businessEndpoint == null) {
            int start = 207 - android.os.Process.getGidForName("");
            float minVolume = AudioTrack.getMinVolume();
            char mask = (char) (45934 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int length = 15 - View.resolveSize(0, 0);
            Object[] out = new Object[1];
            decodeXor(start, mask, length, out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
            int nextStep = stateB + 57;
            stateA = nextStep % 128;
            if (nextStep % 2 != 0) {}
        } else {
            endpoint = businessEndpoint;
            int nextStep = stateA + 111;
            stateB = nextStep % 128;
            if (nextStep % 2 == 0) {}
        }
        businessEndpoint = endpoint;
        return businessEndpoint;
    }

    /**
     * Same layout as getConnectEndpoint with the parity reversed. Case 0 runs when stateB + 99 is
     * even and returns the cached endpoint if present. The default case evaluates 76 / 0 before
     * any check. A null cache in case 0 breaks out to the decode below.
     */
    @Override
    public final Endpoint getCanEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 99;
        stateA = step % 128;
        int branch = step % 2;
        int one = 1;
        switch (branch != 0 ? 1 : 0) {
            case 0:
                {
                    if (this.canEndpoint == null) {
                        break;
                    }
                    Endpoint existing = this.canEndpoint;
                    this.canEndpoint = existing;
                    return this.canEndpoint;
                }
            default:
                {
                    Endpoint existing = this.canEndpoint;
                    try {
                        int trap = 76 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (existing == null) {
                        break;
                    }
                    Endpoint again = this.canEndpoint;
                    this.canEndpoint = again;
                    return this.canEndpoint;
                }
        }
        // complexToFraction on a zero value yields 0.0, so its sign term is 0, start is 223 and
        // the mask is 0.
        float startFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int start = 223 - (startFraction > 0.0F ? 1 : startFraction == 0.0F ? 0 : -1);
        float maskFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char mask = (char) (maskFraction > 0.0F ? 1 : maskFraction == 0.0F ? 0 : -1);
        int length = TextUtils.getTrimmedLength("") + 21;
        Object[] out = new Object[1];
        decodeXor(start, mask, length, out);
        String name = ((String) out[0]).intern();
        Endpoint endpoint = new Endpoint(EndpointContext.current(), name);
        int nextStep = stateA + 55;
        stateB = nextStep % 128;
        // Both labels store the new endpoint and return it, so the parity of stateA + 55 does not
        // change the result.
        switch (nextStep % 2 == 0 ? 0 : one) {
            case 1:
                this.canEndpoint = endpoint;
                return this.canEndpoint;
            default:
                {
                    int filler = 3 % 4;
                    this.canEndpoint = endpoint;
                    return this.canEndpoint;
                }
        }
    }

    /**
     * The lookup runs under case 89, when stateB + 13 is even. ImageFormat.getBitsPerPixel returns
     * -1 for format 0, so start is 244, and Color.alpha(0) is 0, so the length is 15.
     */
    @Override
    public final Endpoint getBurdenEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 13;
        stateA = step % 128;
        switch (step % 2 != 0 ? 9 : 89) {
            case 89:
                {
                    Endpoint endpoint;
                    if (this.burdenEndpoint == null) {
                        int start = 243 - ImageFormat.getBitsPerPixel(0);
                        char mask = (char) (KeyEvent.getDeadChar(0, 0) + 44218);
                        int length = Color.alpha(0) + 15;
                        Object[] out = new Object[1];
                        decodeXor(start, mask, length, out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                    } else {
                        endpoint = this.burdenEndpoint;
                        int nextStep = stateB + 71;
                        stateA = nextStep % 128;
                        int nextBranch = nextStep % 2;
                    }
                    this.burdenEndpoint = endpoint;
                    Endpoint result = this.burdenEndpoint;
                    int lastStep = stateB + 63;
                    stateA = lastStep % 128;
                    int lastBranch = lastStep % 2;
                    return result;
                }
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Here the check that can throw comes after the cache has been filled. An odd stateB + 103
     * selects case 18 and throws even though choiceEndpoint already holds the new object, so a
     * later call with even parity returns that object without decoding again.
     */
    @Override
    public final Endpoint getChoiceEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 63;
        stateA = step % 128;
        int branch = step % 2;
        Endpoint current = this.choiceEndpoint;
        // 23 serves only as a label other than 18, so an even sum falls to default and returns.
        int plainCase = 23;
        Endpoint endpoint;
        if (current == null) {
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int start = 260 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
            char mask = (char) (View.MeasureSpec.getMode(0) + 8768);
            int length = 23 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] out = new Object[1];
            decodeXor(start, mask, length, out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
        } else {
            endpoint = this.choiceEndpoint;
        }
        this.choiceEndpoint = endpoint;
        Endpoint result = this.choiceEndpoint;
        int nextStep = stateB + 103;
        stateA = nextStep % 128;
        switch (nextStep % 2 != 0 ? 18 : plainCase) {
            case 18:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return result;
        }
    }

    /**
     * The exception branch is case 0, chosen when stateB + 59 is odd. The packed child position is
     * negative, so its sign term is -1 and the shift is 126 + 1 = 127.
     */
    @Override
    public final Endpoint getComplianceEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 59;
        stateA = step % 128;
        switch (step % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                {
                    Endpoint endpoint;
                    if (complianceEndpoint == null) {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int shift = 126 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeSubstituted(null, null, shift,
                                "",
                                out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                    } else {
                        endpoint = complianceEndpoint;
                        int nextStep = stateA + 15;
                        stateB = nextStep % 128;
                        switch (nextStep % 2 == 0 ? 13 : 96) {
                            default:
                                break;
                        }
                    }
                    complianceEndpoint = endpoint;
                    return complianceEndpoint;
                }
        }
    }

    /**
     * stateA can be written twice on the reuse path; only the final write, from stateB + 101,
     * decides the last switch. An odd sum takes case 0, where 16 / 0 throws after
     * deploymentEndpoint has already been stored.
     */
    @Override
    public final Endpoint getDeploymentEndpoint() {
        int zero = 2 % 2;
        int step = stateA + 99;
        stateB = step % 128;
        int branch = step % 2;
        Endpoint current = this.deploymentEndpoint;
        int one = 1;
        Endpoint endpoint;
        if (current == null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            int start = 282 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            char mask = (char) (1385 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            float minVolume = AudioTrack.getMinVolume();
            int length = 26 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeXor(start, mask, length, out);
            String name = ((String) out[0]).intern();
            endpoint = new Endpoint(EndpointContext.current(), name);
        } else {
            endpoint = this.deploymentEndpoint;
            int nextStep = stateB + 25;
            stateA = nextStep % 128;
            switch (nextStep % 2 != 0 ? 65 : 50) {
                default:
                    break;
            }
        }
        this.deploymentEndpoint = endpoint;
        Endpoint result = this.deploymentEndpoint;
        int lastStep = stateB + 101;
        stateA = lastStep % 128;
        switch (lastStep % 2 != 0 ? 0 : one) {
            case 0:
                try {
                    int trap = 16 / 0;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return result;
        }
    }

    /**
     * Case 0 holds the lookup and runs when stateB + 19 is even. For a non-negative thread time,
     * the comparison with -1 gives start 308, and getPackedPositionType(0L) gives mask 0.
     */
    @Override
    public final Endpoint getConnectedEndpoint() {
        int zero = 2 % 2;
        int step = stateB + 19;
        stateA = step % 128;
        int branch = step % 2;
        int one = 1;
        switch (branch != 0 ? 1 : 0) {
            case 0:
                {
                    Endpoint endpoint;
                    if (connectedEndpoint == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int start = 309 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char mask = (char) ExpandableListView.getPackedPositionType(0L);
                        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30;
                        Object[] out = new Object[1];
                        decodeXor(start, mask, length, out);
                        String name = ((String) out[0]).intern();
                        endpoint = new Endpoint(EndpointContext.current(), name);
                        int nextStep = stateB + 89;
                        stateA = nextStep % 128;
                        switch (nextStep % 2 == 0 ? 0 : one) {
                            default:
                                break;
                        }
                    } else {
                        endpoint = connectedEndpoint;
                    }
                    connectedEndpoint = endpoint;
                    return connectedEndpoint;
                }
            default:
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    // Decodes a string through the substitution table, reading the bytes, chars or codes in reverse order.
    private static void decodeSubstituted(int[] codes, String chars, int shift, String encoded, Object[] out) {
        try {
            // A null encoded or chars argument leaves the matching local null instead of failing
            // here; any failure comes later, in the branch that reads that source.
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] source = (char[]) (chars != null ? chars.toCharArray() : chars);
            // SubstitutionState.index and length are static fields shared by all callers, so the
            // whole loop runs under SubstitutionState.lock; without it, two threads decoding at
            // once would overwrite each other's position and length.
            Object lock = SubstitutionState.lock;
            String decoded;
            synchronized (lock) {
                char[] table = DefaultEndpointProvider.substitutionTable;
                int offset = DefaultEndpointProvider.substitutionOffset;
                // With the flags as initialized, the byte branch runs. The char branch needs
                // useByteSource to be false, and the int branch needs both flags to be false.
                if (useByteSource) {
                    char[] result = new char[SubstitutionState.length = bytes.length];
                    SubstitutionState.index = 0;
                    while (SubstitutionState.index < SubstitutionState.length) {
                        // Output position i reads input position length-1-i, so the input is
                        // consumed in reverse: for three inputs, output 0 comes from input 2 and
                        // output 2 from input 0. Bytes are signed, so with shift 128 a byte of
                        // -128 indexes 0 and a byte of 127 indexes 255.
                        result[SubstitutionState.index] = (char) (table[bytes[SubstitutionState.length - 1 - SubstitutionState.index] + shift] - offset);
                        SubstitutionState.index++;
                    }
                    decoded = new String(result);
                } else if (useCharSource) {
                    char[] result = new char[SubstitutionState.length = source.length];
                    SubstitutionState.index = 0;
                    while (SubstitutionState.index < SubstitutionState.length) {
                        // The char and int branches subtract the shift instead of adding it, so
                        // their inputs sit shift units above the table indexes they select.
                        result[SubstitutionState.index] = (char) (table[source[SubstitutionState.length - 1 - SubstitutionState.index] - shift] - offset);
                        SubstitutionState.index++;
                    }
                    decoded = new String(result);
                } else {
                    char[] result = new char[SubstitutionState.length = codes.length];
                    SubstitutionState.index = 0;
                    while (SubstitutionState.index < SubstitutionState.length) {
                        result[SubstitutionState.index] = (char) (table[codes[SubstitutionState.length - 1 - SubstitutionState.index] - shift] - offset);
                        SubstitutionState.index++;
                    }
                    decoded = new String(result);
                }
            }
            // The result leaves through out[0] after the lock is released, and callers cast it
            // back to String.
            out[0] = decoded;
        } catch (Throwable thrown) {
            // Any Throwable, including the checked exception that getBytes declares, is rethrown
            // unchanged through sneakyThrow, so callers see the original type without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by XOR-ing a slice of the data with a position-dependent key and a mask.
    private static void decodeXor(int start, char mask, int length, Object[] out) {
        String decoded;
        // XorState.index is a shared static counter, so the lock keeps concurrent decodes from
        // interleaving their positions.
        synchronized (XorState.lock) {
            // Exactly length chars are produced, and reading xorData[index + start] requires start
            // + length to be at most xorData.length; otherwise an ArrayIndexOutOfBoundsException
            // is thrown.
            char[] result = new char[length];
            XorState.index = 0;
            while (XorState.index < length) {
                // Each char mixes three terms: the data char, index times xorKey, and mask. The
                // XOR is done in long, and the (int) then (char) casts keep only the low 16 bits.
                // At index 0 the key term is zero, so the first char is just xorData[start] ^
                // mask.
                result[XorState.index] = (char) (int) (xorData[XorState.index + start]
                        ^ XorState.index * xorKey ^ mask);
                XorState.index++;
            }
            decoded = new String(result);
        }
        // Unlike decodeSubstituted, this method catches nothing, so an indexing error reaches the
        // caller directly.
        out[0] = decoded;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased at run time, so the original
        // throwable is thrown as it is. The declared RuntimeException return type lets callers
        // write throw sneakyThrow(x), which the compiler treats as ending the path.
        throw (T) thrown;
    }
}
