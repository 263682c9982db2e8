/*
 * Turns JSON text or parsed values into Java objects of a requested Type by asking an ordered list
 * of codecs. parse wraps bracketed text in `a` and braced text in `b`, then calls convert. convert
 * returns the first non-null result from a codec whose supports accepts the raw target class, and
 * null if none gives one.
 */
package app.json.binding;

import app.json.util.JsonTypes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonConverter {
  public static final <T> T convert(Object src, Type targetType) {
    for (TypedCodec converter : converters) {
      if (converter.supports(JsonTypes.getRawClass(targetType))) {
        Object each = converter.deserialize(src, targetType);
        if (each != null) {
          return (T) each;
        }
      }
    }
    return null;
  }

  public static final Object parse(String json, Type targetType) {
    Object object;
    // Null or empty text yields null; text that is neither bracketed nor braced is trimmed and
    // converted as a plain string.
    if (json == null || json.length() == 0) {
      object = null;
    } else {
      String str = json.trim();
      if (str.startsWith("[") && str.endsWith("]")) {
        object = new a(str);
      } else if (str.startsWith("{") && str.endsWith("}")) {
        object = new b(str);
      } else {
        return convert(str, targetType);
      }
      return convert(object, targetType);
    }
    return object;
  }

  public static List<TypedCodec> converters = new ArrayList<>();

  static {
    // Order sets priority: ObjectCodec supports every class, so it sits last as the fallback.
    converters.add(new IdentityCodec());
    converters.add(new StringCodec());
    converters.add(new EnumCodec());
    converters.add(new MapCodec());
    converters.add(new NumberCodec());
    converters.add(new CollectionCodec());
    converters.add(new ArrayCodec());
    converters.add(new ObjectCodec());
  }
}
