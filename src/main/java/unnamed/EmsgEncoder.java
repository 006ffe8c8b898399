package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encodes data for {@link EventMessage}s.
 */
public final class EmsgEncoder {
    private final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
    private final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

    private static void writeNullTerminatedString(DataOutputStream dataOutputStream, String value) throws IOException {
        dataOutputStream.writeBytes(value);
        dataOutputStream.writeByte(0);
    }

    public byte[] encode(EventMessage eventMessage) {
        byteArrayOutputStream.reset();
        try {
            writeNullTerminatedString(dataOutputStream, eventMessage.schemeIdUri);
            String valueOrEmpty = eventMessage.value == null ? "" : eventMessage.value;
            writeNullTerminatedString(dataOutputStream, valueOrEmpty);
            dataOutputStream.writeLong(eventMessage.durationMs);
            dataOutputStream.writeLong(eventMessage.id);
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Should never happen.
            throw new RuntimeException(e);
        }
    }
}
