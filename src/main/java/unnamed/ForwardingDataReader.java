package unnamed;

import java.io.IOException;

public class ForwardingDataReader implements PeekableInput {

  private final PeekableInput dataReader;

  public ForwardingDataReader(PeekableInput dataReader) {
    this.dataReader = dataReader;
  }

  @Override
  public long getLength() {
    return dataReader.getLength();
  }

  @Override
  public long getPosition() {
    return dataReader.getPosition();
  }

  @Override
  public int read(byte[] target, int offset, int length) throws IOException {
    return dataReader.read(target, offset, length);
  }

  @Override
  public void readFully(byte[] target, int offset, int length) throws IOException {
    dataReader.readFully(target, offset, length);
  }

  @Override
  public boolean skipIfAvailable(int length, boolean sampling) throws IOException {
    return dataReader.skipIfAvailable(length, sampling);
  }

  @Override
  public boolean peekFully(byte[] target, int offset, int length, boolean sampling)
      throws IOException {
    return dataReader.peekFully(target, offset, length, sampling);
  }

  @Override
  public <T extends Throwable> void setRetryPosition(long position, T cause) throws T {
    dataReader.setRetryPosition(position, cause);
  }

  @Override
  public boolean readFullyOrEof(byte[] target, int offset, int length, boolean sampling)
      throws IOException {
      return dataReader.readFullyOrEof(target, offset, length, sampling);
  }

  @Override
  public long getPeekPosition() {
      return dataReader.getPeekPosition();
  }

  @Override
  public void advancePeekPosition(int length) throws IOException {
    dataReader.advancePeekPosition(length);
  }

  @Override
  public void resetPeekPosition() {
    dataReader.resetPeekPosition();
  }

  @Override
  public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
    return dataReader.skipFully(length, allowEndOfInput);
  }

  @Override
  public void readFullyInto(byte[] target, int offset, int length) throws IOException {
    dataReader.readFullyInto(target, offset, length);
  }

  @Override
  public int readInto(byte[] target, int offset, int length) throws IOException {
    return dataReader.readInto(target, offset, length);
  }

  @Override
  public int skipUpTo(int length) throws IOException {
    return dataReader.skipUpTo(length);
  }

  @Override
  public void skipBytes(int length) throws IOException {
    dataReader.skipBytes(length);
  }
}
