package unnamed;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Turns the server's protobuf answer to a config request into the position config bean. */
public final class AdResponseMapper {
    private AdResponseMapper() {
    }

    public static PositionConfigBean map(Object resp) {
        if (resp == null) {
            return null;
        }
        // The cast fails unless resp is a protobuf Message. It is printed as JSON, then parsed by
        // fastjson into the bean.
        return JSON.parseObject(new JsonFormat().printToString((Message) resp), PositionConfigBean.class);
    }
}
