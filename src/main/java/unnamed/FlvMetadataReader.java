package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlvMetadataReader extends TagPayloadReader {
    private static final String TIMES_KEY = "times";
    private static final String KEYFRAMES_KEY = "keyframes";
    private static final String DURATION_KEY = "duration";
    private static final String FILE_POSITIONS_KEY = "filepositions";
    private static final String ON_METADATA_KEY = "onMetaData";
    private static final int TYPE_BOOLEAN = 1;
    private static final int TYPE_DATE = 11;
    private static final int TYPE_ECMA_ARRAY = 8;
    private static final int TYPE_END_OBJECT = 9;
    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_OBJECT = 3;
    private static final int TYPE_STRICT_ARRAY = 10;
    private static final int TYPE_STRING = 2;
    private long durationUs = C.TIME_UNSET;
    private long[] keyframeFilePositions = new long[0];
    private long[] keyframeTimesUs = new long[0];

    public FlvMetadataReader() {
        super(new DummyTrackOutput());
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    public void seek() {
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    public boolean parseHeader(AmfDataInput kd) {
        return true;
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    public boolean parsePayload(AmfDataInput kd, long j) {
        if (readType(kd) != TYPE_STRING || !ON_METADATA_KEY.equals(readString(kd)) || kd.readMarker() == 0 || readType(kd) != TYPE_ECMA_ARRAY) {
            return false;
        }
        Map<String, Object> readEcmaArray = readEcmaArray(kd);
        Object obj = readEcmaArray.get(DURATION_KEY);
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (doubleValue > 0.0) {
                this.durationUs = (long) (1000000.0d * doubleValue);
            }
        }
        Object obj2 = readEcmaArray.get(KEYFRAMES_KEY);
        if (obj2 instanceof Map) {
            Map map = (Map) obj2;
            Object obj3 = map.get(FILE_POSITIONS_KEY);
            Object obj4 = map.get(TIMES_KEY);
            if ((obj3 instanceof List) && (obj4 instanceof List)) {
                List list = (List) obj3;
                List list2 = (List) obj4;
                int keyframeCount = Math.min(list.size(), list2.size());
                this.keyframeTimesUs = new long[keyframeCount];
                this.keyframeFilePositions = new long[keyframeCount];
                for (int i = 0; i < keyframeCount; i++) {
                    Object obj5 = list.get(i);
                    Object obj6 = list2.get(i);
                    if ((obj6 instanceof Double) && (obj5 instanceof Double)) {
                        this.keyframeTimesUs[i] = (long) (((Double) obj6).doubleValue() * 1000000.0d);
                        this.keyframeFilePositions[i] = ((Double) obj5).longValue();
                    } else {
                        this.keyframeTimesUs = new long[0];
                        this.keyframeFilePositions = new long[0];
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public long getDurationUs() {
        return this.durationUs;
    }

    public long[] getKeyframeTimesUs() {
        return this.keyframeTimesUs;
    }

    public long[] getKeyframeFilePositions() {
        return this.keyframeFilePositions;
    }

    private static int readType(AmfDataInput kd) {
        return kd.readUnsignedByte();
    }

    @Nullable
    private static Object readAmfValue(AmfDataInput kd, int i) {
        if (i == TYPE_NUMBER) {
            return readNumber(kd);
        }
        if (i == TYPE_BOOLEAN) {
            return readBoolean(kd);
        }
        if (i == TYPE_STRING) {
            return readString(kd);
        }
        if (i == TYPE_OBJECT) {
            return readObject(kd);
        }
        if (i == TYPE_ECMA_ARRAY) {
            return readEcmaArray(kd);
        }
        if (i == TYPE_STRICT_ARRAY) {
            return readStrictArray(kd);
        }
        if (i != TYPE_DATE) {
            return null;
        }
        return readDate(kd);
    }

    private static Boolean readBoolean(AmfDataInput kd) {
        return Boolean.valueOf(kd.readUnsignedByte() == 1);
    }

    private static String readString(AmfDataInput kd) {
        int readUnsignedShort = kd.readUnsignedShort();
        int position = kd.getPosition();
        kd.skipBytes(readUnsignedShort);
        return new String(kd.getData(), position, readUnsignedShort);
    }

    private static HashMap<String, Object> readObject(AmfDataInput kd) {
        HashMap<String, Object> hashMap = new HashMap<>();
        while (true) {
            String readString = readString(kd);
            int readType = readType(kd);
            if (readType == TYPE_END_OBJECT) {
                return hashMap;
            }
            Object readAmfValue = readAmfValue(kd, readType);
            if (readAmfValue != null) {
                hashMap.put(readString, readAmfValue);
            }
        }
    }

    private static HashMap<String, Object> readEcmaArray(AmfDataInput kd) {
        int readUnsignedInt = kd.readUnsignedInt();
        HashMap<String, Object> hashMap = new HashMap<>(initialCapacity(kd, readUnsignedInt));
        for (int i = 0; i < readUnsignedInt; i++) {
            String readString = readString(kd);
            Object readAmfValue = readAmfValue(kd, readType(kd));
            if (readAmfValue != null) {
                hashMap.put(readString, readAmfValue);
            }
        }
        return hashMap;
    }

    private static ArrayList<Object> readStrictArray(AmfDataInput kd) {
        int readUnsignedInt = kd.readUnsignedInt();
        ArrayList<Object> arrayList = new ArrayList<>(initialCapacity(kd, readUnsignedInt));
        for (int i = 0; i < readUnsignedInt; i++) {
            Object readAmfValue = readAmfValue(kd, readType(kd));
            if (readAmfValue != null) {
                arrayList.add(readAmfValue);
            }
        }
        return arrayList;
    }

    private static int initialCapacity(AmfDataInput kd, int count) {
        int remaining = Math.max(0, kd.getData().length - kd.getPosition());
        return Math.max(0, Math.min(count, remaining));
    }

    private static Date readDate(AmfDataInput kd) {
        Date date = new Date((long) readNumber(kd).doubleValue());
        kd.skipBytes(2);
        return date;
    }

    private static Double readNumber(AmfDataInput kd) {
        return Double.valueOf(Double.longBitsToDouble(kd.readLong()));
    }
}
