/*
 * Maps plain objects to and from name-keyed fields by reflection. serialize walks the class and
 * each superclass up to Object, putting every non-null, non-static field value into a TreeMap so
 * the keys come out sorted; values are unwrapped through JsonSerializer. deserialize creates the
 * target with its no-arg constructor and sets the fields that `b` names, converting values through
 * JsonConverter. Both directions recurse through the codec lists for nested fields.
 */
package app.json.binding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

import app.json.util.JsonTypes;

public final class ObjectCodec implements TypedCodec, UntypedCodec {
  @Override
  public Object deserialize(Object target, Type type) {
    try {
      // Any input that is not exactly a `b` returns null, so JsonConverter treats this codec as
      // having no result.
      if (!target.getClass().equals(b.class)) {
        return null;
      } else {
        b map = (b) target;
        Class<?> clazz = JsonTypes.getRawClass(type);
        Object object = clazz.newInstance();
        // Superclass fields are filled as well; a field name declared in both a subclass and its
        // superclass is set separately on each declaration.
        while (!clazz.equals(Object.class)) {
          Field[] fields = clazz.getDeclaredFields();
          if (fields != null && fields.length > 0) {
            for (Field field : fields) {
              String name = field.getName();
              Type fieldType = field.getGenericType();
              // Only fields for which map.b(name) is true are set; the rest keep whatever value
              // the constructor gave them.
              if (map.b(name)) {
                field.setAccessible(true);
                field.set(object, JsonConverter.convert(map.a(name), fieldType));
              }
            }
          }
          clazz = clazz.getSuperclass();
        }
        return object;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Object serialize(Object target) {
    Map<String, Object> map = new TreeMap<>();
    Class type = target.getClass();
    Field[] fields;
    while (true) {
      fields = type.getDeclaredFields();
      if (type.equals(Object.class)) {
        break; // got to the root of the hierarchy
      }
      if (fields != null && fields.length > 0) {
        for (Field field : fields) {
          Object value = ObjectCodec.getFieldValue(target, field);
          if (value != null) {
            String name = field.getName();
            // The walk runs from subclass to superclass, so when both declare a field with the
            // same name and the superclass value is non-null, it is put later and replaces the
            // subclass entry.
            map.put(name, value);
          }
        }
      }
      type = type.getSuperclass();
    }
    return map;
  }

  private static final Object getFieldValue(Object object, Field field) {
    try {
      // Skips the outer-instance reference by name so the walk does not recurse into the enclosing
      // object, and static fields, which belong to the class, not to this object.
      if (field != null && !"this$0".equals(field.getName()) && !Modifier.isStatic(field.getModifiers())) {
        boolean accessble = field.isAccessible();
        field.setAccessible(true);
        Object fieldObj = field.get(object);
        if (fieldObj != null) {
          field.setAccessible(accessble);
          return JsonSerializer.unwrap(fieldObj);
        }
      }
      return null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean supports(Class<?> clazz) {
    // Accepts every class, which makes this codec the fallback at the end of each list.
    return true;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
