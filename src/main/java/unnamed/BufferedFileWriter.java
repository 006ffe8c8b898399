package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedFileWriter implements RandomAccessOutput {

  /**
   * Factory for {@link BufferedFileWriter}.
   */
  public static class LocalFileWriterFactory implements OutputHelper.WriterFactory {

    @Override
    public RandomAccessOutput createWriter(File file) throws IOException {
      return new BufferedFileWriter(file);
    }

    @Override
    public boolean isSupported() {
      return true;
    }

  }

  private final RandomAccessFile randomAccessFile;
  private final FileDescriptor fileDescriptor;
  private final BufferedOutputStream outputStream;

  /**
   * Creates a buffered file writer.
   *
   * @param file The file to write.
   * @throws IOException If the file cannot be opened for writing.
   */
  public BufferedFileWriter(File file) throws IOException {
    randomAccessFile = new RandomAccessFile(file, "rw");
    fileDescriptor = randomAccessFile.getFD();
    outputStream = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
  }

  @Override
  public void close() throws IOException {
    outputStream.close();
    randomAccessFile.close();
  }

  @Override
  public void seek(long offset) throws IOException {
    outputStream.flush();
    randomAccessFile.seek(offset);
  }

  @Override
  public void setLength(long length) throws IOException {
    outputStream.flush();
    randomAccessFile.setLength(length);
  }

  @Override
  public void write(byte[] buffer, int offset, int size) throws IOException {
    outputStream.write(buffer, offset, size);
  }

  @Override
  public void flushAndSync() throws IOException {
    outputStream.flush();
    fileDescriptor.sync();
  }

}
