package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Walks an object's fields and superclasses by reflection until the converter yields JSON,
 * and caches the path taken per class so later calls can follow it directly.
 */
public class ObjectGraphSerializer implements Serializer {
    public static final int KIND_FIELD = 2;
    public static final int KIND_SKIP = 0;
    public static final int KIND_SUPERCLASS = 1;
    private final int maxDepth;
    private final Map<Class<?>, List<FieldStep>> pathCache;

    public ObjectGraphSerializer(int maxDepth) {
        this.maxDepth = maxDepth;
        this.pathCache = new HashMap<>();
    }

    private void logPath(List<FieldStep> list) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!SdkManager.isFeatureEnabled()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1744621948425L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (FieldStep fieldStep : list) {
            sb.append(fieldStep);
            sb.append("\r\n");
        }
        logDebug(StringDecoder.decode("") + sb.toString());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1744621948425L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    private JSONObject findPath(Object obj, Class<?> cls, String str, int kind, int depth, Converter<JSONObject> converter, List<FieldStep> list) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        if (depth >= this.maxDepth) {
            logDebug(StringDecoder.decode("") + depth);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1744621948425L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return null;
        }
        if (!converter.canConvert(cls)) {
            logDebug(StringDecoder.decode("") + depth + StringDecoder.decode("") + cls.getCanonicalName());
            list.add(new FieldStep(cls.getCanonicalName(), str, kind));
            JSONObject convert = converter.convert(obj, cls);
            if (convert != null) {
                logDebug(StringDecoder.decode("") + cls.getCanonicalName() + StringDecoder.decode(""));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1744621948425L) {
                    System.out.println(currentTimeMillis3 + "");
                }
                return convert;
            }
            int nextDepth = depth + 1;
            Field[] declaredFields = cls.getDeclaredFields();
            if (declaredFields != null && declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    field.setAccessible(true);
                    Object obj2 = field.get(obj);
                    if (obj2 != null) {
                        Class<?> cls2 = obj2.getClass();
                        if (cls2 != cls) {
                            JSONObject findPath = findPath(obj2, cls2, field.getName(), 2, nextDepth, converter, list);
                            if (findPath != null) {
                                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                                if (currentTimeMillis4 > 1744621948425L) {
                                    System.out.println(currentTimeMillis4 + "");
                                }
                                return findPath;
                            }
                        }
                    }
                }
            }
            Class<?> superclass = cls.getSuperclass();
            if (superclass != null && superclass != cls) {
                logDebug(StringDecoder.decode("") + superclass);
                JSONObject findPath2 = findPath(obj, superclass, str, 1, nextDepth, converter, list);
                if (findPath2 == null) {
                    list.remove(list.size() - 1);
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1744621948425L) {
                    System.out.println(currentTimeMillis5 + "");
                }
                return findPath2;
            }
            list.remove(list.size() - 1);
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1744621948425L) {
                System.out.println(currentTimeMillis6 + "");
            }
            return null;
        }
        logDebug(StringDecoder.decode("") + cls.getCanonicalName());
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1744621948425L) {
            System.out.println(currentTimeMillis7 + "");
        }
        return null;
    }

    private JSONObject buildAndCachePath(Object obj, Converter<JSONObject> converter) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<FieldStep> arrayList = new ArrayList<>();
        JSONObject jSONObject = null;
        try {
            Class<?> cls = obj.getClass();
            jSONObject = findPath(obj, cls, "", 0, 1, converter, arrayList);
            if (jSONObject != null) {
                this.pathCache.put(cls, arrayList);
                logPath(arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1744621948425L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return jSONObject;
    }

    private void logDebug(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategyFactory.logEvent(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1744621948425L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    private JSONObject fromCache(Object obj, Converter<JSONObject> converter) {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> cls = obj.getClass();
        List<FieldStep> list = this.pathCache.get(cls);
        if (list != null) {
            logDebug(StringDecoder.decode("") + obj.getClass().getCanonicalName() + StringDecoder.decode(""));
            try {
                JSONObject followPath = followPath(obj, converter, list);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1744621948425L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return followPath;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.pathCache.remove(cls);
        logDebug(StringDecoder.decode("") + obj.getClass().getCanonicalName() + StringDecoder.decode(""));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1744621948425L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return null;
    }

    private JSONObject followPath(Object obj, Converter<JSONObject> converter, List<FieldStep> list) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> cls = obj.getClass();
        for (FieldStep fieldStep : list) {
            int kind = fieldStep.kind;
            if (kind == 0) {
                continue;
            } else if (kind == 1) {
                if (cls != null) {
                    cls = cls.getSuperclass();
                }
            } else if (obj != null) {
                Field declaredField = cls.getDeclaredField(fieldStep.fieldName);
                declaredField.setAccessible(true);
                obj = declaredField.get(obj);
                cls = obj.getClass();
            } else {
                break;
            }
        }
        if (obj != null) {
            JSONObject convert = converter.convert(obj, cls);
            if (convert != null) {
                logDebug(StringDecoder.decode("") + cls.getCanonicalName() + StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1744621948425L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return convert;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1744621948425L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return null;
    }

    @Override
    public Object serialize(Object obj, Converter converter) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject convert = convert(obj, converter);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1744621948425L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return convert;
    }

    public JSONObject convert(Object obj, Converter<JSONObject> converter) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject fromCache = fromCache(obj, converter);
        if (fromCache == null) {
            fromCache = buildAndCachePath(obj, converter);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1744621948425L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return fromCache;
    }
}
