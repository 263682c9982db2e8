package app.json.binding;

import java.lang.reflect.Type;

/** Stand-in for the Alipay SDK's JSON binding (an SDK internal): strings, any parsed value read as its text, and written as itself. */
public final class StringCodec implements TypedCodec, UntypedCodec {
  @Override
  public boolean supports(Class<?> clazz) {
    return String.class.equals(clazz);
  }

  @Override
  public Object deserialize(Object target, Type type) {
    return target.toString();
  }

  @Override
  public Object serialize(Object target) {
    return target.toString();
  }
}
