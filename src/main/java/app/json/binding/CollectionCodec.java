/*
 * Converts collections in both directions. serialize copies any Iterable's unwrapped items into a
 * List. deserialize picks a concrete Collection for the target type, then fills it with the
 * elements of the `a` input, each converted to the declared element type. Deserializing needs a
 * ParameterizedType target such as List<String>; a raw class throws once the collection exists.
 */
package app.json.binding;

import app.json.util.JsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.alipay.a;

public final class CollectionCodec implements TypedCodec, UntypedCodec {
  @Override
  public Object deserialize(Object target, Type type) {
    if (!target.getClass().equals(a.class)) {
      return null;
    }

    Class<?> clazz = JsonTypes.getRawClass(type);
    Collection<Object> collection;
    // AbstractCollection is matched by identity first because it is also a supertype of HashSet.
    // The isAssignableFrom checks that follow take the first concrete class the requested type can
    // hold, so Set and Collection get HashSet, List gets ArrayList, and SortedSet gets TreeSet.
    if (clazz == AbstractCollection.class) {
      collection = new ArrayList<>();
    } else if (clazz.isAssignableFrom(HashSet.class)) {
      collection = new HashSet<>();
    } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
      collection = new LinkedHashSet<>();
    } else if (clazz.isAssignableFrom(TreeSet.class)) {
      collection = new TreeSet<>();
    } else if (clazz.isAssignableFrom(ArrayList.class)) {
      collection = new ArrayList<>();
    } else if (clazz.isAssignableFrom(EnumSet.class)) {
      // EnumSet.noneOf needs an enum class, so this branch depends on a type argument such as
      // EnumSet<Color>.
      Type genericType = Object.class;
      if (type instanceof ParameterizedType) {
        ParameterizedType pType = (ParameterizedType) type;
        genericType = pType.getActualTypeArguments()[0];
      }
      collection = EnumSet.noneOf((Class) genericType);
    } else {
      // Any other type needs a public no-arg constructor. A Queue interface, for example, matches
      // none of the checks above, fails here and becomes an IllegalArgumentException.
      try {
        collection = (Collection) clazz.newInstance();
      } catch (Exception e) {
        throw new IllegalArgumentException("create instane error, class " + clazz);
      }
    }

    // parameterized type
    if (type instanceof ParameterizedType) {
      ParameterizedType pType = (ParameterizedType) type;
      // deal with collection element type
      Type elementType = pType.getActualTypeArguments()[0];
      a array = (a) target;
      int size = array.a();
      for (int index = 0; index < size; index++) {
        Object element = JsonConverter.convert(array.a(index), elementType);
        collection.add(element);
      }
      return collection;
    }

    throw new IllegalArgumentException("Does not support the implement for generics.");
  }

  @Override
  public Object serialize(Object target) {
    Iterable<Object> collection = (Iterable<Object>) target;
    List<Object> list = new ArrayList<>();
    for (Object item : collection) {
      list.add(JsonSerializer.unwrap(item));
    }
    return list;
  }

  @Override
  public boolean supports(Class<?> clazz) {
    return Collection.class.isAssignableFrom(clazz);
  }
}
