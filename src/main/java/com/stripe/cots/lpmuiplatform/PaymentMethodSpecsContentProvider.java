/*
 * Supplies a DelegatingContentProvider with a factory that, for each context, builds a content URI
 * from the package name and reflectively invokes a constructor taking that context and URI to
 * create the ContentProviderDelegate. The factory and getDelegateFactory each add a constant to
 * the static counter and keep the result mod 128 in counterState. getDelegateFactory returns the
 * factory only after comparing a number computed from RuntimeSeed.value() against one computed
 * from this instance's identity hash. Failures while building a delegate leave through
 * sneakyThrow, with reflective wrappers peeled off first.
 */
package com.stripe.cots.lpmuiplatform;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.guard.integrity.RuntimeSeed;
import com.guard.provider.ContentProviderDelegate;
import com.guard.provider.DelegateFactory;
import com.guard.provider.DelegatingContentProvider;
import com.guard.reflect.ReflectionCache;
import com.stripe.core.lpmuiplatform.PaymentMethodSpecsConstantsKt;

import java.lang.reflect.Constructor;

public final class PaymentMethodSpecsContentProvider extends DelegatingContentProvider {
    private static int counter = 0;
    private static int counterState = 1;

    private final DelegateFactory connectorFactory = context -> {
        try {

            Uri content_provider_uri = PaymentMethodSpecsConstantsKt.getTtpPaymentMethodSpecsUri(
                    context.getPackageName());

            Object created;
            try {
                // Slots follow the constructor's parameter order, Context then Uri, so index 0 is
                // the context even though it is filled second.
                Object[] arguments = new Object[2];
                arguments[1] = content_provider_uri;
                arguments[0] = context;
                Object cached = ReflectionCache.lookup(1560646248);
                // The delegate's constructor is resolved lazily when it is not cached yet.
                created = ((Constructor) (cached == null
                        ? ReflectionCache.resolve(58382 - View.combineMeasuredStates(0, 0),
                        (char) (android.os.Process.myPid() >> 22), TextUtils.getCapsMode("", 0, 0) + 43, 37665116,
                        false, null, new Class[]{Context.class, Uri.class}) : cached)).newInstance(arguments);
            } catch (Throwable e) {
                // Constructor.newInstance wraps anything the constructor throws in
                // InvocationTargetException, so the cause is rethrown to surface the delegate's
                // own failure; throwables without a cause are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ContentProviderDelegate delegate = (ContentProviderDelegate) created;
            int current = PaymentMethodSpecsContentProvider.counter;
            // (a ^ b) + ((a & b) << 1) equals a + b, so next is counter + 0x7b; e.g. counter 0
            // gives 123, which counterState keeps.
            int next = (current ^ 0x7b) + ((current & 0x7b) << 1);
            PaymentMethodSpecsContentProvider.counterState = next % 128;
            int parity = next % 2;
            return delegate;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    };

    /**
     * @return the factory that creates the payment method specs delegate.
     */
    @Override
    public DelegateFactory getDelegateFactory() {
        int current = counter;
        int masked = current & 0x3b;
        int returnBranch = 1;
        // The expression reduces to current + 0x3b, e.g. counter 0 gives 59, which is odd and
        // selects case 1.
        int mixed = ((current | 0x3b) & ~masked) - ~(masked << 1) - 1;
        counterState = mixed % 128;
        DelegateFactory factory;
        switch (mixed % 2 == 0 ? 0 : 1) {
            case 1:
                factory = connectorFactory;
                break;
            default:
                factory = connectorFactory;
                try {
                    int trap = 32 / 0;
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
        // Both sides of the final comparison are derived from a runtime seed and this
        // instance's identity hash; only one outcome returns the factory.
        int seed = RuntimeSeed.value();
        // Terms such as & ~0, | 0 and ^ 0 leave a value unchanged, so invertedSeed is simply
        // ~seed.
        int invertedSeed = (~seed & ~0 | 0) & ~0 ^ 0 | 0;
        int seedBlend = 0xedcba182 & invertedSeed | ~invertedSeed & 0x12345e7d;
        int seedMasked = invertedSeed & 0x12345e7d;
        int seedNor = (~(seedMasked & seedBlend | seedBlend ^ seedMasked) & ~0 | 0) & ~0 ^ 0 | 0;
        int scaledSeedNor = -(-((seedNor & 0xe1890080 | 0xe1890080 ^ seedNor) * 184));
        int seedSum = ((0xe0433a9 | scaledSeedNor) << 1) - (scaledSeedNor ^ 0xe0433a9);
        int seedLowBits = seed & 0x305249;
        int seedXorLow = (0x305249 | seed) & ~seedLowBits;
        int scaledSeedXor = -(~((seedXorLow & seedLowBits | seedXorLow ^ seedLowBits) * -184 & ~0) & ~0);
        int seedComplement = ~(seed & ~0) & ~0;
        int complementMasked = 0xc72f34b & seedComplement;
        int complementXor = (seedComplement | 0xc72f34b) & ~complementMasked;
        int complementOr = complementXor & complementMasked | complementXor ^ complementMasked;
        int complementCopy = complementOr & ~0;
        // Shifting the OR left and subtracting the XOR is an addition, so leftValue = seedSum +
        // scaledSeedXor - 1 + 184 * ~complementOr, all in wrapping 32-bit arithmetic.
        int leftValue = ((seedSum | scaledSeedXor) << 1) - (scaledSeedXor ^ seedSum) - 1
                + ((~complementOr | complementCopy) & (~(complementCopy & ~0) & ~0)) * 184;
        int identityHashCode = System.identityHashCode(this);
        int invertedHash = ~identityHashCode;
        int hashBlend = 0x29ec82f8 & invertedHash | identityHashCode & 0xd6137d07;
        int hashMasked = 0x29ec82f8 & identityHashCode;
        int hashNor = ~((hashBlend & hashMasked | hashBlend ^ hashMasked) & ~0) & ~0 & ~0 ^ 0 | 0;
        int hashNorXor = 0x90031504 ^ hashNor;
        int hashNorMasked = hashNor & 0x90031504;
        int scaledHashNor = (hashNorMasked & hashNorXor | hashNorXor ^ hashNorMasked) * 345;
        int scaledHashMasked = 0xdb3c9038 & scaledHashNor;
        int scaledHashOr = scaledHashNor ^ 0xdb3c9038 | scaledHashMasked;
        int hashSum = (scaledHashMasked ^ scaledHashOr) + ((scaledHashOr & scaledHashMasked) << 1);
        int hashCopy = identityHashCode & ~0;
        int hashIdentity = (invertedHash | hashCopy) & (~hashCopy & ~0 | 0);
        int hashMix = hashIdentity & 0x29ec82f8 | (~hashIdentity & 0x29ec82f8 | 0xd6137d07 & hashIdentity);
        int hashMixCopy = hashMix & ~0;
        int invertedHashMix = (~hashMix | hashMixCopy) & (~(hashMixCopy & ~0) & ~0);
        int hashMixXor = invertedHashMix ^ 0x8288260;
        int hashMixMasked = invertedHashMix & 0x8288260;
        int scaledHashMix = (hashMixMasked & hashMixXor | hashMixXor ^ hashMixMasked) * 345;
        int sumAnd = hashSum & scaledHashMix;
        int sumOr = scaledHashMix ^ hashSum | sumAnd;
        // (x & y) + (x | y) equals x + y, so hashTotal is hashSum + scaledHashMix.
        int hashTotal = (sumAnd & sumOr) + (sumOr | sumAnd);
        int hashXorMask = 0x6ffceafb ^ identityHashCode;
        int hashAndMask = identityHashCode & 0x6ffceafb;
        int scaledHashMaskNor = -(~-(-((~((hashAndMask & hashXorMask | hashXorMask ^ hashAndMask) & ~0) & ~0 & ~0 ^ 0 | 0) * 345)) & ~0 | 0);
        // The right side reduces to hashTotal + scaledHashMaskNor - 1, so the factory is returned
        // only when leftValue is not greater than that sum.
        switch (leftValue > (((hashTotal | scaledHashMaskNor) << 1) - (scaledHashMaskNor ^ hashTotal) & ~0) - 1 ? 0 : returnBranch) {
            case 1:
                return factory;
            default:
                try {
                    throw null;
                } catch (Throwable throwable) {
                    throw throwable;
                }
        }
    }

    @Override
    public boolean onCreate() {
        return super.onCreate();
    }

    // Rethrows a checked throwable from a lambda whose interface declares none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and no
        // RuntimeException is ever returned; callers write throw sneakyThrow(...) only to satisfy
        // flow analysis.
        throw (T) thrown;
    }
}
