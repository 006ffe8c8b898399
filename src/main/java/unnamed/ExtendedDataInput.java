package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.io.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.DataInput;

import javax.annotation.CheckForNull;

/**
 * A {@link DataInput} whose read methods throw no checked exceptions.
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public interface ExtendedDataInput extends DataInput {
    @Override
    @CanIgnoreReturnValue
    boolean readBoolean();

    @Override
    @CanIgnoreReturnValue
    byte readByte();

    @Override
    @CanIgnoreReturnValue
    char readChar();

    @Override
    @CanIgnoreReturnValue
    double readDouble();

    @Override
    @CanIgnoreReturnValue
    float readFloat();

    @Override
    void readFully(byte[] b);

    @Override
    void readFully(byte[] b, int off, int len);

    @Override
    @CanIgnoreReturnValue
    int readInt();

    @Override
    @CheckForNull
    @CanIgnoreReturnValue
    String readLine();

    @Override
    @CanIgnoreReturnValue
    long readLong();

    @Override
    @CanIgnoreReturnValue
    short readShort();

    @Override
    @CanIgnoreReturnValue
    String readUTF();

    @Override
    @CanIgnoreReturnValue
    int readUnsignedByte();

    @Override
    @CanIgnoreReturnValue
    int readUnsignedShort();

    @Override
    int skipBytes(int n);
}
