/*
 * Turns Java objects into JSON text. unwrap reduces a value to simple values, Lists and Maps
 * through an ordered codec list. toJson then writes that result with `a` or `b`.
 */
package app.json.binding;

import app.json.util.JsonTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonSerializer {
  public static final String toJson(Object object) {
    if (object == null) {
      return null;
    }
    Object target = unwrap(object);
    // A simple value's toString result is handed to b.c.
    if (JsonTypes.isSimpleType(target.getClass())) {
      return b.c(target.toString());
    }
    if (Collection.class.isAssignableFrom(target.getClass())) {
      // The List cast relies on the collection coming from CollectionCodec or ArrayCodec, both of
      // which return an ArrayList from serialize.
      List targetl = (List) target;
      a list = new a(targetl);
      return list.toString();
    } else if (Map.class.isAssignableFrom(target.getClass())) {
      Map targetm = (Map) target;
      b map = new b(targetm);
      return map.toString();
    } else {
      throw new IllegalArgumentException("Unsupported Class : " + target.getClass());
    }
  }

  public static final Object unwrap(Object object) {
    if (object == null) {
      return null;
    }
    // The first codec that supports the class and returns non-null wins. ObjectCodec, last in the
    // list, supports every class and returns a field map, so any object without an earlier match
    // becomes a map.
    for (UntypedCodec serializer : serializers) {
      if (serializer.supports(object.getClass())) {
        Object result = serializer.serialize(object);
        if (result != null) {
          return result;
        }
      }
    }
    throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
  }

  public static List<UntypedCodec> serializers = new ArrayList<>();

  static {
    serializers.add(new IdentityCodec());
    serializers.add(new StringCodec());
    serializers.add(new EnumCodec());
    serializers.add(new MapCodec());
    serializers.add(new CollectionCodec());
    serializers.add(new ArrayCodec());
    serializers.add(new ObjectCodec());
  }
}
