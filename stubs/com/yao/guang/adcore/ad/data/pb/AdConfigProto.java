// Stand-in for com.yao.guang.adcore.ad.data.pb.AdConfigProto of the maker's ad SDK (com.yao.guang), which no registry serves: its protobuf messages,
// real protobuf Messages on the served protobuf-java (see ProtoSupport), with the fields their callers use.
package com.yao.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yao.guang.base.net.proto.ProtoSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AdConfigProto {
    static final com.google.protobuf.Descriptors.FileDescriptor FILE = ProtoSupport.file("yg.adconfig", new String[][]{
            {"AdConfigRequest", "position:string:1", "sessionId:string:2", "realtimeBid:bool:3", "networkType:string:4", "operationCount:int32:5", "realTimeBidType:int32:6", "preStgId:string:7", "bidSupport:bool:8", "stgType:int32:9", "cachePrice:double:10", "maxBidEcpmMap:map:11", "customTagMap:map:12", "firstAdPositionType:int32:13", "firstSessionId:string:14", "firstAdPosId:int32:15"},
            {"AdConfigResp"}
    });

    private AdConfigProto() {
    }

    /**
     * AdConfigRequest has no parseFrom in this stub, unlike a generated protobuf message.
     */
    public static final class AdConfigRequest extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdConfigRequest");

        AdConfigRequest(DynamicMessage data) {
            super(data);
        }

        public static AdConfigRequest getDefaultInstance() {
            return new AdConfigRequest(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdConfigRequest(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getPosition() {
            return str("position");
        }

        public String getSessionId() {
            return str("sessionId");
        }

        public boolean getRealtimeBid() {
            return bool("realtimeBid");
        }

        public String getNetworkType() {
            return str("networkType");
        }

        public int getOperationCount() {
            return i32("operationCount");
        }

        public int getRealTimeBidType() {
            return i32("realTimeBidType");
        }

        public String getPreStgId() {
            return str("preStgId");
        }

        public boolean getBidSupport() {
            return bool("bidSupport");
        }

        public int getStgType() {
            return i32("stgType");
        }

        public double getCachePrice() {
            return dbl("cachePrice");
        }

        public int getFirstAdPositionType() {
            return i32("firstAdPositionType");
        }

        public String getFirstSessionId() {
            return str("firstSessionId");
        }

        public int getFirstAdPosId() {
            return i32("firstAdPosId");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdConfigRequest(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdConfigRequest build() {
                return (AdConfigRequest) super.build();
            }

            public Builder setPosition(String value) {
                return put("position", value);
            }

            public Builder setSessionId(String value) {
                return put("sessionId", value);
            }

            public Builder setRealtimeBid(boolean value) {
                return put("realtimeBid", value);
            }

            public Builder setNetworkType(String value) {
                return put("networkType", value);
            }

            public Builder setOperationCount(int value) {
                return put("operationCount", value);
            }

            public Builder setRealTimeBidType(int value) {
                return put("realTimeBidType", value);
            }

            public Builder setPreStgId(String value) {
                return put("preStgId", value);
            }

            public Builder setBidSupport(boolean value) {
                return put("bidSupport", value);
            }

            public Builder setStgType(int value) {
                return put("stgType", value);
            }

            public Builder setCachePrice(double value) {
                return put("cachePrice", value);
            }

            /**
             * Each value is stored as its String.valueOf text, and a null map is skipped, where
             * generated protobuf code throws. The stub also gives no getter for either map field,
             * which a generated message has.
             */
            public Builder putAllMaxBidEcpmMap(java.util.Map<String, ?> values) {
                if (values != null) for (java.util.Map.Entry<String, ?> e : values.entrySet()) putEntry("maxBidEcpmMap", e.getKey(), String.valueOf(e.getValue()));
                return this;
            }

            public Builder putAllCustomTagMap(java.util.Map<String, ?> values) {
                if (values != null) for (java.util.Map.Entry<String, ?> e : values.entrySet()) putEntry("customTagMap", e.getKey(), String.valueOf(e.getValue()));
                return this;
            }

            public Builder setFirstAdPositionType(int value) {
                return put("firstAdPositionType", value);
            }

            public Builder setFirstSessionId(String value) {
                return put("firstSessionId", value);
            }

            public Builder setFirstAdPosId(int value) {
                return put("firstAdPosId", value);
            }
        }
    }

    public static final class AdConfigResp extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdConfigResp");

        AdConfigResp(DynamicMessage data) {
            super(data);
        }

        public static AdConfigResp getDefaultInstance() {
            return new AdConfigResp(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdConfigResp(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdConfigResp(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdConfigResp build() {
                return (AdConfigResp) super.build();
            }
        }
    }
}
