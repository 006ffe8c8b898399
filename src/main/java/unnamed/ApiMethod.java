package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Utils;

public abstract class ApiMethod<T> {
    @Nullable
    public abstract T invoke(Object[] args);

    public static <T> ApiMethod<T> parseMethod(final ServiceBuilder builder, final Method method) {
        final RequestInfo requestInfo = RequestInfo.parse(builder, method);

        final Type type = method.getGenericReturnType();
        if (Utils.hasUnresolvableType(type)) {
            throw Utils.methodError(
                    method,
                    "Method return type must not include a type variable or wildcard: %s",
                    type
            );
        }

        if (type == void.class) {
            throw Utils.methodError(method, "Service methods cannot return void.");
        }

        return RequestAdapter.create(builder, method, requestInfo);
    }
}
