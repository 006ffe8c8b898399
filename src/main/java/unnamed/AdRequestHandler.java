package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdRequestHandler {
    /**
     * 处理广告请求
     * 
     * @param request 广告请求
     * @return 广告响应
     */
    @Nullable
    AdResponse handleRequest(@NotNull JavaClassData request);
}
