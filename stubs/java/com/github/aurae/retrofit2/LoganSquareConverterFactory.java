/*
 * Stand-in for converter-logansquare (com.github.aurae.retrofit2), which no registry serves:
 * com.github.aurae.retrofit2.LoganSquareConverterFactory, a Retrofit 2 converter using
 * LoganSquare.
 */
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads and writes JSON bodies with LoganSquare: classes that have a mapper (String included, as
 * a JSON string), List&lt;T&gt; and Map&lt;String, T&gt; of such classes, and generic classes
 * with a generated mapper such as HennerNetResponse&lt;T&gt;. Other types are left to the next
 * converter.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private LoganSquareConverterFactory() {
    }

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final JsonMapper<?> mapper;
        if (type instanceof Class) {
            if (!LoganSquare.supports((Class<?>) type)) {
                return null;
            }
            mapper = LoganSquare.mapperFor((Class<?>) type);
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments();
            if (parameterized.getRawType() == List.class && arguments[0] instanceof Class) {
                final JsonMapper<?> itemMapper = LoganSquare.mapperFor((Class<?>) arguments[0]);
                return body -> {
                    try {
                        return itemMapper.parseList(body.byteStream());
                    } finally {
                        body.close();
                    }
                };
            }
            if (parameterized.getRawType() == Map.class && arguments[1] instanceof Class) {
                final JsonMapper<?> valueMapper = LoganSquare.mapperFor((Class<?>) arguments[1]);
                return body -> {
                    try {
                        return valueMapper.parseMap(body.byteStream());
                    } finally {
                        body.close();
                    }
                };
            }
            mapper = genericMapper(type);
            if (mapper == null) {
                return null;
            }
        } else {
            return null;
        }
        return body -> {
            try {
                return mapper.parse(body.byteStream());
            } finally {
                body.close();
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final JsonMapper<Object> mapper;
        if (type instanceof Class) {
            if (!LoganSquare.supports((Class<?>) type)) {
                return null;
            }
            mapper = (JsonMapper<Object>) LoganSquare.mapperFor((Class<?>) type);
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments();
            if (parameterized.getRawType() == List.class && arguments[0] instanceof Class) {
                final JsonMapper<Object> itemMapper = (JsonMapper<Object>) LoganSquare.mapperFor((Class<?>) arguments[0]);
                return (List<Object> value) -> RequestBody.create(JSON, itemMapper.serialize(value));
            }
            if (parameterized.getRawType() == Map.class && arguments[1] instanceof Class) {
                final JsonMapper<Object> valueMapper = (JsonMapper<Object>) LoganSquare.mapperFor((Class<?>) arguments[1]);
                return (Map<String, Object> value) -> RequestBody.create(JSON, valueMapper.serialize(value));
            }
            mapper = (JsonMapper<Object>) genericMapper(type);
            if (mapper == null) {
                return null;
            }
        } else {
            return null;
        }
        return value -> RequestBody.create(JSON, mapper.serialize(value));
    }

    /**
     * The generated mapper of a generic class for the given type arguments, or null when it has
     * none. LoganSquare builds a ParameterizedType from a reflected type only in a class of its
     * own package, reached here by reflection.
     */
    private static JsonMapper<?> genericMapper(Type type) {
        try {
            Constructor<?> constructor = Class.forName("com.bluelinelabs.logansquare.ParameterizedType$ConcreteParameterizedType")
                    .getDeclaredConstructor(Type.class);
            constructor.setAccessible(true);
            com.bluelinelabs.logansquare.ParameterizedType<?> logansquareType =
                    (com.bluelinelabs.logansquare.ParameterizedType<?>) constructor.newInstance(type);
            return LoganSquare.supports(logansquareType) ? LoganSquare.mapperFor(logansquareType) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LoganSquare's ParameterizedType cannot be built", e);
        }
    }
}
