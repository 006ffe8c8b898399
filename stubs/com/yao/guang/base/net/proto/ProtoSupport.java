// Part of the stand-ins for the maker's ad SDK (com.yao.guang), which no registry serves: the base of its protobuf
// message types. Each message is a real protobuf Message (served protobuf-java) backed by a DynamicMessage whose
// schema the stand-in declares with the fields its callers use; the field numbers are the stand-in's own.
package com.yao.guang.base.net.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Turns a compact field notation into a proto3 FileDescriptor at runtime, and gives two abstract
 * bases, Msg and Builder, that forward the protobuf Message and Message.Builder methods to a
 * wrapped DynamicMessage or DynamicMessage.Builder. For example, "*tags:string:4" declares
 * repeated string field 4, and "attrs:map:5" also adds a nested AttrsEntry type. A concrete
 * message supplies wrap and builderOf, and its builder supplies wrap and self, so defaults,
 * builders, clones and parsed results come back as that same subclass. Typed getters and put,
 * append and putEntry look fields up by name on each call, so a name missing from the schema gives
 * a null descriptor and the DynamicMessage call throws a NullPointerException.
 */
public final class ProtoSupport {
    private ProtoSupport() {
    }

    /**
     * Builds a schema: messages whose fields are given as "name:type:number", type string|int32|int64|double|bool|bytes,
     * map (string to string) or a message name, "*" before the name for repeated.
     */
    public static Descriptors.FileDescriptor file(String pkg, String[][] messages) {
        FileDescriptorProto.Builder file = FileDescriptorProto.newBuilder().setName(pkg + ".proto").setPackage(pkg).setSyntax("proto3");
        for (String[] message : messages) {
            DescriptorProto.Builder m = DescriptorProto.newBuilder().setName(message[0]);
            for (int i = 1; i < message.length; i++) {
                String[] parts = message[i].split(":");
                boolean repeated = parts[0].startsWith("*");
                String name = repeated ? parts[0].substring(1) : parts[0];
                FieldDescriptorProto.Builder f = FieldDescriptorProto.newBuilder().setName(name).setNumber(Integer.parseInt(parts[2]))
                        .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL);
                switch (parts[1]) {
                    case "string": f.setType(FieldDescriptorProto.Type.TYPE_STRING); break;
                    case "int32": f.setType(FieldDescriptorProto.Type.TYPE_INT32); break;
                    case "int64": f.setType(FieldDescriptorProto.Type.TYPE_INT64); break;
                    case "double": f.setType(FieldDescriptorProto.Type.TYPE_DOUBLE); break;
                    case "bool": f.setType(FieldDescriptorProto.Type.TYPE_BOOL); break;
                    case "bytes": f.setType(FieldDescriptorProto.Type.TYPE_BYTES); break;
                    case "map": {
                        String entry = Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Entry";
                        m.addNestedType(DescriptorProto.newBuilder().setName(entry)
                                .setOptions(com.google.protobuf.DescriptorProtos.MessageOptions.newBuilder().setMapEntry(true))
                                .addField(FieldDescriptorProto.newBuilder().setName("key").setNumber(1).setType(FieldDescriptorProto.Type.TYPE_STRING).setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL))
                                .addField(FieldDescriptorProto.newBuilder().setName("value").setNumber(2).setType(FieldDescriptorProto.Type.TYPE_STRING).setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL)));
                        f.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName("." + pkg + "." + message[0] + "." + entry)
                                .setLabel(FieldDescriptorProto.Label.LABEL_REPEATED);
                        break;
                    }
                    default: f.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName("." + pkg + "." + parts[1]); break;
                }
                m.addField(f);
            }
            file.addMessageType(m);
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A message backed by a DynamicMessage. */
    public abstract static class Msg extends AbstractMessage {
        protected final DynamicMessage data;

        protected Msg(DynamicMessage data) {
            this.data = data;
        }

        /** The same kind of message around other data. */
        protected abstract Msg wrap(DynamicMessage other);

        /** A builder of this kind around the given data. */
        protected abstract Builder<?> builderOf(DynamicMessage.Builder other);

        protected FieldDescriptor field(String name) {
            return data.getDescriptorForType().findFieldByName(name);
        }

        protected String str(String name) {
            return (String) data.getField(field(name));
        }

        protected int i32(String name) {
            return (Integer) data.getField(field(name));
        }

        protected long i64(String name) {
            return (Long) data.getField(field(name));
        }

        protected double dbl(String name) {
            return (Double) data.getField(field(name));
        }

        protected boolean bool(String name) {
            return (Boolean) data.getField(field(name));
        }

        @SuppressWarnings("unchecked")
        protected <T> List<T> scalars(String name) {
            return Collections.unmodifiableList((List<T>) data.getField(field(name)));
        }

        protected <T> T msg(String name, Function<DynamicMessage, T> wrapper) {
            return wrapper.apply((DynamicMessage) data.getField(field(name)));
        }

        @SuppressWarnings("unchecked")
        protected <T> List<T> msgs(String name, Function<DynamicMessage, T> wrapper) {
            List<T> out = new ArrayList<>();
            for (Object o : (List<Object>) data.getField(field(name))) out.add(wrapper.apply((DynamicMessage) o));
            return Collections.unmodifiableList(out);
        }

        @Override
        public Descriptor getDescriptorForType() {
            return data.getDescriptorForType();
        }

        @Override
        public Map<FieldDescriptor, Object> getAllFields() {
            return data.getAllFields();
        }

        @Override
        public boolean hasField(FieldDescriptor field) {
            return data.hasField(field);
        }

        @Override
        public Object getField(FieldDescriptor field) {
            return data.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(FieldDescriptor field) {
            return data.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(FieldDescriptor field, int index) {
            return data.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return data.getUnknownFields();
        }

        @Override
        public Message getDefaultInstanceForType() {
            return wrap(DynamicMessage.getDefaultInstance(getDescriptorForType()));
        }

        @Override
        public Message.Builder newBuilderForType() {
            return builderOf(DynamicMessage.newBuilder(getDescriptorForType()));
        }

        @Override
        public Message.Builder toBuilder() {
            return builderOf(data.toBuilder());
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            data.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            return data.getSerializedSize();
        }

        @Override
        public Parser<Msg> getParserForType() {
            final Descriptor type = getDescriptorForType();
            return new AbstractParser<Msg>() {
                @Override
                public Msg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                    try {
                        return wrap(DynamicMessage.parseFrom(type, input, ExtensionRegistry.getEmptyRegistry()));
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e);
                    }
                }
            };
        }
    }

    /** A builder backed by a DynamicMessage.Builder. */
    public abstract static class Builder<B extends Builder<B>> extends AbstractMessage.Builder<B> {
        protected final DynamicMessage.Builder data;

        protected Builder(DynamicMessage.Builder data) {
            this.data = data;
        }

        /** The message of this builder's kind around the given data. */
        protected abstract Msg wrap(DynamicMessage built);

        /** A builder of this kind around the given data. */
        protected abstract B self(DynamicMessage.Builder other);

        @SuppressWarnings("unchecked")
        protected B put(String name, Object value) {
            data.setField(data.getDescriptorForType().findFieldByName(name), value instanceof Msg ? ((Msg) value).data : value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        protected B putAt(String name, int index, Object value) {
            data.setRepeatedField(data.getDescriptorForType().findFieldByName(name), index, value instanceof Msg ? ((Msg) value).data : value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        protected B append(String name, Object value) {
            data.addRepeatedField(data.getDescriptorForType().findFieldByName(name), value instanceof Msg ? ((Msg) value).data : value);
            return (B) this;
        }

        /** Puts one entry into a map field (string to string). */
        @SuppressWarnings("unchecked")
        protected B putEntry(String name, String key, String value) {
            FieldDescriptor field = data.getDescriptorForType().findFieldByName(name);
            Descriptor entryType = field.getMessageType();
            DynamicMessage entry = DynamicMessage.newBuilder(entryType)
                    .setField(entryType.findFieldByName("key"), key)
                    .setField(entryType.findFieldByName("value"), value)
                    .build();
            // Each call appends another entry even when the key is already present, unlike the put
            // of a generated map builder, which replaces the value; when the bytes are parsed back
            // into a map, the last entry for a key wins.
            data.addRepeatedField(field, entry);
            return (B) this;
        }

        @Override
        public Msg build() {
            return wrap(data.build());
        }

        @Override
        public Msg buildPartial() {
            return wrap(data.buildPartial());
        }

        @Override
        public B clone() {
            return self(data.clone());
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public Descriptor getDescriptorForType() {
            return data.getDescriptorForType();
        }

        @Override
        public Message getDefaultInstanceForType() {
            return wrap(DynamicMessage.getDefaultInstance(getDescriptorForType()));
        }

        @Override
        public Map<FieldDescriptor, Object> getAllFields() {
            return data.getAllFields();
        }

        @Override
        public Message.Builder newBuilderForField(FieldDescriptor field) {
            return data.newBuilderForField(field);
        }

        @Override
        public boolean hasField(FieldDescriptor field) {
            return data.hasField(field);
        }

        @Override
        public Object getField(FieldDescriptor field) {
            return data.getField(field);
        }

        @SuppressWarnings("unchecked")
        @Override
        public B setField(FieldDescriptor field, Object value) {
            data.setField(field, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public B clearField(FieldDescriptor field) {
            data.clearField(field);
            return (B) this;
        }

        @Override
        public int getRepeatedFieldCount(FieldDescriptor field) {
            return data.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(FieldDescriptor field, int index) {
            return data.getRepeatedField(field, index);
        }

        @SuppressWarnings("unchecked")
        @Override
        public B setRepeatedField(FieldDescriptor field, int index, Object value) {
            data.setRepeatedField(field, index, value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public B addRepeatedField(FieldDescriptor field, Object value) {
            data.addRepeatedField(field, value);
            return (B) this;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return data.getUnknownFields();
        }

        @SuppressWarnings("unchecked")
        @Override
        public B setUnknownFields(UnknownFieldSet unknownFields) {
            data.setUnknownFields(unknownFields);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            data.mergeFrom(input, registry);
            return (B) this;
        }
    }
}
