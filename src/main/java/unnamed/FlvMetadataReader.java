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
    public boolean parseHeader(AmfDataInput data) {
        return true;
    }

    @Override // com.google.android.exoplayer2.extractor.flv.TagPayloadReader
    public boolean parsePayload(AmfDataInput data, long timeUs) {
        if (readType(data) != TYPE_STRING || !ON_METADATA_KEY.equals(readString(data)) || data.readMarker() == 0 || readType(data) != TYPE_ECMA_ARRAY) {
            return false;
        }
        Map<String, Object> readEcmaArray = readEcmaArray(data);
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

    private static int readType(AmfDataInput data) {
        return data.readUnsignedByte();
    }

    @Nullable
    private static Object readAmfValue(AmfDataInput data, int type) {
        if (type == TYPE_NUMBER) {
            return readNumber(data);
        }
        if (type == TYPE_BOOLEAN) {
            return readBoolean(data);
        }
        if (type == TYPE_STRING) {
            return readString(data);
        }
        if (type == TYPE_OBJECT) {
            return readObject(data);
        }
        if (type == TYPE_ECMA_ARRAY) {
            return readEcmaArray(data);
        }
        if (type == TYPE_STRICT_ARRAY) {
            return readStrictArray(data);
        }
        if (type != TYPE_DATE) {
            return null;
        }
        return readDate(data);
    }

    private static Boolean readBoolean(AmfDataInput data) {
        return Boolean.valueOf(data.readUnsignedByte() == 1);
    }

    private static String readString(AmfDataInput data) {
        int readUnsignedShort = data.readUnsignedShort();
        int position = data.getPosition();
        data.skipBytes(readUnsignedShort);
        return new String(data.getData(), position, readUnsignedShort);
    }

    private static HashMap<String, Object> readObject(AmfDataInput data) {
        HashMap<String, Object> hashMap = new HashMap<>();
        while (true) {
            String readString = readString(data);
            int readType = readType(data);
            if (readType == TYPE_END_OBJECT) {
                return hashMap;
            }
            Object readAmfValue = readAmfValue(data, readType);
            if (readAmfValue != null) {
                hashMap.put(readString, readAmfValue);
            }
        }
    }

    private static HashMap<String, Object> readEcmaArray(AmfDataInput data) {
        int readUnsignedInt = data.readUnsignedInt();
        HashMap<String, Object> hashMap = new HashMap<>(initialCapacity(data, readUnsignedInt));
        for (int i = 0; i < readUnsignedInt; i++) {
            String readString = readString(data);
            Object readAmfValue = readAmfValue(data, readType(data));
            if (readAmfValue != null) {
                hashMap.put(readString, readAmfValue);
            }
        }
        return hashMap;
    }

    private static ArrayList<Object> readStrictArray(AmfDataInput data) {
        int readUnsignedInt = data.readUnsignedInt();
        ArrayList<Object> arrayList = new ArrayList<>(initialCapacity(data, readUnsignedInt));
        for (int i = 0; i < readUnsignedInt; i++) {
            Object readAmfValue = readAmfValue(data, readType(data));
            if (readAmfValue != null) {
                arrayList.add(readAmfValue);
            }
        }
        return arrayList;
    }

    private static int initialCapacity(AmfDataInput data, int count) {
        int remaining = Math.max(0, data.getData().length - data.getPosition());
        return Math.max(0, Math.min(count, remaining));
    }

    private static Date readDate(AmfDataInput data) {
        Date date = new Date((long) readNumber(data).doubleValue());
        data.skipBytes(2);
        return date;
    }

    private static Double readNumber(AmfDataInput data) {
        return Double.valueOf(Double.longBitsToDouble(data.readLong()));
    }
}
