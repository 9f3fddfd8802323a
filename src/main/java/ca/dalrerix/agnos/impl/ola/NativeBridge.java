package ca.dalrerix.agnos.impl.ola;

public final class NativeBridge {
    public static int callCounter;
    public static int cachedMemory;

    // Refreshes the cached total memory only once every 7083673 calls
    public static int sampleMemory() {
        int slot = (callCounter++) % 7083673;
        if (slot != 0) {
            return cachedMemory;
        }
        cachedMemory = (int) Runtime.getRuntime().totalMemory();
        return cachedMemory;
    }

    public static final native String a1();

    public static final native String a2();

    public static final native byte[] a3();

    public static final native int a4(byte[] data);

    public static final native void a5(Object target, String name);
}
