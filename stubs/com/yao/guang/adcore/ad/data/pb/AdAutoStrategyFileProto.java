// Stand-in for com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto of the maker's ad SDK (com.yao.guang), which no registry serves: its protobuf messages,
// real protobuf Messages on the served protobuf-java (see ProtoSupport), with the fields their callers use.
package com.yao.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yao.guang.base.net.proto.ProtoSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AdAutoStrategyFileProto {
    static final com.google.protobuf.Descriptors.FileDescriptor FILE = ProtoSupport.file("yg.autostgfile", new String[][]{
            {"AdAutoStrategyFileResponse", "*flash:AdAutoStrategyConfig:1", "*addr:AutoStrategyAddress:2"},
            {"AdAutoStrategyConfig", "autoStrategyId:string:1", "adPositionType:int32:2", "*adAutoStrategyTables:AdAutoStrategyGroup:3"},
            {"AutoStrategyAddress", "autoStrategyId:string:1", "adPositionType:int32:2", "url:string:3"},
            {"AdAutoStrategyGroup", "abscissa:int32:1", "*adPlatforms:string:2", "*autoStrategyDetails:AdAutoStrategyItem:3", "bidPriceHigh:double:4", "bidPriceLow:double:5"},
            {"AdAutoStrategyItem", "ecpmGapHigh:double:1", "ecpmGapLow:double:2", "ordinate:int32:3", "probability:double:4"}
    });

    private AdAutoStrategyFileProto() {
    }

    public static final class AdAutoStrategyFileResponse extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdAutoStrategyFileResponse");

        AdAutoStrategyFileResponse(DynamicMessage data) {
            super(data);
        }

        /**
         * Wraps the default message in a new object on each call, as do the other
         * getDefaultInstance methods here, while a generated protobuf class returns one shared
         * default instance, so an identity check against it does not hold in this stub.
         */
        public static AdAutoStrategyFileResponse getDefaultInstance() {
            return new AdAutoStrategyFileResponse(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdAutoStrategyFileResponse(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public List<AdAutoStrategyConfig> getFlashList() {
            return msgs("flash", AdAutoStrategyConfig::new);
        }

        public AdAutoStrategyConfig getFlash(int index) {
            return getFlashList().get(index);
        }

        public int getFlashCount() {
            return getFlashList().size();
        }

        public List<AutoStrategyAddress> getAddrList() {
            return msgs("addr", AutoStrategyAddress::new);
        }

        public AutoStrategyAddress getAddr(int index) {
            return getAddrList().get(index);
        }

        public int getAddrCount() {
            return getAddrList().size();
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdAutoStrategyFileResponse(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdAutoStrategyFileResponse build() {
                return (AdAutoStrategyFileResponse) super.build();
            }

            public Builder addFlash(AdAutoStrategyConfig value) {
                return append("flash", value);
            }

            public Builder setFlash(int index, AdAutoStrategyConfig value) {
                return putAt("flash", index, value);
            }

            public Builder addAddr(AutoStrategyAddress value) {
                return append("addr", value);
            }

            public Builder setAddr(int index, AutoStrategyAddress value) {
                return putAt("addr", index, value);
            }
        }
    }

    public static final class AdAutoStrategyConfig extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdAutoStrategyConfig");

        AdAutoStrategyConfig(DynamicMessage data) {
            super(data);
        }

        public static AdAutoStrategyConfig getDefaultInstance() {
            return new AdAutoStrategyConfig(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdAutoStrategyConfig(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return msgs("adAutoStrategyTables", AdAutoStrategyGroup::new);
        }

        public AdAutoStrategyGroup getAdAutoStrategyTables(int index) {
            return getAdAutoStrategyTablesList().get(index);
        }

        public int getAdAutoStrategyTablesCount() {
            return getAdAutoStrategyTablesList().size();
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdAutoStrategyConfig(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdAutoStrategyConfig build() {
                return (AdAutoStrategyConfig) super.build();
            }

            public Builder setAutoStrategyId(String value) {
                return put("autoStrategyId", value);
            }

            public Builder setAdPositionType(int value) {
                return put("adPositionType", value);
            }

            public Builder addAdAutoStrategyTables(AdAutoStrategyGroup value) {
                return append("adAutoStrategyTables", value);
            }

            public Builder setAdAutoStrategyTables(int index, AdAutoStrategyGroup value) {
                return putAt("adAutoStrategyTables", index, value);
            }
        }
    }

    public static final class AutoStrategyAddress extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AutoStrategyAddress");

        AutoStrategyAddress(DynamicMessage data) {
            super(data);
        }

        public static AutoStrategyAddress getDefaultInstance() {
            return new AutoStrategyAddress(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AutoStrategyAddress(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public String getUrl() {
            return str("url");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AutoStrategyAddress(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AutoStrategyAddress build() {
                return (AutoStrategyAddress) super.build();
            }

            public Builder setAutoStrategyId(String value) {
                return put("autoStrategyId", value);
            }

            public Builder setAdPositionType(int value) {
                return put("adPositionType", value);
            }

            public Builder setUrl(String value) {
                return put("url", value);
            }
        }
    }

    public static final class AdAutoStrategyGroup extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdAutoStrategyGroup");

        AdAutoStrategyGroup(DynamicMessage data) {
            super(data);
        }

        public static AdAutoStrategyGroup getDefaultInstance() {
            return new AdAutoStrategyGroup(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdAutoStrategyGroup(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public int getAbscissa() {
            return i32("abscissa");
        }

        public com.google.protobuf.ProtocolStringList getAdPlatformsList_2() {
            // Copies the strings into a new, modifiable list on each call, so adding to it neither
            // throws nor changes the message, while a generated message returns its own list,
            // which cannot be changed once the message is built.
            return new com.google.protobuf.LazyStringArrayList(this.<String>scalars("adPlatforms"));
        }

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() {
            return msgs("autoStrategyDetails", AdAutoStrategyItem::new);
        }

        public AdAutoStrategyItem getAutoStrategyDetails(int index) {
            return getAutoStrategyDetailsList().get(index);
        }

        public int getAutoStrategyDetailsCount() {
            return getAutoStrategyDetailsList().size();
        }

        public double getBidPriceHigh() {
            return dbl("bidPriceHigh");
        }

        public double getBidPriceLow() {
            return dbl("bidPriceLow");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdAutoStrategyGroup(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdAutoStrategyGroup build() {
                return (AdAutoStrategyGroup) super.build();
            }

            public Builder setAbscissa(int value) {
                return put("abscissa", value);
            }

            public Builder addAdPlatforms(String value) {
                return append("adPlatforms", value);
            }

            public Builder setAdPlatforms(int index, String value) {
                return putAt("adPlatforms", index, value);
            }

            public Builder addAutoStrategyDetails(AdAutoStrategyItem value) {
                return append("autoStrategyDetails", value);
            }

            public Builder setAutoStrategyDetails(int index, AdAutoStrategyItem value) {
                return putAt("autoStrategyDetails", index, value);
            }

            public Builder setBidPriceHigh(double value) {
                return put("bidPriceHigh", value);
            }

            public Builder setBidPriceLow(double value) {
                return put("bidPriceLow", value);
            }
        }
    }

    public static final class AdAutoStrategyItem extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("AdAutoStrategyItem");

        AdAutoStrategyItem(DynamicMessage data) {
            super(data);
        }

        public static AdAutoStrategyItem getDefaultInstance() {
            return new AdAutoStrategyItem(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new AdAutoStrategyItem(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public double getEcpmGapHigh() {
            return dbl("ecpmGapHigh");
        }

        public double getEcpmGapLow() {
            return dbl("ecpmGapLow");
        }

        public int getOrdinate() {
            return i32("ordinate");
        }

        public double getProbability() {
            return dbl("probability");
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new AdAutoStrategyItem(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public AdAutoStrategyItem build() {
                return (AdAutoStrategyItem) super.build();
            }

            public Builder setEcpmGapHigh(double value) {
                return put("ecpmGapHigh", value);
            }

            public Builder setEcpmGapLow(double value) {
                return put("ecpmGapLow", value);
            }

            public Builder setOrdinate(int value) {
                return put("ordinate", value);
            }

            public Builder setProbability(double value) {
                return put("probability", value);
            }
        }
    }
}
