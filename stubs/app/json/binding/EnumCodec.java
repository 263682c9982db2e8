package app.json.binding;

import java.lang.reflect.Type;

/** Stand-in for the Alipay SDK's JSON binding (an SDK internal): enums, by their constant's name. */
public final class EnumCodec implements TypedCodec, UntypedCodec {
  @Override
  public boolean supports(Class<?> clazz) {
    return Enum.class.isAssignableFrom(clazz);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public Object deserialize(Object target, Type type) {
    return Enum.valueOf((Class<Enum>) type, target.toString());
  }

  @Override
  public Object serialize(Object target) {
    return ((Enum<?>) target).name();
  }
}
