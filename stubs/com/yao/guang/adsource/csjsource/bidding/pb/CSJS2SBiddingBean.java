// Stand-in for com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean of the maker's ad SDK (com.yao.guang), which no registry serves: its protobuf messages,
// real protobuf Messages on the served protobuf-java (see ProtoSupport), with the fields their callers use.
package com.yao.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yao.guang.base.net.proto.ProtoSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class CSJS2SBiddingBean {
    static final com.google.protobuf.Descriptors.FileDescriptor FILE = ProtoSupport.file("yg.csj", new String[][]{
            {"Resp", "statusCode:int32:1", "adm:string:2", "desc:string:3", "price:double:4", "*winNoticeUrl:string:5", "*lossNoticeUrl:string:6"}
    });

    private CSJS2SBiddingBean() {
    }

    public static final class Resp extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Resp");

        Resp(DynamicMessage data) {
            super(data);
        }

        public static Resp getDefaultInstance() {
            return new Resp(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Resp(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public int getStatusCode() {
            return i32("statusCode");
        }

        public String getAdm() {
            return str("adm");
        }

        public String getDesc() {
            return str("desc");
        }

        public double getPrice() {
            return dbl("price");
        }

        public com.google.protobuf.ProtocolStringList getWinNoticeUrlList_2() {
            return new com.google.protobuf.LazyStringArrayList(this.<String>scalars("winNoticeUrl"));
        }

        public com.google.protobuf.ProtocolStringList getLossNoticeUrlList_2() {
            return new com.google.protobuf.LazyStringArrayList(this.<String>scalars("lossNoticeUrl"));
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Resp(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Resp build() {
                return (Resp) super.build();
            }

            public Builder setStatusCode(int value) {
                return put("statusCode", value);
            }

            public Builder setAdm(String value) {
                return put("adm", value);
            }

            public Builder setDesc(String value) {
                return put("desc", value);
            }

            public Builder setPrice(double value) {
                return put("price", value);
            }

            public Builder addWinNoticeUrl(String value) {
                return append("winNoticeUrl", value);
            }

            public Builder setWinNoticeUrl(int index, String value) {
                return putAt("winNoticeUrl", index, value);
            }

            public Builder addLossNoticeUrl(String value) {
                return append("lossNoticeUrl", value);
            }

            public Builder setLossNoticeUrl(int index, String value) {
                return putAt("lossNoticeUrl", index, value);
            }
        }
    }
}
