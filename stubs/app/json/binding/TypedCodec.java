package app.json.binding;

import java.lang.reflect.Type;

/** Stand-in for the Alipay SDK's JSON binding (an SDK internal): turns a parsed JSON value into an object of the given type, or null when it cannot. */
public interface TypedCodec {
  boolean supports(Class<?> clazz);

  Object deserialize(Object target, Type type);
}
