package app.json.binding;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/** Stand-in for the Alipay SDK's JSON binding (an SDK internal): numbers of any width: a parsed number or its text, read as the field's own number type. */
public final class NumberCodec implements TypedCodec {
  @Override
  public boolean supports(Class<?> clazz) {
    return Number.class.isAssignableFrom(clazz) || (clazz.isPrimitive() && clazz != boolean.class && clazz != char.class);
  }

  @Override
  public Object deserialize(Object target, Type type) {
    BigDecimal number = new BigDecimal(target.toString());
    if (type == int.class || type == Integer.class) {
      return number.intValue();
    } else if (type == long.class || type == Long.class) {
      return number.longValue();
    } else if (type == short.class || type == Short.class) {
      return number.shortValue();
    } else if (type == byte.class || type == Byte.class) {
      return number.byteValue();
    } else if (type == float.class || type == Float.class) {
      return number.floatValue();
    } else if (type == BigDecimal.class) {
      return number;
    }
    return number.doubleValue();
  }
}
