package app.json.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.Array;

/** Stand-in for the Alipay SDK's JSON binding (an SDK internal): types as the JSON binding sees them: the class behind a generic type, and which classes are simple values. */
public final class JsonTypes {
  private JsonTypes() {
  }

  public static Class<?> getRawClass(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    } else if (type instanceof ParameterizedType) {
      return getRawClass(((ParameterizedType) type).getRawType());
    } else if (type instanceof GenericArrayType) {
      return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
    }
    return Object.class;
  }

  /** Booleans, characters, numbers and strings, boxed or not: written to JSON as they are. */
  public static boolean isSimpleType(Class<?> clazz) {
    return clazz.isPrimitive() || clazz == Boolean.class || clazz == Character.class
        || Number.class.isAssignableFrom(clazz) || clazz == String.class;
  }
}
