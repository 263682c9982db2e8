/*
 * Converts between Java arrays and intermediate values. deserialize builds a typed array from an
 * `a` instance by converting each element through JsonConverter. serialize turns any array into a
 * List of unwrapped elements.
 */
package app.json.binding;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

public final class ArrayCodec implements TypedCodec, UntypedCodec {
  @Override
  public Object deserialize(Object target, Type type) {
    // Returning null for any other input lets JsonConverter move on to the next codec in its list.
    if (!target.getClass().equals(a.class)) {
      return null;
    }
    a list = (a) target;
    if (type instanceof GenericArrayType) {
      throw new IllegalArgumentException("Does not support generic array!");
    } else {
      // Only plain array classes reach here; for example, String[].class gives the component
      // String, so each element is converted to String and stored at the same index.
      Class<?> componentType = ((Class<?>) type).getComponentType();
      int size = list.a();
      Object array = Array.newInstance(componentType, size);
      for (int i = 0; i < size; i++) {
        Object item = JsonConverter.convert(list.a(i), componentType);
        Array.set(array, i, item);
      }
      return array;
    }
  }

  @Override
  public Object serialize(Object target) {
    // Read through Array, so primitive arrays are written as well as object arrays.
    List<Object> list = new ArrayList<>();
    for (int i = 0; i < Array.getLength(target); i++) {
      list.add(JsonSerializer.unwrap(Array.get(target, i)));
    }
    return list;
  }

  @Override
  public boolean supports(Class<?> clazz) {
    return clazz.isArray();
  }
}
