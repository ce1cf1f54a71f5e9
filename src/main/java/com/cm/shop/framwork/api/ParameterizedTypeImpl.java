/*
 * Describes the type List<clazz> at runtime for reflection-based parsing. The raw type is always
 * List, there is exactly one type argument, and there is no owner. equals accepts any
 * ParameterizedType with those same parts, so two instances built for the same class compare
 * equal.
 */
package com.cm.shop.framwork.api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * List&lt;clazz&gt; 的泛型类型，供 Gson 把 JSON 数组解析成指定实体类的集合
 * (RequestUtils.parseString2List)。
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class clazz;

    public ParameterizedTypeImpl(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{clazz};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType other = (ParameterizedType) o;
        return other.getOwnerType() == null
                && List.class.equals(other.getRawType())
                && Arrays.equals(getActualTypeArguments(), other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getActualTypeArguments()) ^ List.class.hashCode();
    }

    @Override
    public String toString() {
        // A null clazz prints as List<?>, although getActualTypeArguments then holds a single null
        // entry.
        return "java.util.List<" + (clazz == null ? "?" : clazz.getName()) + ">";
    }
}
