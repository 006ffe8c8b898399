// Stand-in for com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto of the maker's ad SDK (com.yao.guang), which no registry serves: its protobuf messages,
// real protobuf Messages on the served protobuf-java (see ProtoSupport), with the fields their callers use.
package com.yao.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yao.guang.base.net.proto.ProtoSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AdPresetStrategyProto {
    static final com.google.protobuf.Descriptors.FileDescriptor FILE = ProtoSupport.file("yg.preset", new String[][]{
            {"PresetStrategyData", "*data:PersetStrategy:1"},
            {"PersetStrategy", "adConfig:string:1", "*adPositionIdList:string:2", "adPositionType:int32:3", "adPositionTypeName:string:4"}
    });

    private AdPresetStrategyProto() {
    }

    public static final class PresetStrategyData extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("PresetStrategyData");

        PresetStrategyData(DynamicMessage data) {
            super(data);
        }

        public static PresetStrategyData getDefaultInstance() {
            return new PresetStrategyData(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        /**
         * Only the byte-array overload exists in this stub. A generated protobuf message also
         * parses from an InputStream, a ByteString or a CodedInputStream.
         */
        public static PresetStrategyData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return new PresetStrategyData(DynamicMessage.parseFrom(DESCRIPTOR, bytes));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new PresetStrategyData(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public List<PersetStrategy> getDataList() {
            return msgs("data", PersetStrategy::new);
        }

        public PersetStrategy getData(int index) {
            return getDataList().get(index);
        }

        public int getDataCount() {
            return getDataList().size();
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new PresetStrategyData(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public PresetStrategyData build() {
                return (PresetStrategyData) super.build();
            }

            public Builder addData(PersetStrategy value) {
                return append("data", value);
            }

            public Builder setData(int index, PersetStrategy value) {
                return putAt("data", index, value);
            }
        }
    }

    public static final class PersetStrategy extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("PersetStrategy");

        PersetStrategy(DynamicMessage data) {
            super(data);
        }

        public static PersetStrategy getDefaultInstance() {
            return new PersetStrategy(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new PersetStrategy(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getAdConfig() {
            return str("adConfig");
        }

        public com.google.protobuf.ProtocolStringList getAdPositionIdListList_2() {
            return new com.google.protobuf.LazyStringArrayList(this.<String>scalars("adPositionIdList"));
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public String getAdPositionTypeName() {
            return str("adPositionTypeName");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new PersetStrategy(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public PersetStrategy build() {
                return (PersetStrategy) super.build();
            }

            public Builder setAdConfig(String value) {
                return put("adConfig", value);
            }

            public Builder addAdPositionIdList(String value) {
                return append("adPositionIdList", value);
            }

            public Builder setAdPositionIdList(int index, String value) {
                return putAt("adPositionIdList", index, value);
            }

            public Builder setAdPositionType(int value) {
                return put("adPositionType", value);
            }

            public Builder setAdPositionTypeName(String value) {
                return put("adPositionTypeName", value);
            }
        }
    }
}
