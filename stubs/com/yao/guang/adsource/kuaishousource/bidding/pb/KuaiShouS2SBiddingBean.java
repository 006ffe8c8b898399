// Stand-in for com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean of the maker's ad SDK (com.yao.guang), which no registry serves: its protobuf messages,
// real protobuf Messages on the served protobuf-java (see ProtoSupport), with the fields their callers use.
package com.yao.guang.adsource.kuaishousource.bidding.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yao.guang.base.net.proto.ProtoSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Defines three protobuf message types backed by DynamicMessage: Resp holds one KsOriginResponse,
 * which holds a result code, an error message and a repeated list of AdBids, each with two int64
 * prices and win and loss notice URLs. Their schema comes from the string table passed to
 * ProtoSupport.file when the class is initialized, and each nested class looks up its own
 * descriptor by name. Each message and Builder only wraps a DynamicMessage and reads or writes
 * fields by name through ProtoSupport helpers.
 */
public final class KuaiShouS2SBiddingBean {
    static final com.google.protobuf.Descriptors.FileDescriptor FILE = ProtoSupport.file("yg.ks", new String[][]{
            {"Resp", "ksOriginResponse:KsOriginResponse:1"},
            {"KsOriginResponse", "result:int32:1", "errorMsg:string:2", "*adBids:AdBids:3"},
            {"AdBids", "bidEcpm:int64:1", "ecpm:int64:2", "winNoticeUrl:string:3", "lossNoticeUrl:string:4"}
    });

    private KuaiShouS2SBiddingBean() {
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

        public KsOriginResponse getKsOriginResponse() {
            return msg("ksOriginResponse", KsOriginResponse::new);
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

            public Builder setKsOriginResponse(KsOriginResponse value) {
                return put("ksOriginResponse", value);
            }
        }
    }

    public static final class KsOriginResponse extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("KsOriginResponse");

        KsOriginResponse(DynamicMessage data) {
            super(data);
        }

        public static KsOriginResponse getDefaultInstance() {
            return new KsOriginResponse(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new KsOriginResponse(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public int getResult() {
            return i32("result");
        }

        public String getErrorMsg() {
            return str("errorMsg");
        }

        public List<AdBids> getAdBidsList() {
            return msgs("adBids", AdBids::new);
        }

        public AdBids getAdBids(int index) {
            return getAdBidsList().get(index);
        }

        public int getAdBidsCount() {
            return getAdBidsList().size();
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new KsOriginResponse(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public KsOriginResponse build() {
                return (KsOriginResponse) super.build();
            }

            public Builder setResult(int value) {
                return put("result", value);
            }

            public Builder setErrorMsg(String value) {
                return put("errorMsg", value);
            }

            public Builder addAdBids(AdBids value) {
                return append("adBids", value);
            }

            public Builder setAdBids(int index, AdBids value) {
                return putAt("adBids", index, value);
            }
        }
    }

    public static final class AdBids extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdBids");

        AdBids(DynamicMessage data) {
            super(data);
        }

        public static AdBids getDefaultInstance() {
            return new AdBids(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdBids(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public long getBidEcpm() {
            return i64("bidEcpm");
        }

        public long getEcpm() {
            return i64("ecpm");
        }

        public String getWinNoticeUrl() {
            return str("winNoticeUrl");
        }

        public String getLossNoticeUrl() {
            return str("lossNoticeUrl");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdBids(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdBids build() {
                return (AdBids) super.build();
            }

            public Builder setBidEcpm(long value) {
                return put("bidEcpm", value);
            }

            public Builder setEcpm(long value) {
                return put("ecpm", value);
            }

            public Builder setWinNoticeUrl(String value) {
                return put("winNoticeUrl", value);
            }

            public Builder setLossNoticeUrl(String value) {
                return put("lossNoticeUrl", value);
            }
        }
    }
}
