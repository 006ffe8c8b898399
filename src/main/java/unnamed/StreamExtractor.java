package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface StreamExtractor {
    void release();
    void updateBuffered(long position, long timeUs);

    public interface Factory {
        StreamExtractor create(SourceContext dataSource);
    }

    void  closeSource();
    int  read(ReadPositionHolder positionHolder) throws IOException;
    long  getBytesTransferred();
    void  openSource(InputReader demuxerConfig, Uri uri, Map<String, List<String>> responseHeaders, long startTimeMs, long outputPointer, ExtractorSink extractorOutput) throws IOException ;
}
