package common.emv.kernel;

/** A card kernel that a transaction context runs with. */
public interface Kernel {
}
