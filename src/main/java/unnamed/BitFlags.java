package unnamed;

public abstract class BitFlags  {
    private int flags;

    public void clearFlags() {
        this.flags = 0;
    }

    public final boolean hasFlags(int i) {
        return (this.flags & i) == i;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }

    public final boolean hasForceFlag() {
        return this.hasFlags(Integer.MIN_VALUE);
    }

    public final boolean isActive() {
        return this.hasFlags(1);
    }

    public final boolean isSilent() {
        return this.hasFlags(268435456);
    }

    public final void removeFlags(int i) {
        this.flags &= ~i;
    }

    public final void addFlags(int i) {
        this.flags |= i;
    }

    public final boolean isDisabled() {
        return this.hasFlags(4);
    }
}
