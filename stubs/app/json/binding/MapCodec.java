package app.json.binding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

/** Stand-in for the Alipay SDK's JSON binding (an SDK internal): maps with string keys: a parsed object read into a map of the value type, and a map written as one. */
public final class MapCodec implements TypedCodec, UntypedCodec {
  @Override
  public boolean supports(Class<?> clazz) {
    return Map.class.isAssignableFrom(clazz);
  }

  @Override
  public Object deserialize(Object target, Type type) {
    if (!target.getClass().equals(b.class)) {
      return null;
    }
    b json = (b) target;
    Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
    Map<String, Object> map = new HashMap<>();
    for (Iterator<?> keys = json.a(); keys.hasNext(); ) {
      String key = keys.next().toString();
      map.put(key, valueType == Object.class ? json.a(key) : JsonConverter.convert(json.a(key), valueType));
    }
    return map;
  }

  @Override
  public Object serialize(Object target) {
    Map<String, Object> map = new TreeMap<>();
    for (Map.Entry<?, ?> entry : ((Map<?, ?>) target).entrySet()) {
      map.put(String.valueOf(entry.getKey()), JsonSerializer.unwrap(entry.getValue()));
    }
    return map;
  }
}
