// Stand-in for com.yao.guang.base.net.proto.bean.NetProtobuf of the maker's ad SDK (com.yao.guang), which no registry serves: its protobuf messages,
// real protobuf Messages on the served protobuf-java (see ProtoSupport), with the fields their callers use.
package com.yao.guang.base.net.proto.bean;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yao.guang.base.net.proto.ProtoSupport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Builds one schema package, yg.net, holding a single Response message (int32 code, string msg,
 * bytes data), and wraps DynamicMessages of it. getDefaultInstance, newBuilder and parseFrom all
 * work against the DESCRIPTOR looked up from that schema, and the getters and setters reach fields
 * by name through ProtoSupport.
 */
public final class NetProtobuf {
    static final com.google.protobuf.Descriptors.FileDescriptor FILE = ProtoSupport.file("yg.net", new String[][]{
            {"Response", "code:int32:1", "msg:string:2", "data:bytes:3"}
    });

    private NetProtobuf() {
    }

    public static final class Response extends ProtoSupport.Msg {
        static final com.google.protobuf.Descriptors.Descriptor DESCRIPTOR = FILE.findMessageTypeByName("Response");

        Response(DynamicMessage data) {
            super(data);
        }

        public static Response getDefaultInstance() {
            return new Response(DynamicMessage.getDefaultInstance(DESCRIPTOR));
        }

        public static Builder newBuilder() {
            return new Builder(DynamicMessage.newBuilder(DESCRIPTOR));
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(DESCRIPTOR, bytes));
        }

        @Override
        protected ProtoSupport.Msg wrap(DynamicMessage other) {
            return new Response(other);
        }

        @Override
        protected Builder builderOf(DynamicMessage.Builder other) {
            return new Builder(other);
        }

        @Override
        public Builder toBuilder() {
            return new Builder(data.toBuilder());
        }

        public int getCode() {
            return i32("code");
        }

        public String getMsg() {
            return str("msg");
        }

        public com.google.protobuf.ByteString getData() {
            return (com.google.protobuf.ByteString) data.getField(field("data"));
        }

        public static final class Builder extends ProtoSupport.Builder<Builder> {
            Builder(DynamicMessage.Builder data) {
                super(data);
            }

            @Override
            protected ProtoSupport.Msg wrap(DynamicMessage built) {
                return new Response(built);
            }

            @Override
            protected Builder self(DynamicMessage.Builder other) {
                return new Builder(other);
            }

            @Override
            public Response build() {
                return (Response) super.build();
            }

            public Builder setCode(int value) {
                return put("code", value);
            }

            public Builder setMsg(String value) {
                return put("msg", value);
            }

            public Builder setData(com.google.protobuf.ByteString value) {
                return put("data", value);
            }
        }
    }
}
